/*
 * Tests the query and save jobs over a chain of two relations: dept to emp through relt_dept_emp,
 * and emp to emp through relt_emp_lead. Setup links a dept to a lead and the lead to a member,
 * plus one unrelated link, so each query must return exactly the member row. In the answers,
 * object columns sit under basic, relation columns under ext and exceptional columns under spec.
 */
package com.ixdezo.pai.core.blogic.relation;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Queries over the sample model: dept -sampleDeptEmp-> emp -sampleEmpLead-> emp; and saving an emp with its dept link.
 */
class CommonRelationQueryBLogicTest extends RelationTestBase {

    /**
     * This is the statement id passed as sqlId for queries from a lead to its members.
     */
    private static final String LEAD_SQL = "SampleEmpLeadABSQL01_v0_1";

    private String deptEmpId;
    private String empLeadId;
    private String deptId;
    private String leadId;
    private String memberId;

    @BeforeEach
    void twoRelationsInAChain() {
        // sampleEmp is object B of sampleDeptEmp and both sides of sampleEmpLead. The dept's
        // object id is random, with no F_Object row behind it.
        String empObjectId = object("sampleEmp", "name");
        deptEmpId = relation(uuid(), "sampleDeptEmp", uuid(), empObjectId, "relt_dept_emp");
        empLeadId = relation(uuid(), "sampleEmpLead", empObjectId, empObjectId, "relt_emp_lead");
        deptId = uuid();
        leadId = uuid();
        memberId = uuid();
        // Only the member gets a relt_emp row, so basic columns can come only from the member.
        jdbcTemplate.update("INSERT INTO relt_emp (id, name) VALUES (?, 'member')", memberId);
        link("relt_dept_emp", deptId, leadId);
        link("relt_emp_lead", leadId, memberId);
        // This link has random ids, so every query must exclude it.
        link("relt_emp_lead", uuid(), uuid());
    }

    @Test
    void queryRunsTheCallersStatementAndSplitsBasicAndExt() throws Exception {
        // objectCols picks the emp columns shown under basic. The relation row, including isDel,
        // appears under ext, and there is no spec when includeSpec is not given.
        JsonNode result = call("CommonRelationQueryBLogic", Map.of("sqlId", LEAD_SQL, "objectCols", "id,name",
                "relationId", empLeadId, "aId", leadId));
        assertThat(result.get("data")).hasSize(1);
        assertThat(result.at("/data/0/basic/name").asText()).isEqualTo("member");
        assertThat(result.at("/data/0/ext/bId").asText()).isEqualTo(memberId);
        assertThat(result.at("/data/0/ext").has("isDel")).isTrue();
        assertThat(result.at("/data/0").has("spec")).isFalse();
    }

    @Test
    void queryWithSpecRunsTheExceptionalsStatementWithItsColumns() throws Exception {
        // An exceptional on the lead plus a relt_lead_spec row for lead and member gives
        // includeSpec data to join. No sqlId is passed in this call.
        exceptional(empLeadId, leadId);
        jdbcTemplate.update("INSERT INTO relt_lead_spec (id, aId, bId, skill) VALUES (?, ?, ?, 'java')", uuid(), leadId, memberId);
        JsonNode result = call("CommonRelationQueryBLogic", Map.of("objectCols", "id,name", "relationId", empLeadId,
                "aId", leadId, "includeSpec", 1));
        assertThat(result.at("/data/0/spec/skill").asText()).isEqualTo("java");

        // includeSpec without relationId and aId is refused with CommonBizMSG05.
        JsonNode refused = call("CommonRelationQueryBLogic", Map.of("objectCols", "id,name", "includeSpec", 1));
        assertThat(refused.at("/messageList/0/key").asText()).isEqualTo("CommonBizMSG05");
    }

    @Test
    void bottomFollowsAChainOfTwoRelations() throws Exception {
        // rels is walked in order, from the dept through deptEmp to the lead, then through empLead
        // to the member. relationFields picks the relation columns returned under ext.
        Map<String, Object> body = Map.of("objectDataId", deptId, "rels", List.of(Map.of("relId", deptEmpId), Map.of("relId", empLeadId)));
        JsonNode result = call("CommonRelationQueryBottomBLogic", body,
                "sqlId", LEAD_SQL, "objectCols", "id,name", "relationFields", "aId,bId,remark");
        // The answer holds the end of the chain: basic is the member, and ext is the lead link
        // whose aId is leadId.
        assertThat(result.get("data")).hasSize(1);
        assertThat(result.at("/data/0/basic/id").asText()).isEqualTo(memberId);
        assertThat(result.at("/data/0/ext/aId").asText()).isEqualTo(leadId);

        // A relation id in the chain that does not exist gives MSG01, and a dept with no links
        // gives MSG03.
        JsonNode unknown = call("CommonRelationQueryBottomBLogic", Map.of("objectDataId", deptId, "rels", List.of(Map.of("relId", "none"))),
                "sqlId", LEAD_SQL, "objectCols", "id,name", "relationFields", "aId,bId,remark");
        assertThat(unknown.at("/messageList/0/key").asText()).isEqualTo("CommonRelationQueryBottomReqtM01MSG01");

        JsonNode empty = call("CommonRelationQueryBottomBLogic", Map.of("objectDataId", "no-dept", "rels", List.of(Map.of("relId", deptEmpId))),
                "sqlId", LEAD_SQL, "objectCols", "id,name", "relationFields", "aId,bId,remark");
        assertThat(empty.at("/messageList/0/key").asText()).isEqualTo("CommonRelationQueryBottomReqtM01MSG03");
    }

    @Test
    void objRelSameSaveStoresTheObjectAndItsRelationRowOrNeither() throws Exception {
        String name = uuid();
        // relId picks sampleDeptEmp: basic creates a new emp, and ext a relt_dept_emp row whose
        // bId is that emp and whose aId is deptId.
        JsonNode saved = call("CommonObjRelSameSaveBLogic", Map.of("basic", Map.of("name", name), "ext", Map.of("aId", deptId, "remark", "new")),
                "relId", deptEmpId);
        assertThat(saved.get("responseCode").asText()).isEqualTo("100");
        String empId = jdbcTemplate.queryForObject("SELECT id FROM relt_emp WHERE name = ?", String.class, name);
        assertThat(jdbcTemplate.queryForObject("SELECT aId FROM relt_dept_emp WHERE bId = ?", String.class, empId)).isEqualTo(deptId);

        String refusedName = uuid();
        // Without aId the save is refused with MSG03, and no emp with that name exists afterwards,
        // so neither part of the save remains.
        JsonNode refused = call("CommonObjRelSameSaveBLogic", Map.of("basic", Map.of("name", refusedName), "ext", Map.of("remark", "no aId")),
                "relId", deptEmpId);
        assertThat(refused.at("/messageList/0/key").asText()).isEqualTo("CommonObjRelSameSaveReqtM01MSG03");
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM relt_emp WHERE name = ?", Integer.class, refusedName)).isZero();

        // An unknown relId is refused with a message that names the id in brackets.
        JsonNode unknown = call("CommonObjRelSameSaveBLogic", Map.of("basic", Map.of("name", "x"), "ext", Map.of()), "relId", "none");
        assertThat(unknown.at("/messageList/0/message").asText()).isEqualTo("关系[none]不存在。");
    }
}
