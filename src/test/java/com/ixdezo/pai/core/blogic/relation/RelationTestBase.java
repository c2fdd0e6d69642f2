package com.ixdezo.pai.core.blogic.relation;

import com.ixdezo.pai.core.ApiTestBase;

import org.junit.jupiter.api.BeforeEach;

import java.util.UUID;

/**
 * Rows of the relation tests: object and relation metadata, and the tables of the sample relation model
 * (what the platform would generate; its classes are under blogic/, its statements in mapper/relationSample.xml).
 */
abstract class RelationTestBase extends ApiTestBase {

    /** namespace of the sample model = package of its generated classes */
    static final String NS = "com.ixdezo.pai.core.blogic.relation";

    /**
     * The attribute remark that every sample relation XML holds. Its lengthMax of 100 is what the
     * exceptional F05 inherits.
     */
    static final String REMARK_ATTR = "<attr name=\"remark\"><dataType>String</dataType><scope>public</scope>"
            + "<allowEdit>1</allowEdit><isExtend>0</isExtend><nameDesc><nameDesc><key>zh_CN</key><value>备注</value>"
            + "<main>true</main></nameDesc></nameDesc><rules><rule><key>lengthMax</key><value>100</value></rule></rules></attr>";

    /**
     * Audit columns shared by relt_emp_lead and relt_lead_spec.
     */
    private static final String AUDIT = "created_by VARCHAR(100), created_date DATETIME, last_modified_by VARCHAR(100),"
            + " last_modified_date DATETIME, is_del TINYINT DEFAULT 0";

    /**
     * Static, so the tables are created once for all subclasses in the same JVM. Rows are never
     * deleted here, which is why tests tell theirs apart by fresh UUIDs.
     */
    private static boolean tablesCreated;

    @BeforeEach
    void createSampleTables() {
        if (tablesCreated) {
            return;
        }
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS relt_emp (id VARCHAR(36) PRIMARY KEY, name VARCHAR(100), is_del TINYINT DEFAULT 0)");
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS relt_dept_emp (id VARCHAR(36) PRIMARY KEY, aId VARCHAR(36), bId VARCHAR(36),"
                + " remark VARCHAR(100), is_del TINYINT DEFAULT 0)");
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS relt_emp_lead (id VARCHAR(36) PRIMARY KEY, aId VARCHAR(36), bId VARCHAR(36),"
                + " remark VARCHAR(100), relationExceptionalTableName VARCHAR(255), " + AUDIT + ")");
        jdbcTemplate.execute("CREATE TABLE IF NOT EXISTS relt_lead_spec (id VARCHAR(36) PRIMARY KEY, aId VARCHAR(36), bId VARCHAR(36),"
                + " skill VARCHAR(100), data_xml TEXT, " + AUDIT + ")");
        tablesCreated = true;
    }

    static String uuid() {
        return UUID.randomUUID().toString();
    }

    /** an F_Object row; returns its id */
    String object(String name, String attrNames) {
        // Only the columns the relation jobs read; the version is 0.1.
        String id = uuid();
        jdbcTemplate.update("INSERT INTO F_Object (object_id, namespace, object_name, cur_ver, attr_names, is_del)"
                + " VALUES (?, ?, ?, 0.1, ?, 0)", id, NS, name, attrNames);
        return id;
    }

    /** a published F_Relation row (owner "owner1", status 1, version 0.1) whose XML holds the attribute remark */
    String relation(String typeId, String name, String objectAId, String objectBId, String tableName) {
        // Sets save_type '2' and attr_names 'aId bId remark'. The typeId argument fills type_id.
        String id = uuid();
        String xml = "<relation><id>" + id + "</id><name>" + name + "</name><namespace>" + NS + "</namespace>"
                + "<mappingType>1:N</mappingType><ver>0.1</ver><tableName>" + tableName + "</tableName><attrs>"
                + REMARK_ATTR + "</attrs></relation>";
        jdbcTemplate.update("INSERT INTO F_Relation (relation_id, type_id, name, namespace, name_desc, object_a_id, object_b_id,"
                + " owner, cur_ver, mapping_type, save_type, status, table_name, relation_xml, attr_names, is_del)"
                + " VALUES (?, ?, ?, ?, '{\"zh_CN\":\"样例关系\"}', ?, ?, 'owner1', 0.1, '1:N', '2', 1, ?, ?, 'aId bId remark', 0)",
                id, typeId, name, NS, objectAId, objectBId, tableName, xml);
        return id;
    }

    /** an F_Relation_Exceptional row sampleLeadSpec for A instance aId (owner "owner1", status 1); its XML holds skill */
    String exceptional(String relationId, String aId) {
        // table_name is left unset here; exceptional F07 writes it.
        String id = uuid();
        String xml = "<relationExceptional><id>" + id + "</id><name>sampleLeadSpec</name><relationId>" + relationId
                + "</relationId><aId>" + aId + "</aId><ver>0.1</ver><attrs><attr name=\"skill\"><dataType>String</dataType>"
                + "</attr></attrs></relationExceptional>";
        jdbcTemplate.update("INSERT INTO F_Relation_Exceptional (id, relation_id, a_id, name, owner, cur_ver, status,"
                + " relation_exceptional_xml, attr_names, is_del) VALUES (?, ?, ?, 'sampleLeadSpec', 'owner1', 0.1, 1, ?, 'skill', 0)",
                id, relationId, aId, xml);
        return id;
    }

    /** a row of a sample relation table */
    void link(String table, String aId, String bId) {
        // Needs aId, bId and remark columns, so it only fits relt_dept_emp and relt_emp_lead.
        // remark is always 'r'.
        jdbcTemplate.update("INSERT INTO " + table + " (id, aId, bId, remark) VALUES (?, ?, ?, 'r')", uuid(), aId, bId);
    }
}
