/*
 * Tests the attribute-listing jobs against F_Object and F_Relation rows inserted through
 * ObjectRows: CommonAttrBLogic by object type 1, 2 or 3, the object and relation attribute beans,
 * and the master-detail bean. Each test inserts its own rows with fresh UUID ids, calls a bean by
 * name through the base class's call helper and checks the JSON answer.
 */
package com.ixdezo.pai.core.blogic.object;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.ApiTestBase;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

class CommonAttrTest extends ApiTestBase {

    /**
     * The six columns CommonAttrBLogic puts before an object's own attributes; a type 3 call with
     * no matching exceptional row answers exactly these.
     */
    private static final List<String> DEFAULT_COLUMNS =
            List.of("id", "created_by", "created_date", "last_modified_by", "last_modified_date", "is_del");

    private static List<String> texts(JsonNode array) {
        List<String> list = new ArrayList<>();
        // Attribute lists may hold plain strings or objects with a name field; both are flattened
        // to names, keeping their order.
        array.forEach(n -> list.add(n.isTextual() ? n.asText() : n.get("name").asText()));
        return list;
    }

    @Test
    void columnsOfObjectRelationAndRelationExceptional() throws Exception {
        String objectId = ObjectRows.newId();
        ObjectRows.insertObject(jdbcTemplate, objectId, "order", null, "com.demo");
        JsonNode object = call("CommonAttrBLogic", Map.of("objectType", "1", "id", objectId));
        // The object's attrs are the six defaults followed by code and amount, the two attributes
        // in the XML that ObjectRows stores.
        assertThat(texts(object.get("attrs"))).containsExactly("id", "created_by", "created_date",
                "last_modified_by", "last_modified_date", "is_del", "code", "amount");
        assertThat(object.get("tableName").asText()).isEqualTo("t_order");
        // cur_ver is 1.5 in ObjectRows; the comparison is by value, so a different scale such as
        // 1.50 still passes.
        assertThat(object.get("ver").decimalValue()).isEqualByComparingTo("1.5");

        String relationId = ObjectRows.newId();
        ObjectRows.insertRelation(jdbcTemplate, relationId, "detail");
        JsonNode relation = call("CommonAttrBLogic", Map.of("objectType", "2", "id", relationId));
        // Relation type 2: six defaults plus the single qty attribute make seven.
        assertThat(texts(relation.get("attrs"))).endsWith("qty").hasSize(7);
        assertThat(relation.get("objectName").asText()).isEqualTo("detail");

        String aId = ObjectRows.newId();
        // An exceptional row keyed by the pair of relationId and aId, whose attr_names string
        // lists qty and note; the type 3 call appends them after the defaults.
        jdbcTemplate.update("INSERT INTO F_Relation_Exceptional (id, relation_id, a_id, name, table_name, attr_names, is_del)"
                + " VALUES (?, ?, ?, 'detailX', 't_detail_x', 'qty note', 0)", ObjectRows.newId(), relationId, aId);
        JsonNode exceptional = call("CommonAttrBLogic", Map.of("objectType", "3", "id", aId, "relationId", relationId));
        assertThat(texts(exceptional.get("attrs"))).endsWith("qty", "note");
        // no exceptional for this pair: only the default columns, no error
        JsonNode none = call("CommonAttrBLogic", Map.of("objectType", "3", "id", objectId, "relationId", relationId));
        // 100 is the success code throughout these tests; refusals answer 300.
        assertThat(none.get("responseCode").asText()).isEqualTo("100");
        assertThat(texts(none.get("attrs"))).isEqualTo(DEFAULT_COLUMNS);
    }

    @Test
    void unknownObjectAnswersItsMessage() throws Exception {
        // An unknown id does not throw to the caller: the answer carries code 300 and a message
        // keyed CommonBizMSG02 that quotes the id.
        JsonNode result = call("CommonAttrBLogic", Map.of("objectType", "1", "id", "no-such-object"));
        assertThat(result.get("responseCode").asText()).isEqualTo("300");
        assertThat(result.at("/messageList/0/key").asText()).isEqualTo("CommonBizMSG02");
        assertThat(result.at("/messageList/0/message").asText()).contains("no-such-object");
    }

    @Test
    void attributesFromObjectAndRelationXml() throws Exception {
        String objectId = ObjectRows.newId();
        ObjectRows.insertObject(jdbcTemplate, objectId, "order", null, "com.demo");
        // This call form sends an empty body and passes the id as separate name and value
        // arguments.
        JsonNode attrs = call("CommonObjectAttrBLogic", Map.of(), "objectId", objectId).get("attrs");
        assertThat(texts(attrs)).containsExactly("code", "amount");
        assertThat(attrs.at("/0/dataType").asText()).isEqualTo("String");
        // The paths reach into the first attribute's nameDesc and rules; rules/1 is the length
        // rule from objectXml, whose value is 36.
        assertThat(attrs.at("/0/nameDesc/0/value").asText()).isEqualTo("编码");
        assertThat(attrs.at("/0/rules/1/value").asText()).isEqualTo("36");

        String relationId = ObjectRows.newId();
        ObjectRows.insertRelation(jdbcTemplate, relationId, "detail");
        assertThat(texts(call("CommonRelationAttrBLogic", Map.of(), "relationId", relationId).get("attrs")))
                .containsExactly("qty");

        // unknown ids: empty lists
        assertThat(call("CommonObjectAttrBLogic", Map.of(), "objectId", "no-such-object").get("attrs")).isEmpty();
        assertThat(call("CommonRelationAttrBLogic", Map.of(), "relationId", "no-such-relation").get("attrs")).isEmpty();
    }

    @Test
    void masterAndChildAttributesByObjectName() throws Exception {
        String masterId = ObjectRows.newId();
        ObjectRows.insertObject(jdbcTemplate, masterId, "master", null, "com.demo");
        ObjectRows.insertObject(jdbcTemplate, ObjectRows.newId(), "child", masterId, "com.demo");
        // Keys of attrs are object names: the master and its one child whose parent_id is
        // masterId; both were stored from the same XML, so both list code and amount.
        JsonNode attrs = call("CommonObjectMasterDetailAttrBLogic", Map.of(), "objectId", masterId).get("attrs");
        assertThat(attrs.size()).isEqualTo(2);
        assertThat(texts(attrs.get("master"))).containsExactly("code", "amount");
        assertThat(texts(attrs.get("child"))).containsExactly("code", "amount");
    }
}
