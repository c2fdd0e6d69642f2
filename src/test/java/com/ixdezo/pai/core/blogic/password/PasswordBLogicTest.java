/*
 * Drives the password jobs through the request helpers of ApiTestBase. It encodes a raw password
 * and checks raw text against the hash. It also shows how the endpoint answers a failed
 * validation, a call with no token and a job name that does not exist.
 */
package com.ixdezo.pai.core.blogic.password;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.ApiTestBase;

import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

class PasswordBLogicTest extends ApiTestBase {

    @Test
    void encodedPasswordMatchesOnlyTheRawOne() throws Exception {
        // The hash made here is passed back to PasswordMatchesBLogic below, so both jobs must
        // agree on its format; $2a$ is the BCrypt prefix.
        JsonNode encoded = call("PasswordEncoderBLogic", Map.of("rawPassword", "secret"));
        assertThat(encoded.get("responseCode").asText()).isEqualTo("100");
        String hash = encoded.get("encodedPassword").asText();
        assertThat(hash).startsWith("$2a$");

        assertThat(call("PasswordMatchesBLogic", Map.of("rawPassword", "secret", "encodedPassword", hash))
                .get("result").asBoolean()).isTrue();
        // A different raw password against the same hash must answer false, so a match that always
        // succeeded would fail the test.
        assertThat(call("PasswordMatchesBLogic", Map.of("rawPassword", "other", "encodedPassword", hash))
                .get("result").asBoolean()).isFalse();
    }

    @Test
    void missingRawPasswordAnswers300WithItsMessage() throws Exception {
        // An empty body fails the NotBlank rule on rawPassword. The message key joins the request
        // class, the field and the constraint with dots.
        JsonNode result = call("PasswordEncoderBLogic", Map.of());
        assertThat(result.get("responseCode").asText()).isEqualTo("300");
        assertThat(result.at("/messageList/0/key").asText())
                .isEqualTo("com.ixdezo.pai.core.blogic.dto.password.PasswordEncoderReqtM01.rawPassword.NotBlank");
        assertThat(result.at("/messageList/0/message").asText()).isEqualTo("密码明文不能为空。");
    }

    @Test
    void noTokenAndNoOpenRuleIsRefused() throws Exception {
        // A GET with no token, for a job that has no open rule, is refused with 401.
        mockMvc.perform(get("/api/PasswordEncoderBLogic")).andExpect(status().isUnauthorized());
    }

    @Test
    void unknownJobIsNotFound() throws Exception {
        // An unknown job name gives HTTP 404 rather than a 300 answer in the body.
        mockMvc.perform(post("/api/NoSuchBLogic").contentType("application/json").content("{}"))
                .andExpect(status().isNotFound());
    }
}
