/*
 * Drives the sysDictionary jobs over HTTP as a tree: a header row under ROOT, with item rows whose
 * pId is the header id. F05 saves a header and its items in one call, either inserting them or
 * updating with per-item delete, update and add. F04 lists by pId, by id or by several
 * comma-separated parents with paging, and CustomF04 returns chosen fields under a filter. F01 and
 * F03 refuse a duplicate code or sign under one parent, and F02 refuses to delete a row that
 * relation data points to. Every saved header id is recorded so cleanUp deletes the header, its
 * items and their F_Object_XmlData rows.
 */
package com.ixdezo.pai.core.blogic.dict;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.ApiTestBase;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * sysDictionary jobs over HTTP: F05 (header with items), F04, CustomF04, F01 duplicate checks, F03, F02.
 */
class SysDictionaryTest extends ApiTestBase {

    /**
     * pId given to headers; F04 finds a header by this parent and its code.
     */
    private static final String ROOT = "00000000-0000-0000-0000-000000000000";

    /**
     * Random per instance so that header codes such as H plus tag stay apart from other rows under
     * ROOT.
     */
    private final String tag = UUID.randomUUID().toString().substring(0, 8);

    /**
     * Header ids saved by this test, filled by saveHeader and read by cleanUp.
     */
    private final List<String> headers = new ArrayList<>();

    @AfterEach
    void cleanUp() {
        for (String id : headers) {
            // The XML data rows go first, found by joining to the dictionary rows; once those rows
            // are deleted the join would find nothing.
            jdbcTemplate.update("DELETE x FROM F_Object_XmlData x JOIN com_ixdezo_pai_core_sysDictionary d ON d.id = x.id"
                    + " WHERE d.id = ? OR d.pId = ?", id, id);
            jdbcTemplate.update("DELETE FROM com_ixdezo_pai_core_sysDictionary WHERE id = ? OR pId = ?", id, id);
        }
    }

    /**
     * name maps a locale to text, so code 1 gives zh_CN 项1 and en Item 1; F04 returns it as a JSON
     * string.
     */
    private static Map<String, Object> item(String code, String sign, double order) {
        Map<String, Object> item = new HashMap<>();
        item.put("code", code);
        item.put("sign", sign);
        item.put("orderIndex", order);
        item.put("name", Map.of("zh_CN", "项" + code, "en", "Item " + code));
        return item;
    }

    private String saveHeader(Map<?, ?>... items) throws Exception {
        // Most tests use a single header per test, coded H plus tag.
        return saveHeader("H" + tag, items);
    }

    /** Saves a header with items through F05 and returns the header id, found through F04 at the root. */
    private String saveHeader(String code, Map<?, ?>... items) throws Exception {
        Map<String, Object> header = item(code, code, 1);
        header.put("pId", ROOT);
        // Without an id the header is inserted, and each item map becomes a child of it.
        JsonNode saved = call("SysDictionaryF05BLogic", Map.of("sysdict", header, "sysdictList", List.of(items)));
        assertThat(saved.get("responseCode").asText()).isEqualTo("100");
        // The header id is read back through F04 by code under ROOT, and exactly one match is
        // required.
        JsonNode found = call("SysDictionaryF04BLogic_v0_1", Map.of("pId", ROOT, "code", code));
        assertThat(found.get("sysDictionaryList")).hasSize(1);
        // Recorded before returning so that cleanUp removes the header even if a later assertion
        // fails.
        headers.add(found.at("/sysDictionaryList/0/id").asText());
        return headers.get(headers.size() - 1);
    }

    private JsonNode items(String headerId) throws Exception {
        return call("SysDictionaryF04BLogic_v0_1", Map.of("pId", headerId)).get("sysDictionaryList");
    }

    @Test
    void headerAndItemsSavedByF05AreListedByF04AndCustomF04() throws Exception {
        // Items are passed as code 2 then code 1; F04 lists by orderIndex, so index 0 is code 1.
        String headerId = saveHeader(item("2", "", 2), item("1", "", 1));

        JsonNode list = items(headerId);
        assertThat(list).hasSize(2);
        assertThat(list.at("/0/code").asText()).isEqualTo("1");
        assertThat(list.at("/0/pId").asText()).isEqualTo(headerId);
        // name comes back as a JSON string and is parsed to read zh_CN.
        assertThat(objectMapper.readTree(list.at("/0/name").asText()).get("zh_CN").asText()).isEqualTo("项1");

        // With nameFieldJsonPath $.zh_CN the name field holds the value at that path, so row 1
        // (code 2) shows 项2.
        JsonNode zh = call("SysDictionaryF04BLogic_v0_1", Map.of("pId", headerId, "nameFieldJsonPath", "$.zh_CN"));
        assertThat(zh.at("/sysDictionaryList/1/name").asText()).isEqualTo("项2");

        JsonNode custom = call("SysDictionaryCustomF04BLogic_v0_1", Map.of(
                "fields", List.of(Map.of("name", "id"), Map.of("name", "code")),
                "filter", "t1.pId = '" + headerId + "' AND t1.code = '2'"));
        assertThat(custom.get("data")).hasSize(1);
        assertThat(custom.at("/data/0/code").asText()).isEqualTo("2");
        // Each row holds exactly the two chosen fields.
        assertThat(custom.at("/data/0").size()).as("only the chosen fields").isEqualTo(2);
    }

