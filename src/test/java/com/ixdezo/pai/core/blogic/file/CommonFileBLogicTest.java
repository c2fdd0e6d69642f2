/*
 * Checks the file-record jobs CommonFileF01 to F04 through the API, the batch entry points of F01
 * and F04 called on the beans directly, and the file-setting jobs CommonFileConfigurationF01 to
 * F04. Every file row of a test carries the random name, which the list queries filter by and
 * removeRows deletes after each test. The validation case passes the thrown
 * ConstraintViolationException to ExceptionTranslator to get the answer with code 300 and its
 * message.
 */
package com.ixdezo.pai.core.blogic.file;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.ApiTestBase;
import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.blogic.dto.commonfile.CommonFileF01ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonfile.CommonFileF04RespM01;
import com.ixdezo.pai.core.blogic.dto.commonfile.CommonFileF04RespS01;
import com.ixdezo.pai.core.blogic.dto.commonfile.CommonFileF05ReqtM01;
import com.ixdezo.pai.core.blogic.java.commonfile.CommonFileF01BLogic;
import com.ixdezo.pai.core.blogic.java.commonfile.CommonFileF04BLogic;
import com.ixdezo.pai.core.common.web.rest.errors.ExceptionTranslator;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import javax.validation.ConstraintViolationException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * File records (CommonFileF01..F04, both executeBatch) and file settings (CommonFileConfigurationF01..F04).
 */
class CommonFileBLogicTest extends ApiTestBase {

    @Autowired
    private CommonFileF01BLogic commonFileF01BLogic;

    @Autowired
    private CommonFileF04BLogic commonFileF04BLogic;

    /**
     * The translator is called directly because the batch calls run without the web layer that
     * would turn the exception into an answer.
     */
    @Autowired
    private ExceptionTranslator exceptionTranslator;

    /** every file row of a test carries this original name */
    private final String name = "test-" + UUID.randomUUID() + ".png";

    @AfterEach
    void removeRows() {
        // Only file rows are removed here; the setting test deletes its own row through F03.
        jdbcTemplate.update("DELETE FROM common_file WHERE original_file_name = ?", name);
    }

    @Test
    void fileRecordsAreInsertedListedByPageUpdatedAndDeleted() throws Exception {
        // 3000000000 is above Integer.MAX_VALUE (2147483647), so the size must be stored and read
        // as a long.
        Map<String, Object> file = Map.of("fileSize", 3000000000L, "originalFileName", name,
                "realPath", "/data/20260101/a.png", "relativePath", "20260101/a.png", "viewNumber", 0);
        JsonNode first = call("CommonFileF01BLogic", file);
        assertThat(first.get("responseCode").asText()).isEqualTo("100");
        assertThat(first.get("result").asInt()).isEqualTo(1);
        String id = first.get("id").asText();
        // A second insert of the same map gets a different 36-character id, so ids are made per
        // insert.
        assertThat(call("CommonFileF01BLogic", file).get("id").asText()).isNotEqualTo(id).hasSize(36);
        assertThat(jdbcTemplate.queryForObject("SELECT file_size FROM common_file WHERE file_id = ?", Long.class, id))
                .isEqualTo(3000000000L);

        // With two rows and pageSize 1, page 2 reports a total of 2 and 2 pages, and holds one
        // row.
        JsonNode page = call("CommonFileF04BLogic", Map.of("originalFileName", name), "pageNum", "2", "pageSize", "1");
        assertThat(page.at("/pageControllerInfo/total").asLong()).isEqualTo(2);
        assertThat(page.at("/pageControllerInfo/pages").asInt()).isEqualTo(2);
        assertThat(page.get("empList")).hasSize(1);
        assertThat(page.at("/empList/0/relativePath").asText()).isEqualTo("20260101/a.png");
        // a size over 2 GiB is read back whole
        assertThat(page.at("/empList/0/fileSize").asLong()).isEqualTo(3000000000L);

        // the update changes only the fields it is given
        JsonNode updated = call("CommonFileF02BLogic", Map.of("fileId", id, "viewNumber", 5, "thumbPath", "t.png"));
        assertThat(updated.get("result").asInt()).isEqualTo(1);
        JsonNode one = call("CommonFileF04BLogic", Map.of("fileId", id)).at("/empList/0");
        assertThat(one.get("viewNumber").asInt()).isEqualTo(5);
        assertThat(one.get("thumbPath").asText()).isEqualTo("t.png");
        // realPath, which the update did not send, keeps its value.
        assertThat(one.get("realPath").asText()).isEqualTo("/data/20260101/a.png");

        // After deleting one row, only the second insert is left.
        assertThat(call("CommonFileF03BLogic", Map.of("fileId", id)).get("result").asInt()).isEqualTo(1);
        JsonNode rest = call("CommonFileF04BLogic", Map.of("originalFileName", name));
        assertThat(rest.get("empList")).hasSize(1);
        assertThat(rest.at("/empList/0/fileId").asText()).isNotEqualTo(id);
    }

