/*
 * Tests the common object beans F04 to F12 and the custom list on two F_Object rows inserted
 * before each test: a parent, and a child whose parent_id points at it, under a namespace made
 * unique from the parent's id. Answers are read through the values and key helpers, and the lock
 * is also checked in the status column. Some steps change the rows (project_name, is_del, status),
 * so each test depends on the fresh rows @BeforeEach gives it.
 */
package com.ixdezo.pai.core.blogic.object;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.ApiTestBase;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

class CommonObjectTest extends ApiTestBase {

    private String parentId;
    private String childId;
    /**
     * The first eight characters of the parent's UUID make the namespace distinct per test, so
     * namespace filters and the used-namespace check see only this test's two objects.
     */
    private String namespace;

    /** two objects: the child's parent (and type template) is the parent */
    @BeforeEach
    void insertObjects() {
        parentId = ObjectRows.newId();
        childId = ObjectRows.newId();
        namespace = "com.demo." + parentId.substring(0, 8);
        ObjectRows.insertObject(jdbcTemplate, parentId, "parentObj", null, namespace);
        ObjectRows.insertObject(jdbcTemplate, childId, "childObj", parentId, namespace);
    }

    /**
     * Reads one field as text from each array element, in order.
     */
    private static List<String> values(JsonNode array, String field) {
        List<String> list = new ArrayList<>();
        array.forEach(n -> list.add(n.get(field).asText()));
        return list;
    }

    private static String key(JsonNode result) {
        return result.at("/messageList/0/key").asText();
    }

    @Test
    void listsObjects() throws Exception {
        // F04 may list other objects too, so only presence is checked.
        assertThat(values(call("commonObjectF04BLogic", Map.of()).get("commonObject"), "objectId"))
                .contains(parentId, childId);

        // ObjectRows stores parentId as object_type_id too, so only the child has the parent as
        // its type.
        JsonNode f09 = call("commonObjectF09BLogic", Map.of("objectTypeId", parentId, "projectType", "biz"));
        assertThat(values(f09.get("empList"), "objectId")).containsExactly(childId);
        assertThat(f09.at("/empList/0/parentName").asText()).isEqualTo("parentObj");
        assertThat(f09.at("/empList/0/parentNameDesc/zh_CN").asText()).isEqualTo("订单");
        // Only the parent carries this project_name, so the projectName filter returns it first,
        // and childNumber counts its one child.
        jdbcTemplate.update("UPDATE F_Object SET project_name = ? WHERE object_id = ?", namespace, parentId);
        JsonNode parentRow = call("commonObjectF09BLogic", Map.of("projectName", namespace)).at("/empList/0");
        // fullName is the object name followed by the namespace in brackets.
        assertThat(parentRow.get("fullName").asText()).isEqualTo("parentObj(" + namespace + ")");
        assertThat(parentRow.get("childNumber").asText()).isEqualTo("1");

        // 37 characters is one over the 36 limit; the answer carries the validation message
        // instead of a list.
        JsonNode tooLong = call("commonObjectF09BLogic", Map.of("objectTypeId", "x".repeat(37)));
        assertThat(tooLong.at("/messageList/0/message").asText()).isEqualTo("对象类型ID的长度不能超过36。");
    }

    @Test
    void customListGivesChosenColumns() throws Exception {
        // fields name the columns to return and filter is raw SQL on alias t1, here matching only
        // the child.
        JsonNode result = call("CommonObjectCustomF04BLogic_v0_1", Map.of("fields",
                List.of(Map.of("name", "objectId"), Map.of("name", "objectName")), "filter", "t1.objectId = '" + childId + "'"));
        assertThat(result.get("data")).hasSize(1);
        assertThat(result.at("/data/0/objectName").asText()).isEqualTo("childObj");

        // An empty fields list and a column name with a space are refused under different keys.
        assertThat(key(call("CommonObjectCustomF04BLogic_v0_1", Map.of("fields", List.of()))))
                .isEqualTo("com.ixdezo.pai.core.object.fields.NotEmpty");
        assertThat(key(call("CommonObjectCustomF04BLogic_v0_1", Map.of("fields", List.of(Map.of("name", "object id"))))))
                .isEqualTo("CustomQueryMSG01");
    }

    @Test
    void oneAttributeDefinition() throws Exception {
        // F05 finds code in the child's XML; the message CommonObjectMSG29 names the attribute and
        // the object-level ver 1.5.
        JsonNode result = call("commonObjectF05BLogic", Map.of("objectId", childId, "attrName", "code"));
        assertThat(result.at("/commonAttr/dataType").asText()).isEqualTo("String");
        assertThat(key(result)).isEqualTo("CommonObjectMSG29");
        assertThat(result.at("/messageList/0/message").asText()).contains("code").contains("1.5");

        JsonNode absent = call("commonObjectF05BLogic", Map.of("objectId", childId, "attrName", "nope"));
        // An unknown attribute gives a JSON null commonAttr, not an error.
        assertThat(absent.get("commonAttr").isNull()).isTrue();
    }

