/*
 * Tests the jobs on relation exceptionals, using an exceptional that declares its own attribute
 * skill in its XML and hangs on one A instance of the self relation sampleEmpLead. Before each
 * test a fresh relation, a lead id and an exceptional for that lead are seeded. The tests list,
 * show, read attributes, lock, publish, ask for defaults and insert exceptional data. They check
 * both the JSON answers and the rows read back with jdbcTemplate.
 */
package com.ixdezo.pai.core.blogic.relation;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** The relation exceptional jobs: an exceptional sampleLeadSpec of the relation sampleEmpLead for one lead (A instance). */
class CommonRelationExceptionalBLogicTest extends RelationTestBase {

    /**
     * relationId, leadId and exceptionalId are set fresh before each test and link the seeded
     * relation, its A instance and its exceptional.
     */
    private String relationId;
    private String leadId;
    private String exceptionalId;

    @BeforeEach
    void exceptionalOfARelation() {
        // Both object ids of the relation are the literal "emp", with no F_Object row behind them.
        relationId = relation(uuid(), "sampleEmpLead", "emp", "emp", "relt_emp_lead");
        leadId = uuid();
        // The exceptional's a_id is leadId, so lookups by this lead find it.
        exceptionalId = exceptional(relationId, leadId);
    }

    @Test
    void f09ListsTheExceptionalsOfARelationAndInstance() throws Exception {
        // Listing is by relation and A instance together. Another instance id gets an empty list,
        // not an error.
        JsonNode result = call("CommonRelationExceptionalF09BLogic", Map.of("relationId", relationId, "instancesId", leadId));
        assertThat(result.get("list")).hasSize(1);
        assertThat(result.at("/list/0/name").asText()).isEqualTo("sampleLeadSpec");
        assertThat(result.at("/list/0/attrs/0/name").asText()).isEqualTo("skill");

        assertThat(call("CommonRelationExceptionalF09BLogic", Map.of("relationId", relationId, "instancesId", "other")).get("list")).isEmpty();
    }

    @Test
    void f10ShowsAnExceptionalFromItsXml() throws Exception {
        // id, relationId and the attribute types are read back from the exceptional's stored XML.
        JsonNode result = call("CommonRelationExceptionalF10BLogic", Map.of("relationExceptionalId", exceptionalId));
        assertThat(result.get("id").asText()).isEqualTo(exceptionalId);
        assertThat(result.get("relationId").asText()).isEqualTo(relationId);
        assertThat(result.at("/attrs/0/dataType").asText()).isEqualTo("String");
    }

    @Test
    void f05TakesTheAttributeFromTheExceptionalElseFromItsRelation() throws Exception {
        // skill is declared in the exceptional's own XML and is answered with
        // CommonRelationExceptionalMSG03.
        JsonNode own = call("commonRelationExceptionalF05BLogic", Map.of("relationExceptionalId", exceptionalId, "attrName", "skill"));
        assertThat(own.at("/messageList/0/key").asText()).isEqualTo("CommonRelationExceptionalMSG03");
        assertThat(own.at("/commonAttr/name").asText()).isEqualTo("skill");

        // remark is absent from the exceptional but present in the relation's XML. It is therefore
        // answered from the relation, with MSG04 and the lengthMax value 100 that RelationTestBase
        // writes.
        JsonNode inherited = call("commonRelationExceptionalF05BLogic", Map.of("relationExceptionalId", exceptionalId, "attrName", "remark"));
        assertThat(inherited.at("/messageList/0/key").asText()).isEqualTo("CommonRelationExceptionalMSG04");
        assertThat(inherited.at("/commonAttr/rules/0/value").asText()).isEqualTo("100");

        // An attribute found in neither place answers commonAttr as JSON null.
        JsonNode none = call("commonRelationExceptionalF05BLogic", Map.of("relationExceptionalId", exceptionalId, "attrName", "nothing"));
        assertThat(none.get("commonAttr").isNull()).isTrue();
    }

