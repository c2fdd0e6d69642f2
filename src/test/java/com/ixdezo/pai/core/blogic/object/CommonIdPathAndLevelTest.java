/*
 * Tests the id path and level jobs F01 to F04 and the delete-by-form-data job against two scratch
 * tables, object_sample_rel and object_sample_data, created if missing before each test. Each test
 * starts from a root row for a fresh id a whose id_path is "/a". The jobs receive the names of the
 * caller's statements (sqlIdAA11, sqlIdAA1N, sqlIdCyclic, sqlId) and run them on these tables;
 * results are read from the JSON answer and, for moved paths, from the table itself.
 */
package com.ixdezo.pai.core.blogic.object;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.ApiTestBase;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.HashMap;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Id path jobs on the sample self relation of src/test/resources/mapper/objectSample.xml.
 */
class CommonIdPathAndLevelTest extends ApiTestBase {

    /** the relation whose 1:N check CommonIdPathAndLevelF01BLogic skips */
    private static final String EXCLUDED_RELATION = "d8fa47ba-be9c-4c06-aab7-e4b7bd860d5f";

    /**
     * Fresh per test: a is the root with a row of its own, b is only an id until a test inserts
     * the a to b row.
     */
    private String a;
    private String b;

    @BeforeEach
    void sampleRows() {
        // Random ids keep each test's rows apart from any rows already in these tables.
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS object_sample_rel (id VARCHAR(50) PRIMARY KEY, a_id VARCHAR(36),"
                + " b_id VARCHAR(36), id_path VARCHAR(2000), level INT)");
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS object_sample_data (id VARCHAR(36) PRIMARY KEY,"
                + " form_data_id VARCHAR(36))");
        a = ObjectRows.newId();
        b = ObjectRows.newId();
        // Root row: no a_id, path "/a", and level 1, which insertRel always writes.
        insertRel(a + "-row", null, a, "/" + a);
    }

    private void insertRel(String id, String aId, String bId, String idPath) {
        jdbcTemplate.update("INSERT INTO object_sample_rel (id, a_id, b_id, id_path, level) VALUES (?, ?, ?, ?, 1)",
                id, aId, bId, idPath);
    }

    private JsonNode f01(String relationId, String mappingType, String aId, String bId) throws Exception {
        // Both ends name the same sample object, so this is a self relation.
        Map<String, String> body = new HashMap<>(Map.of("relationId", relationId, "mappingType", mappingType,
                "aId", aId, "bId", bId, "objectAId", "sampleObject", "objectBId", "sampleObject",
                "sqlIdAA11", "ObjectSampleRelAA11", "sqlIdAA1N", "ObjectSampleRelAA1N", "sqlIdCyclic", "ObjectSampleRelCyclic"));
        return call("CommonIdPathAndLevelF01BLogic", body);
    }

    private static String key(JsonNode result) {
        return result.at("/messageList/0/key").asText();
    }

    @Test
    void buildsIdPathAndRefusesDuplicatesAndCycles() throws Exception {
        String single = ObjectRows.newId();
        // An empty aId makes a root, so the path is just "/" plus bId; Map.of rejects null values,
        // so a blank stands for no parent.
        assertThat(f01("rel", "1:N", "", single).get("idPath").asText()).isEqualTo("/" + single);
        // Parent a has the path "/a", so the new path is "/a/b".
        assertThat(f01("rel", "1:N", a, b).get("idPath").asText()).isEqualTo("/" + a + "/" + b);
        // From here a is linked to b; the cycle case below uses EXCLUDED_RELATION so that the 1:N
        // check, which F01 skips for it, cannot answer before the cycle check.
        insertRel(b + "-row", a, b, "/" + a + "/" + b);

        // 1:1: a already has its b
        assertThat(key(f01("rel", "1:1", a, ObjectRows.newId()))).isEqualTo("CommonIdPathAndLevelMSG03");
        // 1:N: b already has its a
        assertThat(key(f01("rel", "1:N", ObjectRows.newId(), b))).isEqualTo("CommonIdPathAndLevelMSG05");
        // b -> a closes a cycle
        assertThat(key(f01(EXCLUDED_RELATION, "1:N", b, a))).isEqualTo("CommonIdPathAndLevelMSG04");
        // the parent has no path
        assertThat(key(f01("rel", "1:N", "no-such-parent", ObjectRows.newId()))).isEqualTo("CommonBizMSG04");
    }

    @Test
    void updatesAndDeletesPathsThroughTheCallersStatements() throws Exception {
        insertRel(b + "-row", a, b, "/" + a + "/" + b);
        String c = ObjectRows.newId();
        // Moving a's subtree under c: both rows whose path starts with "/a" change, so result is
        // 2, and b's row becomes "/c/b" at level 2.
        JsonNode moved = call("CommonIdPathAndLevelF02BLogic", Map.of("sqlId", "ObjectSampleRelIdPath",
                "idPath", "/" + c, "originalIdPath", "/" + a, "bId", c, "originalBId", a));
        assertThat(moved.get("result").asInt()).isEqualTo(2);
        assertThat(jdbcTemplate.queryForObject("SELECT CONCAT(id_path, ' ', level) FROM object_sample_rel WHERE id = ?",
                String.class, b + "-row")).isEqualTo("/" + c + "/" + b + " 2");

        // Deleting by path "/c" removes both rows, now at "/c" and "/c/b".
        JsonNode deleted = call("CommonIdPathAndLevelF03BLogic", Map.of("sqlId", "ObjectSampleRelDelete", "idPath", "/" + c));
        assertThat(deleted.get("result").asInt()).isEqualTo(2);
    }

    @Test
    void storedIdsMustNotChange() throws Exception {
        insertRel(b + "-row", a, b, "/" + a + "/" + b);
        // The stored row's own aId and bId are given unchanged, so F04 answers 100.
        Map<String, String> same = Map.of("sqlId", "ObjectSampleRelGet", "id", b + "-row", "aId", a, "bId", b);
        assertThat(call("CommonIdPathAndLevelF04BLogic", same).get("responseCode").asText()).isEqualTo("100");

        Map<String, String> otherB = new HashMap<>(same);
        otherB.put("bId", ObjectRows.newId());
        // A different bId for an existing row is refused with MSG07, while a row id that is not
        // stored gives MSG06.
        assertThat(key(call("CommonIdPathAndLevelF04BLogic", otherB))).isEqualTo("CommonIdPathAndLevelMSG07");

        Map<String, String> unknown = new HashMap<>(same);
        unknown.put("id", "no-such-row");
        assertThat(key(call("CommonIdPathAndLevelF04BLogic", unknown))).isEqualTo("CommonIdPathAndLevelMSG06");
    }

    @Test
    void deletesObjectDataByFormDataId() throws Exception {
        String formDataId = ObjectRows.newId();
        // Two data rows share one formDataId, so the delete reports 2.
        jdbcTemplate.update("INSERT INTO object_sample_data (id, form_data_id) VALUES (?, ?), (?, ?)",
                ObjectRows.newId(), formDataId, ObjectRows.newId(), formDataId);
        // The object name objectSampleData goes alongside the body; the count of removed rows
        // comes back in result.
        JsonNode result = call("CommonObjectDeleteByFormDataIdBLogic", Map.of("formDataId", formDataId),
                "objectName", "objectSampleData");
        assertThat(result.get("result").asInt()).isEqualTo(2);
    }
}