    @Test
    void batchInsertsEveryRowAndBatchListsByIds() throws Exception {
        ArrayList<CommonFileF01ReqtM01> files = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            CommonFileF01ReqtM01 file = new CommonFileF01ReqtM01();
            file.setOriginalFileName(name);
            file.setRelativePath("batch/" + i);
            // The rows get sizes 10 to 12 and paths batch/0 to batch/2.
            file.setFileSize(10L + i);
            files.add(file);
        }
        assertThat(commonFileF01BLogic.executeBatch(files).getResult()).isEqualTo(3);
        // The created_date filter checks that the batch insert fills it, and ordering by
        // relative_path makes the first two ids those of batch/0 and batch/1.
        List<String> ids = jdbcTemplate.queryForList(
                "SELECT file_id FROM common_file WHERE original_file_name = ? AND created_date IS NOT NULL"
                        + " ORDER BY relative_path", String.class, name);
        assertThat(ids).hasSize(3).doesNotHaveDuplicates();

        CommonFileF05ReqtM01 byIds = new CommonFileF05ReqtM01();
        byIds.setFileIdList(new ArrayList<>(ids.subList(0, 2)));
        CommonFileF04RespM01 listed = commonFileF04BLogic.executeBatch(byIds);
        assertThat(listed.getEmpList().stream().map(CommonFileF04RespS01::getRelativePath).collect(Collectors.toList()))
                .containsExactlyInAnyOrder("batch/0", "batch/1");
        // The total equals the two ids asked for.
        assertThat(listed.getPageControllerInfo().getTotal()).isEqualTo(2);
    }

    @Test
    void batchListWithoutIdsAnswers300WithTheNotEmptyMessage() {
        CommonFileF05ReqtM01 byIds = new CommonFileF05ReqtM01();
        // An empty list breaks the NotEmpty rule, and executeBatch throws instead of returning an
        // answer.
        byIds.setFileIdList(new ArrayList<>());
        ConstraintViolationException error = assertThrows(ConstraintViolationException.class,
                () -> commonFileF04BLogic.executeBatch(byIds));

        ServiceResponseBase answer = exceptionTranslator.processValidationError(error);
        assertThat(answer.getResponseCode()).isEqualTo("300");
        assertThat(answer.getMessageList()).hasSize(1);
        assertThat(answer.getMessageList().get(0).getKey()).isEqualTo("javax.validation.constraints.NotEmpty.message");
        // No "{" means the message key was resolved to text.
        assertThat(answer.getMessageList().get(0).getMessage()).isNotBlank().doesNotContain("{");
    }

    @Test
    void fileSettingIsInsertedListedUpdatedAndDeleted() throws Exception {
        JsonNode inserted = call("CommonFileConfigurationF01BLogic",
                Map.of("configurationId", "ignored", "isStar", 1, "configType", 1, "downloadType", 2, "uploadType", 3));
        assertThat(inserted.get("result").asInt()).isEqualTo(1);
        String id = inserted.get("id").asText();
        assertThat(id).hasSize(36);

        JsonNode listed = call("CommonFileConfigurationF04BLogic", Map.of("configurationId", id, "isDel", 0));
        assertThat(listed.at("/pageControllerInfo/total").asLong()).isEqualTo(1);
        JsonNode row = listed.at("/empList/0");
        assertThat(List.of(row.get("isStar").asInt(), row.get("configType").asInt(),
                row.get("downloadType").asInt(), row.get("uploadType").asInt())).containsExactly(1, 1, 2, 3);

        // The row is backdated so that an F02 call with only the id shows last_modified_date
        // moving past 2000.
        jdbcTemplate.update("UPDATE common_file_configuration SET last_modified_date = '2000-01-01' WHERE configuration_id = ?", id);
        assertThat(call("CommonFileConfigurationF02BLogic", Map.of("configurationId", id)).get("result").asInt()).isEqualTo(1);
        assertThat(jdbcTemplate.queryForObject("SELECT YEAR(last_modified_date) FROM common_file_configuration"
                + " WHERE configuration_id = ?", Integer.class, id)).isGreaterThan(2000);

        assertThat(call("CommonFileConfigurationF03BLogic", Map.of("configurationId", id)).get("result").asInt()).isEqualTo(1);
        // After the delete, a list by id without the isDel filter comes back empty.
        assertThat(call("CommonFileConfigurationF04BLogic", Map.of("configurationId", id)).get("empList")).isEmpty();
    }
}