    @Test
    void lockOnceThenRefuse() throws Exception {
        // The first lock succeeds and moves status from 1, as ObjectRows inserts it, to 2; a
        // second lock on the same object is refused.
        assertThat(call("commonObjectF06BLogic", Map.of("objectId", childId)).get("responseCode").asText()).isEqualTo("100");
        assertThat(jdbcTemplate.queryForObject("SELECT status FROM F_Object WHERE object_id = ?", Integer.class, childId))
                .isEqualTo(2);
        assertThat(key(call("commonObjectF06BLogic", Map.of("objectId", childId)))).isEqualTo("CommonObjectMSG38");

        assertThat(key(call("commonObjectF06BLogic", Map.of("objectId", "no-such-object")))).isEqualTo("CommonObjectMSG35");
        // A soft-deleted object (is_del 1) is refused under its own key, distinct from an unknown
        // id.
        jdbcTemplate.update("UPDATE F_Object SET is_del = 1 WHERE object_id = ?", parentId);
        assertThat(key(call("commonObjectF06BLogic", Map.of("objectId", parentId)))).isEqualTo("CommonObjectMSG36");
    }

    @Test
    void usedNamespaceIsReported() throws Exception {
        // The two objects use the namespace, so F07 reports it; the same namespace with a suffix
        // no object has passes.
        JsonNode used = call("commonObjectF07BLogic", Map.of("namespace", namespace, "name", "demo"));
        assertThat(key(used)).isEqualTo("CommonObjectMSG44");
        assertThat(used.at("/messageList/0/message").asText()).contains(namespace).contains("对象");
        assertThat(call("commonObjectF07BLogic", Map.of("namespace", namespace + ".unused", "name", "x"))
                .get("responseCode").asText()).isEqualTo("100");
    }

    @Test
    void mapsObjectXml() throws Exception {
        // F10 maps the stored XML and adds names looked up from the parent; the parent is also the
        // type here, so objectTypeName and parentName agree.
        JsonNode f10 = call("CommonObjectF10BLogic", Map.of("objectId", childId));
        assertThat(f10.get("name").asText()).isEqualTo("childObj");
        assertThat(f10.get("pid").asText()).isEqualTo(parentId);
        assertThat(values(f10.get("attrs"), "name")).containsExactly("code", "amount");
        assertThat(f10.get("objectTypeName").asText()).isEqualTo("parentObj");
        assertThat(f10.get("parentName").asText()).isEqualTo("parentObj");
        assertThat(f10.get("projectType").asText()).isEqualTo("biz");
        assertThat(f10.at("/nameDesc/zh_CN").asText()).isEqualTo("订单");

        JsonNode unknown = call("CommonObjectF10BLogic", Map.of("objectId", "no-such-object"));
        assertThat(key(unknown)).isEqualTo("CommonObjectF10RespM01Msg01");
        assertThat(unknown.at("/messageList/0/message").asText()).contains("no-such-object");

        // nameDesc comes back as key-value items in the XML's order, en then zh_CN.
        JsonNode f11 = call("CommonObjectF11BLogic", Map.of("filter", "t1.object_id = '" + childId + "'"));
        assertThat(f11.get("result")).hasSize(1);
        assertThat(f11.at("/result/0/pid").asText()).isEqualTo(parentId);
        assertThat(f11.at("/result/0/ver").asDouble()).isEqualTo(1.5);
        assertThat(values(f11.at("/result/0/nameDesc"), "key")).containsExactly("en", "zh_CN");

        // a page of the two objects, with the totals of the query
        JsonNode page = call("CommonObjectF11BLogic", Map.of("filter", "t1.namespace = '" + namespace + "'"),
                "pageNum", "2", "pageSize", "1");
        // Two matches at one row per page give two pages, and page 2 holds the one remaining row.
        assertThat(page.get("result")).hasSize(1);
        assertThat(page.at("/pageControllerInfo/total").asLong()).isEqualTo(2);
        assertThat(page.at("/pageControllerInfo/pages").asInt()).isEqualTo(2);
    }

    @Test
    void defaultAttributes() throws Exception {
        // The default attributes are objectPId then pId, the two parent fields the sampleItem
        // request DTOs also carry.
        assertThat(values(call("CommonObjectF12BLogic", Map.of()).get("defaultAttrs"), "name"))
                .containsExactly("objectPId", "pId");
    }
}
