/*
 * Drives the form-structuring job end to end: each test writes a form definition and a form
 * instance straight into PAI_Core with JDBC, calls the job over HTTP, then reads the generated
 * tables and F_Object_XmlData back. The release JSON built by attr, release and weakLinkRelease
 * maps form paths under NebulogyForm to object attributes, and content supplies the matching
 * instance values. isStructure 2 with foreign-key rels drives the weak-link path, and 1 with a
 * plain child object drives the strong child path. Every id that storeForm writes is collected in
 * forms so that removeForms deletes it after each test.
 */
package com.ixdezo.pai.core.blogic.master;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * CommonMasterDetailSaveByFormDataId over HTTP: a form instance stored in PAI_Core (its title field encrypted with
 * the row's last modified time) structured into a sampleItem row and, on the weak-link path, sysDictionary item
 * rows under it.
 */
class CommonMasterDetailSaveByFormDataIdTest extends MasterTestBase {

    /**
     * Written as the instance's last_modified_date and also used to derive the encryption key, so
     * both sides of the encrypted title depend on this one constant.
     */
    private static final Timestamp MODIFIED = Timestamp.valueOf("2024-05-06 07:08:09");

    /**
     * The title is flagged isEncryption true and the code false, so the job must decrypt only
     * sec1.title; the bindPaths use the same NebulogyForm prefix as the smartDsPath values built
     * by attr.
     */
    private static final String COMPONENTS = "[{\"inputType\":\"section\",\"attr\":{\"name\":\"sec1\",\"children\":["
            + "{\"inputType\":\"textbox\",\"attr\":{\"bindPath\":\"NebulogyForm.sec1.title\",\"isEncryption\":true}},"
            + "{\"inputType\":\"textbox\",\"attr\":{\"bindPath\":\"NebulogyForm.sec1.code\",\"isEncryption\":false}}]}}]";

    /** the forms this test stored in PAI_Core, which the running program reads too */
    private final List<String> forms = new ArrayList<>();

    @AfterEach
    void removeForms() {
        // One multi-table MySQL DELETE removes the instance and its designer row together through
        // the join; the list lives on the test instance, so it only holds forms stored by the
        // current test.
        forms.forEach(id -> jdbcTemplate.update("DELETE d, i FROM PAI_Core.form_data d"
                + " JOIN PAI_Core.form_designer_info i ON i.id = d.form_designer_info_id WHERE d.id = ?", id));
    }

    private String attr(String name, String path) {
        // name and aliasName are always equal, and isStructure is the string "1"; for example
        // attr("code", "grid1.code") maps attribute code to smartDsPath "NebulogyForm.grid1.code".
        return "{\"name\":\"" + name + "\",\"aliasName\":\"" + name + "\",\"smartDsPath\":\"NebulogyForm." + path + "\",\"isStructure\":\"1\"}";
    }

    /** the sampleItem object from sec1, with a child object whose rows are the grid rows */
    private String release(String childId, String childName, String childRels) {
        // childRels is spliced in right after the child's attrs array, so it must be empty or
        // start with a comma. Both code and sign of the child read grid1.code, which is why each
        // child row carries equal code and sign.
        return "[{\"id\":\"" + ITEM + "\",\"prefix\":\"\",\"objName\":\"sampleItem\",\"attrs\":["
                + attr("name", "sec1.title") + "," + attr("code", "sec1.code") + "],\"childrens\":[{\"id\":\"" + childId
                + "\",\"prefix\":\"\",\"objName\":\"" + childName + "\",\"attrs\":[" + attr("code", "grid1.code") + ","
                + attr("sign", "grid1.code") + "," + attr("name", "grid1.name") + "]" + childRels + "}]}]";
    }

    /** weak link: the grid rows become sysDictionary items under the sampleItem row (pId = its id) */
    private String weakLinkRelease() {
        // The foreign-key rel copies the parent's id into each child's pId, so the sysDictionary
        // items point at the sampleItem row.
        return release(SYS, "sysDictionary", ",\"weakLinkObjRels\":{\"foreignKeyRels\":[{\"parentAttrName\":\"id\",\"childAttrName\":\"pId\"}]}");
    }

    private String content(String title) {
        // The title is inserted without JSON escaping; this works for Base64 output and for plain
        // text, since neither holds a quote or backslash. For example, with run "m1a2b3c4d" the
        // header code is "m1a2b3c4dH" and the grid codes are "m1a2b3c4dA" and "m1a2b3c4dB".
        return "{\"sec1\":{\"title\":\"" + title + "\",\"code\":\"" + run + "H\"},"
                + "\"grid1\":[{\"code\":\"" + run + "A\",\"name\":\"甲\"},{\"code\":\"" + run + "B\",\"name\":\"乙\"}]}";
    }

    /** AES/ECB/PKCS5, Base64; the key is the epoch milliseconds of the whole second, left-padded with 0 to 16 */
    private static String encrypt(String text) throws Exception {
        // Dividing and then multiplying by 1000 drops any milliseconds, and %016d left-pads the
        // 13-digit epoch value to 16 digits, which gives 16 UTF-8 bytes and therefore an AES-128
        // key. Timestamp.valueOf reads MODIFIED in the JVM's time zone, so the key digits depend
        // on that zone.
        String key = String.format("%016d", MODIFIED.getTime() / 1000 * 1000);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** a released form and one instance of it; returns the form data id */
    private String storeForm(int isStructure, String release) throws Exception {
        // The title is stored encrypted to match its isEncryption flag, while the code stays in
        // plain text.
        return storeForm(isStructure, release, content(encrypt("标题")));
    }

    private String storeForm(int isStructure, String release, String content) {
        String infoId = uuid();
        String formDataId = uuid();
        // The tests pass isStructure 2 together with a weak-link release and 1 otherwise;
        // form_designer_id is random because nothing reads it back.
        jdbcTemplate.update("INSERT INTO PAI_Core.form_designer_info (id, form_designer_id, ver, comp_jsons, release_obj_jsons, is_structure)"
                + " VALUES (?, ?, 1, ?, ?, ?)", infoId, uuid(), COMPONENTS, release, isStructure);
        jdbcTemplate.update("INSERT INTO PAI_Core.form_data (id, form_designer_info_id, content_json, last_modified_date) VALUES (?, ?, ?, ?)",
                formDataId, infoId, content, MODIFIED);
        // The id is recorded before storeForm returns, so removeForms deletes it even when a later
        // assertion fails.
        forms.add(formDataId);
        return formDataId;
    }

    private void structure(Map<String, Object> body) throws Exception {
        JsonNode answer = call("CommonMasterDetailSaveByFormDataIdBLogic", body);
        // Passing answer.toString() as the description puts the whole answer into any failure
        // message. "100" counts as success here, and status 2 is what an unknown form answers (see
        // anUnknownFormAnswersStatus2).
        assertThat(answer.path("responseCode").asText()).as(answer.toString()).isEqualTo("100");
        assertThat(answer.path("status").asInt()).as(answer.toString()).isNotEqualTo(2);
    }

    private int registered() {
        // This counts the whole table rather than one id, so callers compare the value before and
        // after the job runs.
        return jdbcTemplate.queryForObject("SELECT COUNT(*) FROM F_Object_XmlData", Integer.class);
    }

    private List<Map<String, Object>> rows(String table, String column, String value) {
        // Only value is bound as a parameter; table and column are concatenated into the SQL, so
        // callers pass only the class constants. ORDER BY code gives containsExactly a stable
        // order.
        return jdbcTemplate.queryForList("SELECT * FROM " + table + " WHERE " + column + " = ? ORDER BY code", value);
    }

    @Test
    void weakLinkFormBecomesARowWithItsGridRowsAsSysDictionaryItemsAndASecondRunLeavesOneCopy() throws Exception {
        String formDataId = storeForm(2, weakLinkRelease());
        // Taken before the first call, so the difference at the end counts only the rows that
        // these three calls add.
        int before = registered();

        structure(Map.of("formDataId", formDataId));
        // A second run on the same instance must not duplicate anything; the assertions below
        // expect exactly one header and two items after all three runs.
        structure(Map.of("formDataId", formDataId));
        // the same instance handed over by the caller (formDataConfig), unencrypted
        structure(Map.of("formDataConfig", objectMapper.writeValueAsString(List.of(Map.of("formDataId", formDataId,
                "contentJson", content("标题"), "releaseObjJsons", weakLinkRelease(), "isStructure", 2)))));

        // On the weak-link path the header row's own id is the form data id, and the name holds
        // the decrypted title.
        assertThat(rows(ITEM_TABLE, "code", run + "H")).singleElement()
                .satisfies(row -> assertThat(row).containsEntry("id", formDataId).containsEntry("name", "标题"));
        // The header lives in the sampleItem table, so this LIKE on run matches only the two grid
        // items.
        List<Map<String, Object>> items = jdbcTemplate.queryForList("SELECT * FROM " + SYS_TABLE + " WHERE code LIKE ? ORDER BY code", run + "%");
        assertThat(items).extracting(row -> row.get("code")).containsExactly(run + "A", run + "B");
        // Every item's pId equals the header id, which the foreign-key rel took from the form data
        // id.
        assertThat(items).extracting(row -> row.get("pId")).containsOnly(formDataId);
        assertThat(items).extracting(row -> row.get("sign")).containsExactly(run + "A", run + "B");
        // one F_Object_XmlData row for each stored row: the header and the two items
        assertThat(registered() - before).isEqualTo(3);
    }

    @Test
    void formBecomesARowWithItsGridRowsAsChildRowsKeyedByTheFormAndASecondRunLeavesOneCopy() throws Exception {
        // the child object: sampleItem again, defined as a child of sampleItem
        String child = uuid();
        // A second F_Object row named sampleItem with parent_id ITEM, so the sample object also
        // acts as its own child; it has no table_name, unlike the row MasterTestBase inserts.
        jdbcTemplate.update("INSERT INTO F_Object (object_id, namespace, object_name, cur_ver, parent_id, is_del)"
                + " VALUES (?, 'com.ixdezo.pai.core.blogic.master', 'sampleItem', 0.1, ?, 0)", child, ITEM);
        // The finally removes this extra definition even when an assertion fails, because the base
        // class cleanup deletes only the ITEM row.
        try {
            String formDataId = storeForm(1, release(child, "sampleItem", ""));

            structure(Map.of("formDataId", formDataId));
            structure(Map.of("formDataId", formDataId));

            List<Map<String, Object>> master = rows(ITEM_TABLE, "code", run + "H");
            assertThat(master).singleElement()
                    .satisfies(row -> assertThat(row).containsEntry("formDataId", formDataId).containsEntry("name", "标题"));
            // On this path the child rows point at the header's own id, which is read back from
            // the row, rather than at the form data id as on the weak-link path.
            List<Map<String, Object>> items = rows(ITEM_TABLE, "pId", (String) master.get(0).get("id"));
            assertThat(items).extracting(row -> row.get("code")).containsExactly(run + "A", run + "B");
            assertThat(items).extracting(row -> row.get("name")).containsExactly("甲", "乙");
            assertThat(items).extracting(row -> row.get("formDataId")).containsOnly(formDataId);
            // Each child also records the form data id and the parent object id ITEM.
            assertThat(items).extracting(row -> row.get("objectPId")).containsOnly(ITEM);
        } finally {
            jdbcTemplate.update("DELETE FROM F_Object WHERE object_id = ?", child);
        }
    }

    @Test
    void aFormWithoutChildObjectsWithASystemIdAndWithoutItsEncryptedFieldBecomesARow() throws Exception {
        // childrens is null, and the id attribute has isStructure "0" and no smartDsPath, so only
        // name and code come from the form.
        String release = "[{\"id\":\"" + ITEM + "\",\"prefix\":\"\",\"objName\":\"sampleItem\",\"attrs\":[" + attr("name", "sec1.title")
                + "," + attr("code", "sec1.code") + ",{\"name\":\"id\",\"aliasName\":\"id\",\"isStructure\":\"0\"}],\"childrens\":null}]";
        // The content has no title at all, so there is nothing to decrypt, and the name column is
        // expected to stay null.
        String formDataId = storeForm(1, release, "{\"sec1\":{\"code\":\"" + run + "H\"}}");

        structure(Map.of("formDataId", formDataId));

        // containsEntry with null passes only if the name key is present with a null value;
        // queryForList rows include null columns.
        assertThat(rows(ITEM_TABLE, "code", run + "H")).singleElement()
                .satisfies(row -> assertThat(row).containsEntry("formDataId", formDataId).containsEntry("name", null));
    }

    @Test
    void weakLinkChildRowsTakeAHeaderValueOnTheFirstRowAndSkipOnlyTheCellsAGridRowLacks() throws Exception {
        // This id is never stored in form_data; the instance reaches the job only through
        // formDataConfig.
        String formDataId = uuid();
        // The child's sign reads the header path sec1.code, while code and name read the grid, so
        // header and grid values mix in one child row.
        String release = "[{\"id\":\"" + ITEM + "\",\"prefix\":\"\",\"objName\":\"sampleItem\",\"attrs\":[" + attr("code", "sec1.code")
                + "],\"childrens\":[{\"id\":\"" + SYS + "\",\"prefix\":\"\",\"objName\":\"sysDictionary\",\"attrs\":["
                + attr("sign", "sec1.code") + "," + attr("code", "grid1.code") + "," + attr("name", "grid1.name") + "],"
                + "\"weakLinkObjRels\":{\"foreignKeyRels\":[{\"parentAttrName\":\"id\",\"childAttrName\":\"pId\"}]}}]}]";
        // The first grid row has no code, and the second has both cells.
        String content = "{\"sec1\":{\"code\":\"" + run + "H\"},\"grid1\":[{\"name\":\"甲\"},{\"code\":\"" + run + "B\",\"name\":\"乙\"}]}";

        structure(Map.of("formDataConfig", objectMapper.writeValueAsString(List.of(Map.of("formDataId", formDataId,
                "contentJson", content, "releaseObjJsons", release, "isStructure", 2)))));

        List<Map<String, Object>> items = jdbcTemplate.queryForList("SELECT * FROM " + SYS_TABLE + " WHERE pId = ? ORDER BY code", formDataId);
        // MySQL sorts NULL first under ORDER BY code, so the row without a code comes first.
        assertThat(items).extracting(row -> row.get("code")).containsExactly(null, run + "B");
        // The header value fills sign only on the first child row, and the grid cell missing in
        // row 1 stays null without dropping that row.
        assertThat(items).extracting(row -> row.get("sign")).containsExactly(run + "H", null);
    }

    @Test
    void anUnknownFormAnswersStatus2() throws Exception {
        // A random id matches no stored form.
        JsonNode answer = call("CommonMasterDetailSaveByFormDataIdBLogic", Map.of("formDataId", uuid()));
        assertThat(answer.path("status").asInt()).as(answer.toString()).isEqualTo(2);
    }
}
