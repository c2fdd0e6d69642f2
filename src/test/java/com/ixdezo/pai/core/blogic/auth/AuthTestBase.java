/*
 * Shared setup for the auth tests: it makes run-unique ids, inserts users, roles and employee-role
 * links, asks /oauth/token for tokens as the test client, and posts to /api jobs with or without a
 * bearer token. Every row it writes carries marker. removeRows deletes those rows after each test,
 * together with the sys_token rows of this run's users and of the test client. id() and insertUser
 * share the seq counter, so ids never repeat within one instance.
 */
package com.ixdezo.pai.core.blogic.auth;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.ApiTestBase;

import org.junit.jupiter.api.AfterEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Rows of one test carry created_by = marker (tokens: the test's user ids or the test client) and are removed after it.
 */
abstract class AuthTestBase extends ApiTestBase {

    /**
     * Client id sent with HTTP basic on every token request; removeRows also deletes all sys_token
     * rows of this client.
     */
    static final String CLIENT_ID = "auth-test-client";

    @Autowired
    PasswordEncoder passwordEncoder;

    /**
     * First 8 characters of a random UUID, shared by every id and by the marker of one instance,
     * so rows of different runs stay apart.
     */
    final String run = UUID.randomUUID().toString().substring(0, 8);

    final String marker = "authtest-" + run;

    /**
     * Counter behind id(), raised before use so the first id ends in -1.
     */
    private int seq;

    @AfterEach
    void removeRows() {
        for (String table : new String[]{"sys_user", "sys_role", "sys_User_Role", "sys_client", "sys_scope",
                "sys_clientScope", "sys_data_auth_config"}) {
            // Table names are fixed strings here, so only the marker is bound as a parameter.
            jdbcTemplate.update("DELETE FROM " + table + " WHERE created_by = ?", marker);
        }
        // Token rows are matched by the u-run prefix of user ids from id("u") or by the test
        // client; with run abcd1234 the pattern u-abcd1234% matches u-abcd1234-1, u-abcd1234-2 and
        // so on.
        jdbcTemplate.update("DELETE FROM sys_token WHERE user_id LIKE ? OR client_id = ?", "u-" + run + "%", CLIENT_ID);
    }

    String id(String prefix) {
        // Example: with run abcd1234, id("e") gives e-abcd1234-1, and a following id("r") gives
        // r-abcd1234-2.
        return prefix + "-" + run + "-" + (++seq);
    }

    /** user named u-run-n (id the same, employee e-run-n) holding ROLE_ + each code; returns the user name */
    String insertUser(String password, String... roleCodes) {
        String userId = id("u");
        // Swaps the leading u for e, so u-abcd1234-3 becomes employee e-abcd1234-3; the employeeId
        // claim checks rely on this.
        String empId = "e" + userId.substring(1);
        // The password is stored encoded with the application's PasswordEncoder so that the
        // password grant can match it.
        jdbcTemplate.update("INSERT INTO sys_user (id, user_name, password, emp_id, created_by) VALUES (?, ?, ?, ?, ?)",
                userId, userId, passwordEncoder.encode(password), empId, marker);
        insertRoles(empId, roleCodes);
        return userId;
    }

    void insertRoles(String empId, String... roleCodes) {
        for (String code : roleCodes) {
            String roleId = id("r");
            // role_name is the code plus " name", which the list and data-auth checks expect.
            jdbcTemplate.update("INSERT INTO sys_role (id, role_code, role_name, created_by) VALUES (?, ?, ?, ?)",
                    roleId, code, code + " name", marker);
            jdbcTemplate.update("INSERT INTO sys_User_Role (id, employee_obj_id, role_id, created_by) VALUES (?, ?, ?, ?)",
                    id("ur"), empId, roleId, marker);
        }
    }

    /** POST /oauth/token as the test client; params are name/value pairs */
    MockHttpServletResponse token(HttpHeaders headers, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post("/oauth/token").with(httpBasic(CLIENT_ID, "auth-test-secret"));
        if (headers != null) {
            request.headers(headers);
        }
        // Pairs are read two at a time; a trailing odd name is dropped.
        for (int i = 0; i + 1 < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return mockMvc.perform(request).andReturn().getResponse();
    }

    String passwordToken(String userName, String password) throws Exception {
        MockHttpServletResponse response = token(null, "grant_type", "password", "username", userName, "password", password);
        assertThat(response.getStatus()).isEqualTo(200);
        // The access_token field of the token answer is the JWT itself.
        return objectMapper.readTree(response.getContentAsString()).get("access_token").asText();
    }

    JsonNode claims(String jwt) throws Exception {
        // Decodes the middle (payload) part of the JWT with the URL-safe Base64 decoder; the
        // signature is not checked here.
        return objectMapper.readTree(Base64.getUrlDecoder().decode(jwt.split("\\.")[1]));
    }

    /** POST /api/{bLogicName} with a bearer token (none when null) */
    MockHttpServletResponse callAs(String token, String bLogicName, Object body) throws Exception {
        MockHttpServletRequestBuilder request = post("/api/" + bLogicName).contentType(MediaType.APPLICATION_JSON)
                .content(objectMapper.writeValueAsString(body));
        if (token != null) {
            request.header(HttpHeaders.AUTHORIZATION, "Bearer " + token);
        }
        MockHttpServletResponse response = mockMvc.perform(request).andReturn().getResponse();
        // Sets UTF-8 so that reading the content keeps the Chinese messages intact.
        response.setCharacterEncoding(StandardCharsets.UTF_8.name());
        return response;
    }

    JsonNode json(MockHttpServletResponse response) throws Exception {
        // Fails the test on any status but 200 before parsing the body.
        assertThat(response.getStatus()).isEqualTo(200);
        return objectMapper.readTree(response.getContentAsString(StandardCharsets.UTF_8));
    }
}
