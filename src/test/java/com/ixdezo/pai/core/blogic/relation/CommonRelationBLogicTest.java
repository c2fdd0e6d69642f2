/*
 * Tests the relation metadata jobs against one published relation that RelationTestBase seeds
 * before each test. The jobs cover custom column listing, paging by type, showing a relation from
 * its stored XML, reading one attribute, locking, default attributes and an object's column list.
 * Each test calls a job by name and reads the JSON answer by path. Refusals are checked by the key
 * of the first messageList entry, and locking is also checked against the F_Relation row through
 * jdbcTemplate.
 */
package com.ixdezo.pai.core.blogic.relation;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** The relation metadata jobs: list, show, attribute, lock, default attributes, object columns. */
class CommonRelationBLogicTest extends RelationTestBase {

    /**
     * These are set fresh for each test: typeId groups the relation for f08, deptId is object A
     * and is reused by f10, and relationId is the relation under test.
     */
    private String typeId;
    private String deptId;
    private String relationId;

    @BeforeEach
    void relationBetweenTwoObjects() {
        // A random type id means f08 finds only the relation made in this setup.
        typeId = uuid();
        // Object A is given the attribute names "code name", which f10 expects to see after the
        // audit columns.
        deptId = object("sampleDept", "code name");
        relationId = relation(typeId, "sampleDeptEmp", deptId, object("sampleEmp", "name"), "relt_dept_emp");
    }

    @Test
    void customF04ListsChosenColumnsOfTheRelation() throws Exception {
        // Each entry in fields names an output column; an entry with exp takes its value from that
        // SQL expression, so mapping is read from t1.mapping_type. The filter is SQL text that
        // limits the result to this relation.
        JsonNode result = call("CommonRelationCustomF04BLogic", Map.of("fields", List.of(Map.of("name", "relation_id"),
                Map.of("name", "object_b_name"), Map.of("name", "mapping", "exp", "t1.mapping_type")),
                "filter", "t1.relation_id='" + relationId + "'"));
        assertThat(result.get("data")).hasSize(1);
        assertThat(result.at("/data/0/relation_id").asText()).isEqualTo(relationId);
        assertThat(result.at("/data/0/object_b_name").asText()).isEqualTo("sampleEmp");
        // 1:N is the mapping_type value that the relation helper writes.
        assertThat(result.at("/data/0/mapping").asText()).isEqualTo("1:N");

        // A field name that contains a space is refused with CustomQueryMSG01.
        JsonNode refused = call("CommonRelationCustomF04BLogic", Map.of("fields", List.of(Map.of("name", "relation id"))));
        assertThat(refused.at("/messageList/0/key").asText()).isEqualTo("CustomQueryMSG01");
    }

    @Test
    void f08PagesThePublishedRelationsOfAType() throws Exception {
        // pageNum and pageSize go to call as extra name-value pairs after the body. With pageSize
        // 5 and one relation of this type, the page holds 1 row and total is 1.
        JsonNode result = call("commonRelationF08BLogic", Map.of("objectTypeId", typeId), "pageNum", "1", "pageSize", "5");
        assertThat(result.get("empList")).hasSize(1);
        assertThat(result.at("/empList/0/relationId").asText()).isEqualTo(relationId);
        // fullName is the namespace and the name joined by a dot. nameDesc comes from the JSON
        // written into name_desc.
        assertThat(result.at("/empList/0/fullName").asText()).isEqualTo(NS + ".sampleDeptEmp");
        assertThat(result.at("/empList/0/objectAName").asText()).isEqualTo("sampleDept");
        assertThat(result.at("/empList/0/nameDesc/zh_CN").asText()).isEqualTo("样例关系");
        assertThat(result.at("/pageControllerInfo/total").asInt()).isEqualTo(1);
    }

    @Test
    void f09ShowsTheRelationFromItsXmlAndColumns() throws Exception {
        // ver and the remark attribute with its lengthMax rule come from the XML that the relation
        // helper stores. objectBName is the name of object B's F_Object row.
        JsonNode result = call("commonRelationF09BLogic", Map.of("id", relationId));
        assertThat(result.get("name").asText()).isEqualTo("sampleDeptEmp");
        assertThat(result.get("ver").floatValue()).isEqualTo(0.1f);
        assertThat(result.at("/attrs/0/name").asText()).isEqualTo("remark");
        assertThat(result.at("/attrs/0/rules/0/key").asText()).isEqualTo("lengthMax");
        assertThat(result.get("objectBName").asText()).isEqualTo("sampleEmp");
        assertThat(result.at("/nameDesc/zh_CN").asText()).isEqualTo("样例关系");

        // An unknown id answers 300 with CommonRelationMSG22, and the message repeats the id in
        // brackets.
        JsonNode unknown = call("commonRelationF09BLogic", Map.of("id", "no-such-relation"));
        assertThat(unknown.get("responseCode").asText()).isEqualTo("300");
        assertThat(unknown.at("/messageList/0/key").asText()).isEqualTo("CommonRelationMSG22");
        assertThat(unknown.at("/messageList/0/message").asText()).isEqualTo("关系[no-such-relation]不存在。");
    }

