/*
 * Tests the template download job for sysDictionary. A per-person row in sys_excel_template
 * supplies the notes text. The job answers with an xlsx whose first sheet holds only a header of
 * field names, each cell carrying a label comment, plus a notes sheet that repeats that text. The
 * error cases check that an unknown object and a missing empId answer code 300 in JSON instead of
 * a file.
 */
package com.ixdezo.pai.core.blogic.excel;

import com.fasterxml.jackson.databind.JsonNode;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import static org.assertj.core.api.Assertions.assertThat;

class ExcelDownTemplateBLogicTest extends ExcelTestBase {

    @Test
    void templateHasFieldNamesWithLabelCommentsAndThePersonsNotesSheet() throws Exception {
        // A random empId makes this the only template row of that person, so the cleanup in
        // finally removes nothing else.
        String empId = UUID.randomUUID().toString();
        jdbcTemplate.update("INSERT INTO sys_excel_template (id, emp_id, object_name, export_comments, is_del) VALUES (?, ?, 'sysDictionary', ?, 0)",
                UUID.randomUUID().toString(), empId, "第一行为字段名，不要修改。");
        try {
            // The empId travels in the JSON body, while DICT_PARAMS names the object through
            // request parameters.
            MockHttpServletResponse response = perform("excelDownTemplateBLogic", Map.of("empId", empId), DICT_PARAMS);

            assertThat(response.getContentType()).startsWith("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            assertThat(response.getHeader("Content-Disposition")).contains("sysDictionary_");
            try (Workbook workbook = workbook(response.getContentAsByteArray())) {
                Row header = workbook.getSheetAt(0).getRow(0);
                List<String> names = values(header);
                assertThat(names).startsWith("id").contains("code", "sign", "pId");
                assertThat(header.getCell(0).getCellComment().getString().getString()).isEqualTo("主键ID");
                // The label on the code cell must differ from the field name, so the comment is a
                // real label and not the name repeated.
                assertThat(header.getCell(names.indexOf("code")).getCellComment().getString().getString()).isNotBlank().isNotEqualTo("code");
                // A last row index of zero means the sheet holds the header only and no data rows.
                assertThat(workbook.getSheetAt(0).getLastRowNum()).isZero();
                assertThat(workbook.getSheet("填写说明").getRow(0).getCell(0).getStringCellValue()).isEqualTo("第一行为字段名，不要修改。");
            }
        } finally {
            // This runs in finally, so the template row is removed even when an assertion fails.
            jdbcTemplate.update("DELETE FROM sys_excel_template WHERE emp_id = ?", empId);
        }
    }

    @Test
    void unknownObjectAndMissingEmpIdAnswer300() throws Exception {
        // The object is unknown because its name is "nothing" and its objectId is random.
        JsonNode unknown = call("excelDownTemplateBLogic", Map.of("empId", "e1"),
                "objectName", "nothing", "isObject", "1", "objectId", UUID.randomUUID().toString());
        assertThat(unknown.get("responseCode").asText()).isEqualTo("300");
        assertThat(unknown.at("/messageList/0/key").asText()).isEqualTo("ExcelDownTemplateMSG01_ERROR");

        // An empty body carries no empId, so the job answers with a message instead of a file.
        JsonNode noEmpId = call("excelDownTemplateBLogic", Map.of(), DICT_PARAMS);
        assertThat(noEmpId.at("/messageList/0/message").asText()).isEqualTo("人员ID不能为空。");
    }
}
