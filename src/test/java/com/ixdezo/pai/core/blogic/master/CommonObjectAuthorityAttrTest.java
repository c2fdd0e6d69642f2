/*
 * Defines a self relation of sysDictionary before each test and removes it after, then checks the
 * attribute tree that the authority-attribute job answers for the object and for the relation. The
 * helpers names and named read the attrName of each child node, and the assertions check order,
 * join names, descriptions and a few flags.
 */
package com.ixdezo.pai.core.blogic.master;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * CommonObjectAuthorityAttr over HTTP: the attribute tree of object sysDictionary, and of a published self relation
 * of sysDictionary (A = B) that the test defines.
 */
class CommonObjectAuthorityAttrTest extends MasterTestBase {

    /**
     * The names are separated by spaces so that split(" ") turns them into separate expected names
     * after the object's own attributes.
     */
    private static final String COMMON = "createdBy createdDate lastModifiedBy lastModifiedDate isDel";

    /**
     * The first %s is the attribute name and the second is its zh_CN description, marked as the
     * main entry.
     */
    private static final String ATTR = "<attr name=\"%s\"><dataType>String</dataType><scope>public</scope>"
            + "<attrDesc><item><key>zh_CN</key><value>%s</value><main>true</main></item></attrDesc></attr>";

    /**
     * Both fields are set per test instance, so each test defines a fresh relation whose name
     * carries the run prefix.
     */
    private final String relationId = uuid();

    private final String relationName = "sysDictionaryTree" + run;

    @BeforeEach
    void defineRelation() {
        String xml = "<relation><id>" + relationId + "</id><name>" + relationName + "</name><namespace>com.ixdezo.pai.core</namespace>"
                + "<mappingType>1:N</mappingType><ver>0.1</ver><attrs>" + String.format(ATTR, "aId", "上级")
                + String.format(ATTR, "bId", "下级") + "</attrs></relation>";
        // object_a_id and object_b_id are both SYS, which is what makes this a relation of
        // sysDictionary with itself.
        jdbcTemplate.update("INSERT INTO F_Relation (relation_id, name, namespace, name_desc, object_a_id, object_b_id, cur_ver,"
                + " mapping_type, table_name, relation_xml, is_del) VALUES (?, ?, 'com.ixdezo.pai.core', '{\"zh_CN\":\"字典树\"}', ?, ?, 0.1,"
                + " '1:N', 'com_ixdezo_pai_core_sysDictionaryTree', ?, 0)", relationId, relationName, SYS, SYS, xml);
    }

    @AfterEach
    void removeRelation() {
        jdbcTemplate.update("DELETE FROM F_Relation WHERE relation_id = ?", relationId);
    }

    private static List<String> names(JsonNode nodes) {
        List<String> names = new ArrayList<>();
        // A node without attrName adds an empty string, because asText on a missing path gives "".
        nodes.forEach(node -> names.add(node.path("attrName").asText()));
        return names;
    }

    private static JsonNode named(JsonNode nodes, String name) {
        for (JsonNode node : nodes) {
            if (name.equals(node.path("attrName").asText())) {
                return node;
            }
        }
        // The message lists every node, so a failure shows which names the tree actually held.
        throw new AssertionError(name + " not in " + nodes);
    }

    @Test
    void objectTreeHoldsIdItsNonJsonAttributesTheCommonOnesAndItsRelations() throws Exception {
        JsonNode children = call("CommonObjectAuthorityAttrBLogic", Map.of("objectId", SYS)).path("children");

        // The object's own attributes come first in this exact order, followed by the five common
        // ones; the relation only has to appear somewhere in the tree.
        assertThat(names(children)).as(children.toString()).startsWith(
                ("id sign code type orderIndex pId " + COMMON).split(" ")).contains(relationName);
        JsonNode id = children.path(0);
        assertThat(id.path("joinObjectName").asText()).isEqualTo("sysDictionary");
        assertThat(id.path("objectTableName").asText()).isEqualTo(SYS_TABLE);
        assertThat(named(children, "code").path("attrDesc").path("zh_CN").asText()).isEqualTo("值");

        JsonNode relation = named(children, relationName);
        assertThat(relation.path("attrDataType").asText()).isEqualTo("object");
        assertThat(names(relation.path("children"))).containsExactly(("id aId bId " + COMMON).split(" "));
        JsonNode aId = named(relation.path("children"), "aId");
        // The test expects isOrg "1" on aId and a join to sysDictionary, the object at both ends
        // of the relation.
        assertThat(aId.path("isOrg").asText()).isEqualTo("1");
        assertThat(aId.path("joinObjectName").asText()).isEqualTo("sysDictionary");
    }

    @Test
    void relationTreeHoldsItsAttributesAndItsObject() throws Exception {
        JsonNode children = call("CommonObjectAuthorityAttrBLogic", Map.of("objectId", relationId)).path("children");

        // For a relation, its attributes and the common ones come first, and the related object
        // sysDictionary comes last as a nested node.
        assertThat(names(children)).as(children.toString()).containsExactly(("id aId bId " + COMMON + " sysDictionary").split(" "));
        assertThat(children.path(0).path("joinObjectName").asText()).isEqualTo(relationName);
        JsonNode bId = named(children, "bId");
        assertThat(bId.path("objectType").asText()).isEqualTo("2");
        assertThat(bId.path("mappingType").asText()).isEqualTo("AA");
        assertThat(bId.path("attrDesc").path("zh_CN").asText()).isEqualTo("下级");
        // The nested object node carries the object's own attribute tree, starting with id and
        // sign.
        assertThat(names(named(children, "sysDictionary").path("children"))).startsWith("id", "sign");
    }

    @Test
    void anUnknownIdAnswersMsg01() throws Exception {
        // A random id matches neither an object nor a relation.
        assertThat(error(call("CommonObjectAuthorityAttrBLogic", Map.of("objectId", uuid()))))
                .isEqualTo("CommonObjectAuthorityAttrRespM01Msg01");
    }
}
