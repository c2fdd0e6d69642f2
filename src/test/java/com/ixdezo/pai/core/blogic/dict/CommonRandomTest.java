/*
 * Checks random codes end to end. RandomUtil.getRandom returns a five-character code of letters
 * and digits that CommonRandomF02BLogic can already find, with a 36-character id. A number stored
 * through CommonRandomF01BLogic is found under the id F01 returned, and an unknown number gives a
 * missing node.
 */
package com.ixdezo.pai.core.blogic.dict;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.ApiTestBase;
import com.ixdezo.pai.core.util.RandomUtil;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * RandomUtil.getRandom() stores each new code through CommonRandomF01; CommonRandomF02 finds stored codes only.
 */
class CommonRandomTest extends ApiTestBase {

    @Autowired
    private RandomUtil randomUtil;

    @Test
    void getRandomStoresAFiveCharacterCodeThatF02Finds() throws Exception {
        String code = randomUtil.getRandom();
        assertThat(code).matches("[A-Za-z0-9]{5}");

        JsonNode found = call("CommonRandomF02BLogic", Map.of("number", code));
        assertThat(found.get("number").asText()).isEqualTo(code);
        assertThat(found.get("relationRandomId").asText()).hasSize(36);
    }

    @Test
    void f01StoresTheNumberAndF02AnswersNothingForAnUnknownOne() throws Exception {
        // nanoTime makes it unlikely that this number was stored before.
        String number = "T" + System.nanoTime();
        JsonNode stored = call("CommonRandomF01BLogic", Map.of("number", number));
        assertThat(stored.get("result").asInt()).isEqualTo(1);

        // F02 answers with the id that F01 returned for the same number.
        assertThat(call("CommonRandomF02BLogic", Map.of("number", number)).get("relationRandomId").asText())
                .isEqualTo(stored.get("id").asText());
        // For an unknown number the answer is a missing node, not an object with empty fields.
        assertThat(call("CommonRandomF02BLogic", Map.of("number", number + "x")).isMissingNode()).isTrue();
    }
}
