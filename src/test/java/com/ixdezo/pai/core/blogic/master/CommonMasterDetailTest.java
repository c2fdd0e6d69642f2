/*
 * Exercises the master-detail save, delete, read and child-query jobs over HTTP with sysDictionary
 * as the header object and sampleItem as its detail. header builds a request tree, save wraps it
 * in the data map keyed by SYS and adds masterObjectId, and the assertions then compare the
 * answers with rows read straight from the header and item tables and from F_Object_XmlData. Rule
 * tests check only the key of the first message in a "300" answer, through error from the base
 * class.
 */
package com.ixdezo.pai.core.blogic.master;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * CommonMasterDetailF01 / F02 / F04 and CommonChildDetail over HTTP: a sysDictionary header with sampleItem rows.
 */
class CommonMasterDetailTest extends MasterTestBase {

    /** a new header row (name, code, sign, type) with new item rows under detail */
    private ObjectNode header(String code, String... itemCodes) {
        ObjectNode header = objectMapper.createObjectNode();
        // The name is sent as an object holding a zh_CN entry rather than as plain text, which is
        // why the update test only checks that the stored name contains the new text.
        header.putObject("name").put("zh_CN", "字典" + code);
        header.put("code", code).put("sign", code).put("type", "1");
        // Detail rows are grouped under the id of their object, here ITEM, as an array of row
        // objects.
        ArrayNode items = header.putObject("detail").putArray(ITEM);
        for (String itemCode : itemCodes) {
            // An empty item code still produces a row, with an empty code; the rule test relies on
            // this to make an invalid second item.
            items.addObject().put("code", itemCode).put("name", "项" + itemCode);
        }
        return header;
    }

    private JsonNode save(ObjectNode header, String... params) throws Exception {
        // The array holds name/value strings with masterObjectId first; for example save(h,
        // "masterObjectParentId", SYS) passes ["masterObjectId", SYS, "masterObjectParentId",
        // SYS].
        String[] all = new String[params.length + 2];
        all[0] = "masterObjectId";
        all[1] = SYS;
        System.arraycopy(params, 0, all, 2, params.length);
        return call("CommonMasterDetailF01BLogic", Map.of("data", Map.of(SYS, header)), all);
    }

    private String saveNew(String code, String... itemCodes) throws Exception {
        JsonNode answer = save(header(code, itemCodes));
        // Success is checked first, so a failed save stops the test here instead of handing on an
        // empty id.
        assertThat(answer.path("responseCode").asText()).as(answer.toString()).isEqualTo("100");
        return answer.path("id").asText();
    }

    /** item rows under a header: code -> row */
    private Map<String, Map<String, Object>> items(String headerId) {
        // Collectors.toMap throws on a duplicate code, so two items with the same code under one
        // header fail the test as well.
        return jdbcTemplate.queryForList("SELECT id, name, code FROM " + ITEM_TABLE + " WHERE pId = ?", headerId).stream()
                .collect(Collectors.toMap(row -> (String) row.get("code"), row -> row));
    }

    private int registered(String id) {
        return jdbcTemplate.queryForObject("SELECT COUNT(*) FROM F_Object_XmlData WHERE id = ?", Integer.class, id);
    }