    @Test
    void f05AnswersTheAttributeWithItsVersionMessage() throws Exception {
        // An attribute found in the relation's XML comes back with its data type and description.
        // It also carries an informational message naming the attribute, the version 0.1 and the
        // type.
        JsonNode result = call("commonRelationF05BLogic", Map.of("relationId", relationId, "attrName", "remark"));
        assertThat(result.at("/commonAttr/dataType").asText()).isEqualTo("String");
        assertThat(result.at("/commonAttr/nameDesc/0/value").asText()).isEqualTo("备注");
        assertThat(result.at("/messageList/0/message").asText()).isEqualTo("属性[remark]已在版本[0.1]中存在，数据类型为[String]。");

        // An attribute that is missing is not an error: responseCode stays 100 and commonAttr is
        // JSON null.
        JsonNode missing = call("commonRelationF05BLogic", Map.of("relationId", relationId, "attrName", "nothing"));
        assertThat(missing.get("responseCode").asText()).isEqualTo("100");
        assertThat(missing.get("commonAttr").isNull()).isTrue();
    }

    @Test
    void f06LocksTheRelationOnceAndNamesTheLocker() throws Exception {
        // The helper seeds status 1, and the first lock succeeds and sets status 2.
        assertThat(call("commonRelationF06BLogic", Map.of("relationId", relationId)).get("responseCode").asText()).isEqualTo("100");
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT status, locker FROM F_Relation WHERE relation_id = ?", relationId);
        assertThat(((Number) row.get("status")).intValue()).isEqualTo(2);

        // A second lock is refused with CommonRelationMSG07, and the message names the locker
        // stored by the first call.
        JsonNode again = call("commonRelationF06BLogic", Map.of("relationId", relationId));
        assertThat(again.at("/messageList/0/key").asText()).isEqualTo("CommonRelationMSG07");
        assertThat(again.at("/messageList/0/message").asText()).contains("[" + row.get("locker") + "]");

        // Setting status 3 directly gives MSG08. Then marking the row deleted gives MSG05 while
        // status is still 3, so the deleted check is answered ahead of the status check.
        jdbcTemplate.update("UPDATE F_Relation SET status = 3 WHERE relation_id = ?", relationId);
        assertThat(call("commonRelationF06BLogic", Map.of("relationId", relationId)).at("/messageList/0/key").asText())
                .isEqualTo("CommonRelationMSG08");
        jdbcTemplate.update("UPDATE F_Relation SET is_del = 1 WHERE relation_id = ?", relationId);
        assertThat(call("commonRelationF06BLogic", Map.of("relationId", relationId)).at("/messageList/0/key").asText())
                .isEqualTo("CommonRelationMSG05");
        // An id with no row at all gives CommonRelationMSG04.
        assertThat(call("commonRelationF06BLogic", Map.of("relationId", "no-such-relation")).at("/messageList/0/key").asText())
                .isEqualTo("CommonRelationMSG04");
    }

    @Test
    void f07AnswersFiveDefaultAttributesForASelfRelationAndTwoOtherwise() throws Exception {
        // Object A and object B have the same id, so the relation is a self relation and answers
        // five defaults in this order. The last one, orderIndex, carries a rule with intNum 10 and
        // digitNum 4.
        JsonNode self = call("CommonRelationF07BLogic", Map.of("mappingType", "1:N", "objectA", Map.of("id", "o1"), "objectB", Map.of("id", "o1")));
        assertThat(self.get("defaultAttrs").findValuesAsText("name")).containsExactly("aId", "bId", "idPath", "level", "orderIndex");
        assertThat(self.at("/defaultAttrs/4/rules/0/intNum").asInt()).isEqualTo(10);
        assertThat(self.at("/defaultAttrs/4/rules/0/digitNum").asInt()).isEqualTo(4);

        // With two different object ids, only two defaults are answered.
        JsonNode other = call("CommonRelationF07BLogic", Map.of("mappingType", "1:N", "objectA", Map.of("id", "o1"), "objectB", Map.of("id", "o2")));
        assertThat(other.get("defaultAttrs")).hasSize(2);

        // A missing objectA fails the NotNull rule, keyed as class, field and constraint.
        JsonNode refused = call("CommonRelationF07BLogic", Map.of("mappingType", "1:N", "objectB", Map.of("id", "o2")));
        assertThat(refused.at("/messageList/0/key").asText()).isEqualTo("CommonRelationF07ReqtM01.objectA.NotNull");
    }

    @Test
    void f10ListsTheColumnsOfAnObject() throws Exception {
        // The audit columns come first in a fixed order, followed by the object's attr_names. The
        // space-separated "code name" becomes comma-separated in the answer.
        JsonNode result = call("CommonRelationF10BLogic", Map.of("objectId", deptId));
        assertThat(result.get("objectCols").asText())
                .isEqualTo("id,created_by,created_date,last_modified_by,last_modified_date,is_del,code,name");

        // An object id with no row gives CommonBizMSG02.
        JsonNode unknown = call("CommonRelationF10BLogic", Map.of("objectId", "no-such-object"));
        assertThat(unknown.at("/messageList/0/key").asText()).isEqualTo("CommonBizMSG02");
    }
}
