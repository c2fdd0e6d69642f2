/*
 * Tests the F_Object_XmlData beans: insert, list, update and delete of rows, mapping one row's
 * data XML to a class, cascading a changed id path to descendants, and the relation-data and
 * delete checks. Rows go in either through the beans or directly with jdbcTemplate, and the find
 * helper lists rows by id within the com.demo namespace.
 */
package com.ixdezo.pai.core.blogic.object;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.ApiTestBase;

import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

class CommonObjectXmlDataTest extends ApiTestBase {

    private static final String ROOT = "00000000-0000-0000-0000-000000000000";

    /**
     * An id that matches nothing gives an empty array, which the delete checks rely on.
     */
    private JsonNode find(String id) throws Exception {
        return call("CommonObjectXmlDataF04BLogic", Map.of("id", id, "nameSpace", "com.demo")).get("commonObjectXmlDataList");
    }

    @Test
    void insertFindUpdateAndDeleteRows() throws Exception {
        String id = ObjectRows.newId();
        String other = ObjectRows.newId();
        // Two rows, so the comma-list delete below has more than one id to remove.
        for (String rowId : new String[] {id, other}) {
            JsonNode inserted = call("CommonObjectXmlDataF01BLogic", Map.of("id", rowId, "nameSpace", "com.demo",
                    "objectName", "order", "type", "1", "objectId", "obj-1"));
            assertThat(inserted.get("responseCode").asText()).isEqualTo("100");
        }
        JsonNode found = find(id);
        assertThat(found).hasSize(1);
        assertThat(found.at("/0/objectName").asText()).isEqualTo("order");
        // createdDate is filled although the insert body sets none.
        assertThat(found.at("/0/createdDate").isNull()).isFalse();

        call("CommonObjectXmlDataF03BLogic", Map.of("id", id, "nameSpace", "com.demo", "objectName", "invoice"));
        assertThat(find(id).at("/0/objectName").asText()).isEqualTo("invoice");

        // one id or a comma list
        call("CommonObjectXmlDataF02BLogic", Map.of("id", id + "," + other));
        assertThat(find(id)).isEmpty();
        assertThat(find(other)).isEmpty();
    }

    @Test
    void oneRowMapsItsDataXmlToTheGivenClass() throws Exception {
        String id = ObjectRows.newId();
        // A direct insert with a data_xml body, so F04 has XML to map.
        jdbcTemplate.update("INSERT INTO F_Object_XmlData (id, name_space, object_name, type, data_xml, is_del)"
                + " VALUES (?, 'com.demo', 'order', '1', '<order><code>A-1</code></order>', 0)", id);
        JsonNode result = call("CommonObjectXmlDataF04BLogic",
                Map.of("id", id, "nameSpace", "com.demo", "clazz", "java.util.LinkedHashMap"));
        assertThat(result.at("/commonObjectXmlDataList/0/dataXml").asText()).contains("A-1");
        assertThat(result.at("/dto/code").asText()).isEqualTo("A-1");
    }

    @Test
    void changedIdPathCascadesToDescendants() throws Exception {
        String relationId = ObjectRows.newId();
        String sql = "INSERT INTO F_Object_XmlData (id, type, relation_id, a_id, b_id, id_path, level, is_del)"
                + " VALUES (?, '2', ?, ?, ?, ?, ?, 0)";
        // the row itself already carries its new bId (b -> b2); its child still points at b
        jdbcTemplate.update(sql, ObjectRows.newId(), relationId, "p", "b2", "/p/b", 2);
        jdbcTemplate.update(sql, ObjectRows.newId(), relationId, "b", "c", "/p/b/c", 3);
        // Worked: the prefix "/p/b" becomes "/q/r/b2", so "/p/b/c" becomes "/q/r/b2/c"; levels
        // follow the segment count, 3 and 4, and the child's a_id moves from b to b2.
        Map<String, String> body = Map.of("relationId", relationId, "bId", "b2", "idPath", "/q/r/b2",
                "originalIdPath", "/p/b", "originalBId", "b");
        call("CommonObjectXmlDataF05BLogic", body);
        assertThat(jdbcTemplate.queryForList("SELECT CONCAT(a_id, ' ', b_id, ' ', id_path, ' ', level) FROM F_Object_XmlData"
                + " WHERE relation_id = ? ORDER BY level", String.class, relationId))
                .containsExactly("p b2 /q/r/b2 3", "b2 c /q/r/b2/c 4");
    }

    @Test
    void relationDataCheckRefusesSameIdsAndRootAsB() throws Exception {
        // Equal aId and bId are refused; ROOT as bId is refused under a second key; any other pair
        // passes.
        JsonNode same = call("CommonObjectXmlDataF06BLogic", Map.of("aId", "x", "bId", "x"));
        assertThat(same.at("/messageList/0/key").asText()).isEqualTo("CommonObjectXmlDataMSG01");
        JsonNode root = call("CommonObjectXmlDataF06BLogic", Map.of("aId", "x", "bId", ROOT));
        assertThat(root.at("/messageList/0/key").asText()).isEqualTo("CommonObjectXmlDataMSG02");
        assertThat(call("CommonObjectXmlDataF06BLogic", Map.of("aId", "x", "bId", "y")).get("responseCode").asText())
                .isEqualTo("100");
    }

    @Test
    void deleteCheckRefusesRowReferencedByRelationData() throws Exception {
        String relationId = ObjectRows.newId();
        ObjectRows.insertRelation(jdbcTemplate, relationId, "detail");
        String referenced = ObjectRows.newId();
        // A type 2 relation data row under the detail relation whose b_id is the referenced id.
        jdbcTemplate.update("INSERT INTO F_Object_XmlData (id, type, relation_id, a_id, b_id, is_del)"
                + " VALUES (?, '2', ?, 'parent', ?, 0)", ObjectRows.newId(), relationId, referenced);

        // Deleting a type 1 row that relation data points to is refused with code 300; the message
        // names the id and the relation's zh_CN name.
        JsonNode refused = call("CommonObjectDeleteCheckF01BLogic", Map.of("id", referenced, "type", "1"));
        assertThat(refused.get("responseCode").asText()).isEqualTo("300");
        assertThat(refused.at("/messageList/0/key").asText()).isEqualTo("CommonObjectDeleteCheckMSG01");
        assertThat(refused.at("/messageList/0/message").asText()).contains(referenced).contains("明细");

        // An id that no relation row references passes the check.
        JsonNode free = call("CommonObjectDeleteCheckF01BLogic", Map.of("id", ObjectRows.newId(), "type", "1"));
        assertThat(free.get("responseCode").asText()).isEqualTo("100");
    }
}