    @Test
    void f04ListsSeveralParentsPagedAndOneRowById() throws Exception {
        String first = saveHeader(item("1", null, 1), item("2", null, 2));
        String second = saveHeader("G" + tag, item("3", null, 1));

        // Two parents joined by a comma hold 3 items in all, so page 1 of size 2 has 2 rows and
        // total 3.
        JsonNode page = call("SysDictionaryF04BLogic_v0_1", Map.of("pId", first + "," + second), "pageNum", "1", "pageSize", "2");
        assertThat(page.at("/pageControllerInfo/total").asLong()).isEqualTo(3);
        assertThat(page.get("sysDictionaryList")).hasSize(2);

        // Listing by id returns that row itself, and the second header's pId is ROOT.
        JsonNode byId = call("SysDictionaryF04BLogic_v0_1", Map.of("id", second));
        assertThat(byId.get("sysDictionaryList")).hasSize(1);
        assertThat(byId.at("/sysDictionaryList/0/pId").asText()).isEqualTo(ROOT);
    }

    @Test
    void duplicateCodeOrSignUnderTheSameParentIsRefused() throws Exception {
        String headerId = saveHeader(item("1", "a", 1));

        // Code 1 already exists under this header, so MSG01 names it in brackets even though sign
        // b is new.
        JsonNode code = call("SysDictionaryF01BLogic_v0_1", Map.of("pId", headerId, "code", "1", "sign", "b"));
        assertThat(code.get("responseCode").asText()).isEqualTo("300");
        assertThat(code.at("/messageList/0/key").asText()).isEqualTo("SysDictionaryF01MSG01");
        assertThat(code.at("/messageList/0/message").asText()).contains("[1]");

        // A new code with an existing sign gives the separate key SysDictionaryF01MSG011.
        JsonNode sign = call("SysDictionaryF01BLogic_v0_1", Map.of("pId", headerId, "code", "2", "sign", "a"));
        assertThat(sign.at("/messageList/0/key").asText()).isEqualTo("SysDictionaryF01MSG011");

        // Under ROOT, the existing header code gives SysDictionaryF01MSG02.
        JsonNode root = call("SysDictionaryF01BLogic_v0_1", Map.of("pId", ROOT, "code", "H" + tag));
        assertThat(root.at("/messageList/0/key").asText()).isEqualTo("SysDictionaryF01MSG02");

        // None of the refused inserts added a row.
        assertThat(items(headerId)).hasSize(1);
    }

    @Test
    void f03KeepsItsOwnCodeButNotAnother() throws Exception {
        String headerId = saveHeader(item("1", "a", 1), item("2", "b", 2));
        String firstId = items(headerId).at("/0/id").asText();

        // Updating a row with its own code and sign is accepted, so the duplicate check leaves the
        // row itself out.
        JsonNode same = call("SysDictionaryF03BLogic_v0_1", Map.of("id", firstId, "pId", headerId, "code", "1", "sign", "a", "type", "t"));
        assertThat(same.get("responseCode").asText()).isEqualTo("100");
        assertThat(same.get("result").asInt()).isEqualTo(1);
        assertThat(items(headerId).at("/0/type").asText()).isEqualTo("t");

        // Taking code 2 from the sibling row is refused with SysDictionaryF03MSG01.
        JsonNode taken = call("SysDictionaryF03BLogic_v0_1", Map.of("id", firstId, "pId", headerId, "code", "2"));
        assertThat(taken.at("/messageList/0/key").asText()).isEqualTo("SysDictionaryF03MSG01");
    }

    @Test
    void f05UpdateDeletesUpdatesAndAddsItems() throws Exception {
        String headerId = saveHeader(item("1", null, 1), item("2", null, 2));
        JsonNode before = items(headerId);

        Map<String, Object> header = item("H" + tag, "H" + tag, 1);
        // With the header id set, F05 updates: an item with isDel 1 is deleted, one with an id and
        // isDel 0 is updated, and one without an id is added.
        header.put("id", headerId);
        Map<String, Object> deleted = new HashMap<>(Map.of("id", before.at("/0/id").asText(), "isDel", 1));
        Map<String, Object> updated = item("2", null, 2);
        updated.put("id", before.at("/1/id").asText());
        updated.put("isDel", 0);
        updated.put("type", "changed");
        JsonNode saved = call("SysDictionaryF05BLogic", Map.of("sysdict", header, "sysdictList", List.of(deleted, updated, item("3", null, 3))));
        assertThat(saved.get("responseCode").asText()).isEqualTo("100");

        JsonNode after = items(headerId);
        // Item 1 is gone, item 2 is changed and item 3 is added, so two rows remain in orderIndex
        // order.
        assertThat(after).hasSize(2);
        assertThat(after.at("/0/code").asText()).isEqualTo("2");
        assertThat(after.at("/0/type").asText()).isEqualTo("changed");
        assertThat(after.at("/1/code").asText()).isEqualTo("3");
    }

