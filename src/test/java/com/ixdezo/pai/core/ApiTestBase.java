/*
 * Abstract base for integration tests that boots the full Spring Boot application with the test
 * profile and a MockMvc. Subclasses invoke jobs through call, which POSTs JSON to
 * /api/{bLogicName}, requires HTTP 200 and parses the reply into a JsonNode. They can use
 * jdbcTemplate to prepare or verify database rows. Spring's test context cache reuses the context
 * for every subclass with the same configuration.
 */
package com.ixdezo.pai.core;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import java.nio.charset.StandardCharsets;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * One Spring context for all tests: jobs are called as a caller calls them, POST /api/{bLogicName}.
 */
@SpringBootTest
@AutoConfigureMockMvc
@ActiveProfiles("test")
public abstract class ApiTestBase {

    @Autowired
    protected MockMvc mockMvc;

    @Autowired
    protected JdbcTemplate jdbcTemplate;

    @Autowired
    protected ObjectMapper objectMapper;

    /**
     * POST a JSON body to a job; params are name/value pairs sent as request parameters.
     */
    protected JsonNode call(String bLogicName, Object body, String... params) throws Exception {
        MockHttpServletRequestBuilder request = post("/api/" + bLogicName)
                .contentType(MediaType.APPLICATION_JSON)
                .content(body instanceof String ? (String) body : objectMapper.writeValueAsString(body));
        // Parameters are consumed in pairs, and a trailing odd element is ignored: ("a", "1", "b")
        // sends only a=1.
        for (int i = 0; i + 1 < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        // Any status other than 200 fails the test before the body is read; the body is decoded as
        // UTF-8 regardless of the charset the response declares.
        String response = mockMvc.perform(request).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        // readTree throws when the response is not JSON, such as a file download.
        return objectMapper.readTree(response);
    }
}
