/*
 * Exercises the export job on sysDictionary rows. The test inserts two items under a fresh parent
 * id, limits the export to them with a raw SQL condition, and reads the returned workbook back
 * into lists of cell texts. It checks field-name headers, label headers when columnLanguage is
 * "1", and paging when isExportAll is 2. It then checks the 300 answers for an empty column list
 * and for an unknown object.
 */
package com.ixdezo.pai.core.blogic.excel;

import com.fasterxml.jackson.databind.JsonNode;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static org.assertj.core.api.Assertions.assertThat;

class ExcelExportBLogicTest extends ExcelTestBase {

    /** Rows of the first sheet below the header, as lists of cell texts; the header first. */
    private List<List<String>> export(Map<String, Object> body, String... extraParams) throws Exception {
        // List.of is immutable, so the params are copied into an ArrayList before extraParams,
        // also name/value pairs, are appended after DICT_PARAMS.
        List<String> params = new ArrayList<>(List.of(DICT_PARAMS));
        params.addAll(List.of(extraParams));
        MockHttpServletResponse response = perform("excelExportBLogic", body, params.toArray(new String[0]));
        // This checks that the answer is a file named after the object before parsing it, so an
        // error JSON fails here and not inside POI.
        assertThat(response.getHeader("Content-Disposition")).contains("sysDictionary_");
        List<List<String>> rows = new ArrayList<>();
        try (Workbook workbook = workbook(response.getContentAsByteArray())) {
            Sheet sheet = workbook.getSheetAt(0);
            // Iterating a Sheet yields only rows that exist, so index 0 of the result is the
            // header.
            for (Row row : sheet) {
                rows.add(values(row));
            }
        }
        return rows;
    }

    @Test
    void exportsTheChosenColumnsOfTheRowsInEnglishOrChineseAndByPageRange() throws Exception {
        String pId = UUID.randomUUID().toString();
        // The codes take the first 8 characters of the random pId so they are unique per run, and
        // the x and y prefixes fix their order when sorted by code, which the paging check relies
        // on.
        String code1 = "x" + pId.substring(0, 8);
        String code2 = "y" + pId.substring(0, 8);
        String id1 = insertDict(pId, code1);
        String id2 = insertDict(pId, code2);
        try {
            Map<String, Object> body = new HashMap<>(Map.of("isExportAll", 1, "objectName", "sysDictionary",
                    "filedsList", List.of("id", "code", "sign"), "serchCondition", "t1.pId = '" + pId + "'"));
            List<List<String>> english = export(body);
            assertThat(english.get(0)).containsExactly("id", "code", "sign");
            assertThat(english.subList(1, english.size())).containsExactlyInAnyOrder(
                    List.of(id1, code1, "s" + code1), List.of(id2, code2, "s" + code2));

            body.put("columnLanguage", "1");
            List<List<String>> chinese = export(body);
            // In label mode the three headers are replaced by labels, starting with the id label
            // that the template also puts in its comment.
            assertThat(chinese.get(0)).hasSize(3).startsWith("主键ID").doesNotContain("code", "sign");
            assertThat(chinese.subList(1, chinese.size())).containsExactlyInAnyOrder(
                    List.of(id1, code1, "s" + code1), List.of(id2, code2, "s" + code2));

            // With pageSize 1 and orderBy code the rows sort as x… then y…, so page 2 holds only
            // id2; putAll overwrites isExportAll and columnLanguage.
            body.putAll(Map.of("isExportAll", 2, "pageNum", 2, "pageSize", 1, "columnLanguage", "0"));
            List<List<String>> secondPage = export(body, "orderBy", "code");
            assertThat(secondPage.subList(1, secondPage.size())).containsExactly(List.of(id2, code2, "s" + code2));
        } finally {
            // This deletes both inserted items even when an assertion fails.
            deleteDictUnder(pId);
        }
    }

    @Test
    void missingColumnsOrUnknownObjectAnswer300() throws Exception {
        JsonNode noFields = call("excelExportBLogic", Map.of("isExportAll", 1, "objectName", "sysDictionary"), DICT_PARAMS);
        assertThat(noFields.get("responseCode").asText()).isEqualTo("300");
        assertThat(noFields.at("/messageList/0/message").asText()).isEqualTo("导出的属性不能为空。");

        // The unknown-object call passes its own params instead of DICT_PARAMS, with a random
        // objectId.
        JsonNode unknown = call("excelExportBLogic", Map.of("isExportAll", 1, "objectName", "nothing", "filedsList", List.of("id")),
                "isObject", "1", "objectId", UUID.randomUUID().toString(), "version", "0.1", "namespace", "com.ixdezo.pai.core");
        assertThat(unknown.at("/messageList/0/key").asText()).isEqualTo("ExcelExportMSG01_ERROR");
    }
}
