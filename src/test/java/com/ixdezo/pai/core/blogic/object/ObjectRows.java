/*
 * Inserts F_Object and F_Relation rows for the object tests, each with a fixed body: an object XML
 * with attributes code and amount at version 1.5, or a relation XML with qty at 2.0. Ids come from
 * newId as random UUIDs, so tests can insert freely without choosing keys.
 */
package com.ixdezo.pai.core.blogic.object;

import org.springframework.jdbc.core.JdbcTemplate;

import java.util.UUID;

/**
 * Rows of F_Object / F_Relation that the object tests insert: an object XML with two attributes.
 */
final class ObjectRows {

    private ObjectRows() {
    }

    static String newId() {
        return UUID.randomUUID().toString();
    }

    /** object XML: object-level ver before attrs (F05 reads the first //ver), language lists wrapped in ml */
    static String objectXml(String id, String name, String parentId) {
        // Values are concatenated without escaping, so id, name and parentId must hold no XML
        // markup; a null parentId becomes the text "null" inside pid.
        return "<object><id>" + id + "</id><name>" + name + "</name><namespace>com.demo</namespace>"
                + "<projectName>demo</projectName><owner>admin</owner><ver>1.5</ver><pid>" + parentId + "</pid>"
                + "<tableName>t_" + name + "</tableName><mappingType>1:N</mappingType>"
                + "<nameDesc><ml><item><key>en</key><value>Order</value></item>"
                + "<item><key>zh_CN</key><value>订单</value><main>true</main></item></ml></nameDesc>"
                + "<attrs><attr name=\"code\"><dataType>String</dataType><scope>public</scope><allowEdit>1</allowEdit>"
                + "<nameDesc><ml><item><key>zh_CN</key><value>编码</value></item></ml></nameDesc>"
                + "<rules><rule><key>required</key></rule><rule><key>length</key><value>36</value></rule></rules></attr>"
                + "<attr name=\"amount\"><dataType>Decimal</dataType></attr></attrs></object>";
    }

    static void insertObject(JdbcTemplate jdbc, String id, String name, String parentId, String namespace) {
        // parentId fills both object_type_id and parent_id, so the parent is also the child's
        // type; table_name is t_ plus the name, as in the XML.
        jdbc.update("INSERT INTO F_Object (object_id, object_type_id, namespace, project_name, project_type, object_name,"
                        + " name_desc, owner, cur_ver, parent_id, mapping_type, status, table_name, object_xml, attr_names, is_del)"
                        + " VALUES (?, ?, ?, 'demo', 'biz', ?, ?, 'admin', 1.5, ?, '1:N', 1, ?, ?, 'code  amount', 0)",
                id, parentId, namespace, name, "{\"en\":\"Order\",\"zh_CN\":\"订单\"}", parentId, "t_" + name,
                objectXml(id, name, parentId));
    }

    /**
     * Relation rows use namespace com.rel, version 2.0 and the single attribute qty, in both
     * attr_names and the XML.
     */
    static void insertRelation(JdbcTemplate jdbc, String id, String name) {
        jdbc.update("INSERT INTO F_Relation (relation_id, name, namespace, name_desc, cur_ver, table_name, relation_xml,"
                        + " attr_names, is_del) VALUES (?, ?, 'com.rel', '{\"zh_CN\":\"明细\"}', 2.0, ?, ?, 'qty', 0)",
                id, name, "t_" + name, "<relation><ver>2.0</ver><attrs><attr name=\"qty\"><dataType>Integer</dataType>"
                        + "</attr></attrs></relation>");
    }
}
