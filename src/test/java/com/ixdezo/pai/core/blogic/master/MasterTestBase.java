package com.ixdezo.pai.core.blogic.master;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.ApiTestBase;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import java.util.UUID;

/**
 * The master-detail jobs run on the core's generated object sysDictionary as the master. Its object definition has
 * no child object, and its generated F02 deletes by id only (no pIds), so the detail level is the sample generated
 * object sampleItem (blogic/master/blogic, mapper/masterSample.xml), defined here as a child of sysDictionary.
 */
abstract class MasterTestBase extends ApiTestBase {

    /** object sysDictionary (seed row) */
    static final String SYS = "3d66553e-9375-45f8-8b70-d8793908b71c";

    static final String SYS_TABLE = "com_ixdezo_pai_core_sysDictionary";

    /** sample object sampleItem, child of sysDictionary */
    static final String ITEM = "8c1f0b9e-5d2a-4e7b-9a31-6f4c2d8e1b70";

    static final String ITEM_TABLE = "com_ixdezo_pai_core_blogic_master_sampleItem";

    /** a prefix unique to this test, for codes */
    final String run = "m" + UUID.randomUUID().toString().substring(0, 8);

    @BeforeEach
    void defineSampleItem() {
        // IF NOT EXISTS lets every test reuse the table. Its rows are never removed, which is why
        // codes carry the per-test prefix run.
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS " + ITEM_TABLE + " (id VARCHAR(36) NOT NULL PRIMARY KEY,"
                + " pId VARCHAR(36), name VARCHAR(100), code VARCHAR(100), formDataId VARCHAR(36), objectPId VARCHAR(36))");
        // INSERT IGNORE keeps a leftover definition row from failing the test. parent_id SYS makes
        // sampleItem a child of sysDictionary.
        jdbcTemplate.update("INSERT IGNORE INTO F_Object (object_id, namespace, object_name, cur_ver, parent_id, table_name, is_del)"
                + " VALUES (?, 'com.ixdezo.pai.core.blogic.master', 'sampleItem', 0.1, ?, ?, 0)", ITEM, SYS, ITEM_TABLE);
    }

    @AfterEach
    void removeSampleItem() {
        // Only the definition row is removed. The table and its data stay for the next test.
        jdbcTemplate.update("DELETE FROM F_Object WHERE object_id = ?", ITEM);
    }

    static String uuid() {
        return UUID.randomUUID().toString();
    }

    /** the key of the first message of a "300" answer */
    static String error(JsonNode answer) {
        // The key is read only from a "300" answer. Otherwise the whole answer is returned, so a
        // failed key assertion shows what came back.
        return "300".equals(answer.path("responseCode").asText()) ? answer.path("messageList").path(0).path("key").asText()
                : "no error: " + answer;
    }
}
