/*
 * Exercises the sys_dic jobs through call(): entries are inserted under a pid unique to the test,
 * listed with paging in orderIndex order, updated partially and deleted by dicId. The AfterEach
 * deletes every row of that pid.
 */
package com.ixdezo.pai.core.blogic.dict;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.ApiTestBase;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.util.Map;
import java.util.UUID;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * CommonDicF01..F04 over HTTP: insert, paged list, update (F03) and delete by dicId (F02).
 */
class CommonDicTest extends ApiTestBase {

    /**
     * Random per instance, so a list by pid sees only this test's entries.
     */
    private final String pid = UUID.randomUUID().toString();

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update("DELETE FROM sys_dic WHERE pid = ?", pid);
    }

    private String insert(String name, int order) throws Exception {
        // ni is N plus the order, so the row inserted with order 1 has ni N1, which the update
        // check expects to stay.
        JsonNode inserted = call("CommonDicF01BLogic", Map.of("dicNm", name, "pid", pid, "ni", "N" + order, "orderIndex", order));
        assertThat(inserted.get("result").asInt()).isEqualTo(1);
        return inserted.get("id").asText();
    }

    @Test
    void insertedEntriesAreListedPagedInOrder() throws Exception {
        // Inserted in the order 1, 3, 2, so the list has to sort by orderIndex to put 二 second.
        String first = insert("一", 1);
        insert("三", 3);
        insert("二", 2);

        // Page 1 of size 2 over 3 rows gives total 3, pages = ceil(3/2) = 2, and the rows with
        // orderIndex 1 and 2.
        JsonNode page = call("CommonDicF04BLogic", Map.of("pid", pid), "pageNum", "1", "pageSize", "2");
        assertThat(page.at("/pageControllerInfo/total").asLong()).isEqualTo(3);
        assertThat(page.at("/pageControllerInfo/pages").asInt()).isEqualTo(2);
        assertThat(page.get("empList")).hasSize(2);
        assertThat(page.at("/empList/0/dicId").asText()).isEqualTo(first);
        assertThat(page.at("/empList/1/dicNm").asText()).isEqualTo("二");
        assertThat(page.at("/empList/0/createdDate").isNull()).isFalse();
    }

    @Test
    void f03UpdatesTheGivenFieldsAndF02DeletesByDicId() throws Exception {
        String id = insert("旧", 1);
        String other = insert("别的", 2);

        // Only dicId and dicNm are sent, and the other columns keep their values.
        assertThat(call("CommonDicF03BLogic", Map.of("dicId", id, "dicNm", "新")).get("result").asInt()).isEqualTo(1);
        JsonNode updated = call("CommonDicF04BLogic", Map.of("dicId", id));
        assertThat(updated.at("/empList/0/dicNm").asText()).isEqualTo("新");
        assertThat(updated.at("/empList/0/ni").asText()).as("fields not sent are kept").isEqualTo("N1");

        // After deleting one of the two rows, the list by pid holds only the other.
        assertThat(call("CommonDicF02BLogic", Map.of("dicId", id)).get("result").asInt()).isEqualTo(1);
        JsonNode left = call("CommonDicF04BLogic", Map.of("pid", pid));
        assertThat(left.get("empList")).hasSize(1);
        assertThat(left.at("/empList/0/dicId").asText()).isEqualTo(other);
    }
}