    private int stored(String id) {
        return jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + SYS_TABLE + " WHERE id = ?", Integer.class, id);
    }

    @Test
    void f01SavesAHeaderWithTwoItemsAndF04ReadsTheTree() throws Exception {
        String id = saveNew(run + "H", run + "A", run + "B");

        assertThat(jdbcTemplate.queryForObject("SELECT code FROM " + SYS_TABLE + " WHERE id = ?", String.class, id)).isEqualTo(run + "H");
        assertThat(items(id)).containsOnlyKeys(run + "A", run + "B");

        // F04 returns the header under data and then SYS, with its items under detail and then
        // ITEM.
        JsonNode tree = call("CommonMasterDetailF04BLogic", Map.of("id", id), "masterObjectId", SYS);
        JsonNode master = tree.path("data").path(SYS);
        assertThat(master.path("id").asText()).as(tree.toString()).isEqualTo(id);
        assertThat(master.path("code").asText()).isEqualTo(run + "H");
        JsonNode detail = master.path("detail").path(ITEM);
        assertThat(detail).extracting(row -> row.path("code").asText()).containsExactly(run + "A", run + "B");
        assertThat(detail).extracting(row -> row.path("pId").asText()).containsOnly(id);
    }

    @Test
    void f01UpdatesOneItemDeletesTheOtherAndAddsANewOneUnderTheUpdatedHeader() throws Exception {
        String id = saveNew(run + "H", run + "A", run + "B");
        Map<String, Map<String, Object>> before = items(id);

        // The new item C has no id, so F01 inserts it.
        ObjectNode header = header(run + "H", run + "C");
        // Setting the existing id turns the save into an update, and putObject replaces the name
        // object with the new text.
        header.put("id", id).putObject("name").put("zh_CN", "改名");
        ArrayNode detail = (ArrayNode) header.path("detail").path(ITEM);
        // Item A keeps its stored id and gets a new name, so it is updated in place.
        detail.addObject().put("id", (String) before.get(run + "A").get("id")).put("code", run + "A").put("name", "改A");
        // Item B carries only its id and isDel "1", which asks F01 to delete it.
        detail.addObject().put("id", (String) before.get(run + "B").get("id")).put("isDel", "1");
        JsonNode answer = save(header);

        assertThat(answer.path("id").asText()).as(answer.toString()).isEqualTo(id);
        Map<String, Map<String, Object>> after = items(id);
        assertThat(after).containsOnlyKeys(run + "A", run + "C");
        // The unchanged id shows that A was updated rather than deleted and inserted again.
        assertThat(after.get(run + "A")).containsEntry("id", before.get(run + "A").get("id")).containsEntry("name", "改A");
        assertThat(jdbcTemplate.queryForObject("SELECT name FROM " + SYS_TABLE + " WHERE id = ?", String.class, id)).contains("改名");
    }

    @Test
    void f02DeletesTheHeaderAndItsItems() throws Exception {
        String id = saveNew(run + "H", run + "A", run + "B");
        // A second header with its own item shows that F02 removes only the header it is asked
        // for.
        String other = saveNew(run + "K", run + "X");
        // The header is registered once before the delete, so the count of zero afterwards
        // reflects a real removal.
        assertThat(registered(id)).isEqualTo(1);

        JsonNode answer = call("CommonMasterDetailF02BLogic", Map.of("id", id, "masterObjectId", SYS));

        assertThat(answer.path("responseCode").asText()).as(answer.toString()).isEqualTo("100");
        assertThat(registered(id)).isZero();
        assertThat(stored(id)).isZero();
        assertThat(stored(other)).isEqualTo(1);
        assertThat(items(id)).isEmpty();
        assertThat(items(other)).containsOnlyKeys(run + "X");
    }

    @Test
    void f02ByParentIdsDeletesTheHeadersUnderAParentAndTheirItems() throws Exception {
        String parent = saveNew(run + "P");
        ObjectNode child = header(run + "H", run + "A");
        // The child header points at the parent through pId, and the save names SYS as the parent
        // object.
        child.put("pId", parent);
        String id = save(child, "masterObjectParentId", SYS).path("id").asText();
        assertThat(items(id)).containsOnlyKeys(run + "A");

        // Deleting by pIds removes the headers under parent, not parent itself.
        JsonNode answer = call("CommonMasterDetailF02BLogic", Map.of("pIds", parent, "masterObjectId", SYS));

        assertThat(answer.path("responseCode").asText()).as(answer.toString()).isEqualTo("100");
        assertThat(registered(id)).isZero();
        assertThat(registered(parent)).isEqualTo(1);
        assertThat(stored(id)).isZero();
        assertThat(stored(parent)).isEqualTo(1);
        assertThat(items(id)).isEmpty();
    }

    @Test
    void childDetailReturnsTheItemsOfOneHeaderThatPassTheCallersFilter() throws Exception {
        String id = saveNew(run + "H", run + "A1", run + "B1");
        // This header's item also matches the filter below, so its absence from the answer shows
        // the query is limited to objectDataId's items.
        saveNew(run + "K", run + "A2");

        // filter is an SQL condition on the alias t1, and the run prefix keeps it to this test's
        // codes.
        JsonNode answer = call("CommonChildDetailBLogic", Map.of("objectDataId", id,
                "objectIds", List.of(Map.of("objectId", ITEM)),
                "objFields", List.of(Map.of("name", "id"), Map.of("name", "code")),
                "filter", "t1.code LIKE '" + run + "A%'"));

        assertThat(answer.path("data")).as(answer.toString()).extracting(row -> row.path("code").asText()).containsExactly(run + "A1");

        // A header without items must still answer data as an array: path on a missing field gives
        // a node that is not an array, so isArray fails in that case.
        answer = call("CommonChildDetailBLogic", Map.of("objectDataId", saveNew(run + "E"),
                "objectIds", List.of(Map.of("objectId", ITEM)), "objFields", List.of(Map.of("name", "id"))));
        assertThat(answer.path("data").isArray()).as(answer.toString()).isTrue();
        assertThat(answer.path("data")).isEmpty();
    }

    @Test
    void childDetailTakesAQuoteInAnIdAsPartOfTheValue() throws Exception {
        String parent = "it's-" + run;
        // The row is inserted directly because its pId is not a real header; the quote in the pId
        // is the point of the test.
        jdbcTemplate.update("INSERT INTO " + ITEM_TABLE + " (id, pId, name, code) VALUES (?, ?, '甲', ?)", uuid(), parent, run + "Q");
        try {
            JsonNode answer = call("CommonChildDetailBLogic", Map.of("objectDataId", parent,
                    "objectIds", List.of(Map.of("objectId", ITEM)), "objFields", List.of(Map.of("name", "code"))));
            // Finding the row shows that the quoted id was matched as a value.
            assertThat(answer.path("data")).as(answer.toString()).extracting(row -> row.path("code").asText()).containsExactly(run + "Q");

            // A quote inside an object id answers the same message as an unknown object id (see
            // deleteAndChildDetailMistakesAnswerTheirMessages).
            assertThat(error(call("CommonChildDetailBLogic", Map.of("objectDataId", parent,
                    "objectIds", List.of(Map.of("objectId", "it's")), "objFields", List.of(Map.of("name", "id"))))))
                    .isEqualTo("CommonChildDetailReqtM01MSG02");
        } finally {
            jdbcTemplate.update("DELETE FROM " + ITEM_TABLE + " WHERE pId = ?", parent);
        }
    }

    @Test
    void childDetailOverTwoLevelsWhoseFirstLevelHasNoRowsAnswersAnEmptyList() throws Exception {
        // The random objectDataId has no sysDictionary rows at the first level, so the second
        // level has nothing to start from.
        JsonNode answer = call("CommonChildDetailBLogic", Map.of("objectDataId", uuid(),
                "objectIds", List.of(Map.of("objectId", SYS), Map.of("objectId", ITEM)), "objFields", List.of(Map.of("name", "id"))));

        assertThat(answer.path("responseCode").asText()).as(answer.toString()).isEqualTo("100");
        assertThat(answer.path("data")).isEmpty();
    }

    @Test
    void f01RulesAnswerTheirMessagesAndSaveNothing() throws Exception {
        // a master object id that is not defined
        assertThat(error(call("CommonMasterDetailF01BLogic", Map.of("data", Map.of(ITEM, Map.of())), "masterObjectId", uuid())))
                .isEqualTo("CommonMasterDetailF01ReqtM01MSG04");
        // no data for the master object
        assertThat(error(call("CommonMasterDetailF01BLogic", Map.of("data", Map.of(ITEM, Map.of())), "masterObjectId", SYS)))
                .isEqualTo("CommonMasterDetailF01ReqtM01MSG05");
        // an item that fails its own validation: the row number counts from 1, and the header is rolled back
        ObjectNode invalid = header(run + "H", run + "A", "");
        JsonNode answer = save(invalid);
        assertThat(error(answer)).isEqualTo("CommonMasterDetailF01ReqtM01MSG01");
        assertThat(answer.path("messageList").path(0).path("message").asText()).contains("第2行");
        // No header with this code exists, which shows that the header insert was rolled back
        // along with the failing item.
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + SYS_TABLE + " WHERE code = ?", Integer.class, run + "H")).isZero();
        // an item with an id under a new header
        ObjectNode withId = header(run + "H", run + "A");
        ((ObjectNode) withId.path("detail").path(ITEM).path(0)).put("id", uuid());
        // Only the item carries an id, so the header is new and MSG09 is expected.
        assertThat(error(save(withId))).isEqualTo("CommonMasterDetailF01ReqtM01MSG09");
        // a parent row that does not exist, and one of another object
        ObjectNode orphan = header(run + "H");
        // No row has this random pId, so the parent lookup answers MSG13.
        orphan.put("pId", uuid());
        assertThat(error(save(orphan, "masterObjectParentId", SYS))).isEqualTo("CommonMasterDetailF01ReqtM01MSG13");
        // The parent row now exists but belongs to sysDictionary, while the request names ITEM as
        // the parent object, so MSG14 is expected.
        orphan.put("pId", saveNew(run + "P"));
        assertThat(error(save(orphan, "masterObjectParentId", ITEM))).isEqualTo("CommonMasterDetailF01ReqtM01MSG14");
    }

    @Test
    void deleteAndChildDetailMistakesAnswerTheirMessages() throws Exception {
        // Neither id nor pIds is given.
        assertThat(error(call("CommonMasterDetailF02BLogic", Map.of("masterObjectId", SYS))))
                .isEqualTo("CommonMasterDetailF02ReqtM01MSG06");
        // The id is random and the master object id names no object; MSG01 is expected.
        assertThat(error(call("CommonMasterDetailF02BLogic", Map.of("id", uuid(), "masterObjectId", uuid()))))
                .isEqualTo("CommonMasterDetailF02ReqtM01MSG01");
        assertThat(error(call("CommonChildDetailBLogic", Map.of("objectDataId", uuid(),
                "objectIds", List.of(Map.of("objectId", uuid())), "objFields", List.of(Map.of("name", "id"))))))
                .isEqualTo("CommonChildDetailReqtM01MSG02");
        // objectIds is left out, so bean validation answers with its NotEmpty key.
        assertThat(error(call("CommonChildDetailBLogic", Map.of("objectDataId", uuid()))))
                .isEqualTo("CommonChildDetailReqtM01.objectIds.NotEmpty");
    }
}