    @Test
    void f06LocksTheExceptionalItself() throws Exception {
        // Locking moves the exceptional's own status from 1 to 2. A second lock and an unknown id
        // reuse the relation lock keys MSG07 and MSG04.
        assertThat(call("commonRelationExceptionalF06BLogic", Map.of("relationExceptionalId", exceptionalId))
                .get("responseCode").asText()).isEqualTo("100");
        assertThat(jdbcTemplate.queryForObject("SELECT status FROM F_Relation_Exceptional WHERE id = ?", Integer.class, exceptionalId))
                .isEqualTo(2);
        assertThat(call("commonRelationExceptionalF06BLogic", Map.of("relationExceptionalId", exceptionalId))
                .at("/messageList/0/key").asText()).isEqualTo("CommonRelationMSG07");
        assertThat(call("commonRelationExceptionalF06BLogic", Map.of("relationExceptionalId", "none"))
                .at("/messageList/0/key").asText()).isEqualTo("CommonRelationMSG04");
    }

    @Test
    void f07PublishesTheExceptionalOnTheRelationRowsOfItsInstance() throws Exception {
        // One link belongs to this lead and one to another random A instance, so publishing must
        // change only the lead's rows.
        link("relt_emp_lead", leadId, uuid());
        link("relt_emp_lead", uuid(), uuid());
        JsonNode result = call("commonRelationExceptionalF07BLogic", Map.of("relationId", relationId, "aId", leadId,
                "relationExceptionalTableName", "relt_lead_spec", "relationExceptionalId", exceptionalId,
                "name", "sampleLeadSpec2", "relationNamespace", NS));
        // result is 1 here, where exactly one relation row has aId leadId.
        assertThat(result.get("result").asInt()).isEqualTo(1);
        // Only the lead's relation row receives the exceptional table name. The exceptional row
        // itself takes the new name, namespace and table name.
        assertThat(jdbcTemplate.queryForList("SELECT relationExceptionalTableName FROM relt_emp_lead WHERE aId = ?", String.class, leadId))
                .containsExactly("relt_lead_spec");
        assertThat(jdbcTemplate.queryForMap("SELECT name, relation_namespace, table_name FROM F_Relation_Exceptional WHERE id = ?", exceptionalId))
                .containsEntry("name", "sampleLeadSpec2").containsEntry("relation_namespace", NS).containsEntry("table_name", "relt_lead_spec");
    }

    @Test
    void f08AnswersTheThreeDefaultAttributes() throws Exception {
        // Three fixed defaults come back in this order, and relationId is flagged ignore.
        JsonNode result = call("CommonRelationExceptionalF08BLogic", Map.of());
        assertThat(result.get("defaultAttrs").findValuesAsText("name")).containsExactly("aId", "bId", "relationId");
        assertThat(result.at("/defaultAttrs/2/ignore").asBoolean()).isTrue();
    }

    @Test
    void insertExceptionalDataRunsTheExceptionalsGeneratedStatements() throws Exception {
        String memberId = uuid();
        // The row lands in relt_lead_spec, and its data_xml wraps the aId and bId values.
        call("CommonRelationInsertExceptionalDataBLogic", Map.of("relationId", relationId, "aId", leadId, "bId", memberId));
        assertThat(jdbcTemplate.queryForObject("SELECT data_xml FROM relt_lead_spec WHERE bId = ?", String.class, memberId))
                .isEqualTo("<data><aId>" + leadId + "</aId><bId>" + memberId + "</bId></data>");

        // An aId with no exceptional adds no row for memberId, so the count stays at the 1 left by
        // the first call.
        call("CommonRelationInsertExceptionalDataBLogic", Map.of("relationId", relationId, "aId", "no-exceptional", "bId", memberId));
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM relt_lead_spec WHERE bId = ?", Integer.class, memberId)).isEqualTo(1);
    }
}