    @Test
    void f02DeletesOnlyRowsNoRelationDataRefersToAndTheirXmlDataRows() throws Exception {
        String headerId = saveHeader(item("1", null, 1), item("2", null, 2));
        // By orderIndex, index 0 is code 1 and index 1 is code 2.
        String referred = items(headerId).at("/0/id").asText();
        String free = items(headerId).at("/1/id").asText();
        // Each saved item has one F_Object_XmlData row with its id, the object name and the
        // sysDictionary object id.
        String xmlDataCount = "SELECT COUNT(*) FROM F_Object_XmlData WHERE id = ? AND object_name = 'sysDictionary'"
                + " AND object_id = '3d66553e-9375-45f8-8b70-d8793908b71c'";
        assertThat(jdbcTemplate.queryForObject(xmlDataCount, Integer.class, free)).isEqualTo(1);

        String relationData = UUID.randomUUID().toString();
        // A type 2 row whose b_id is the item makes relation data refer to it, so deleting the
        // item is refused.
        jdbcTemplate.update("INSERT INTO F_Object_XmlData (id, type, a_id, b_id, is_del) VALUES (?, '2', 'a', ?, 0)", relationData, referred);
        try {
            JsonNode refused = call("SysDictionaryF02BLogic_v0_1", Map.of("id", referred));
            assertThat(refused.get("responseCode").asText()).isEqualTo("300");
            assertThat(refused.at("/messageList/0/key").asText()).isEqualTo("CommonObjectDeleteCheckMSG01");
            assertThat(items(headerId)).hasSize(2);
        } finally {
            // Removed in finally so the extra row never stays, even when an assertion fails.
            jdbcTemplate.update("DELETE FROM F_Object_XmlData WHERE id = ?", relationData);
        }

        assertThat(call("SysDictionaryF02BLogic_v0_1", Map.of("id", free)).get("result").asInt()).isEqualTo(1);
        assertThat(items(headerId)).hasSize(1);
        // Deleting the free item also removes its XML data row.
        assertThat(jdbcTemplate.queryForObject(xmlDataCount, Integer.class, free)).isZero();
    }

    @Test
    void f05RefusesANewHeaderWithAnExistingItem() throws Exception {
        Map<String, Object> header = item("H" + tag, null, 1);
        header.put("pId", ROOT);
        // A new header (no id) whose item already has an id is refused with
        // SysDictionaryF05BLogicMSG01, and the header is not saved either.
        JsonNode refused = call("SysDictionaryF05BLogic", Map.of("sysdict", header, "sysdictList", List.of(Map.of("id", "x", "code", "1"))));
        assertThat(refused.at("/messageList/0/key").asText()).isEqualTo("SysDictionaryF05BLogicMSG01");
        assertThat(call("SysDictionaryF04BLogic_v0_1", Map.of("pId", ROOT, "code", "H" + tag)).get("sysDictionaryList")).isEmpty();
    }

    @Test
    void customF04RefusesAnInjectedFilterAndEmptyFields() throws Exception {
        JsonNode injected = call("SysDictionaryCustomF04BLogic_v0_1", Map.of(
                "fields", List.of(Map.of("name", "id")), "filter", "t1.code = '1' OR sleep(3) = 0"));
        // A filter with OR sleep(...) is refused with responseCode 300.
        assertThat(injected.get("responseCode").asText()).isEqualTo("300");
        // the Druid wall of MySQL checks MariaDB's filters too, and refuses it first
        assertThat(injected.at("/messageList/0/key").asText()).isEqualTo("CommonCustomQueryMSG03");
        // a blocked word is refused whether or not the filter has a bracket
        JsonNode keyword = call("SysDictionaryCustomF04BLogic_v0_1", Map.of(
                "fields", List.of(Map.of("name", "id")), "filter", "t1.code LIKE '%delete%'"));
        assertThat(keyword.at("/messageList/0/key").asText()).isEqualTo("CommonCustomQueryMSG02");

        // An empty fields list fails validation, and the answer carries the NotEmpty message key
        // for fields of version 0.1.
        JsonNode empty = call("SysDictionaryCustomF04BLogic_v0_1", Map.of("fields", List.of()));
        assertThat(empty.at("/messageList/0/key").asText()).isEqualTo("com.ixdezo.pai.core.sysDictionary.fields.NotEmpty.v.0.1");
    }
}
