/*
 * Drives the token endpoint and the token jobs end to end. A password grant yields a JWT whose
 * claims carry the user, its ROLE_ authorities and its employee, and whose jti keys a saved
 * sys_token row; that token opens ClientF05BLogic until TokenF06BLogic deletes it. Wrong
 * credentials get invalid_grant, and a client_credentials token is saved under the client with the
 * enableFlag header value. The token jobs save, count and delete tokens, and the row saved with
 * enableFlag 0 is the one the deletes leave.
 */
package com.ixdezo.pai.core.blogic.auth;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.common.security.ITokenManager;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.mock.web.MockHttpServletResponse;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * /oauth/token (password, client_credentials), the saved tokens (sys_token) and the token jobs.
 */
class AuthTokenTest extends AuthTestBase {

    @Autowired
    private ITokenManager mysqlTokenManager;

    @Test
    void passwordTokenOpensAGuardedJobUntilItIsDeleted() throws Exception {
        String user = insertUser("pw-1", "authA" + run, "authB" + run);
        String appId = id("app");
        jdbcTemplate.update("INSERT INTO sys_client (id, app_id, app_secret, app_avatar, created_by) VALUES (?, ?, 'sec', 'a.png', ?)",
                id("c"), appId, marker);
        // Before any token exists the job answers 401, the same answer the end of the test expects
        // after the token is deleted.
        assertThat(callAs(null, "ClientF05BLogic", Map.of("appId", appId)).getStatus()).isEqualTo(401);

        String token = passwordToken(user, "pw-1");
        JsonNode claims = claims(token);
        assertThat(claims.get("user_name").asText()).isEqualTo(user);
        // Each role code is expected as ROLE_ plus the code, quoted inside the authorities array.
        assertThat(claims.get("authorities").toString()).contains("\"ROLE_authA" + run + "\"", "\"ROLE_authB" + run + "\"");
        assertThat(claims.at("/paiCoreUserDetail/userId").asText()).isEqualTo(user);
        assertThat(claims.at("/paiCoreUserDetail/employeeId").asText()).isEqualTo("e" + user.substring(1));
        // The jti claim is the token_id of the saved row; a password token is stored with the user
        // id, no client id, and the full JWT as token_value.
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM sys_token WHERE token_id = ?", claims.get("jti").asText());
        assertThat(row).containsEntry("user_id", user).containsEntry("client_id", null).containsEntry("token_value", token);
        // Cast through Number so the check does not depend on which integer type the column maps
        // to.
        assertThat(((Number) row.get("enable_flag")).intValue()).isEqualTo(1);

        JsonNode client = json(callAs(token, "ClientF05BLogic", Map.of("appId", appId)));
        assertThat(client.get("responseCode").asText()).isEqualTo("100");
        assertThat(client.get("appSecret").asText()).isEqualTo("sec");
        JsonNode unknown = json(callAs(token, "ClientF05BLogic", Map.of("appId", "no-such-app")));
        // responseCode 300 with a message is how the job reports a business error while HTTP still
        // answers 200, which json() has checked.
        assertThat(unknown.get("responseCode").asText()).isEqualTo("300");
        assertThat(unknown.at("/messageList/0/key").asText()).isEqualTo("ClientTESTMSG01");
        assertThat(unknown.at("/messageList/0/message").asText()).isEqualTo("应用[no-such-app]不存在。");

        // TokenF06BLogic deletes the row by token value and answers 1; after that the same bearer
        // token gets 401, so the token stops working once its row is gone.
        assertThat(call("TokenF06BLogic", Map.of("tokenValue", token)).get("result").asInt()).isEqualTo(1);
        assertThat(callAs(token, "ClientF05BLogic", Map.of("appId", appId)).getStatus()).isEqualTo(401);
    }

    @Test
    void wrongPasswordAndUnknownUserAreRefused() throws Exception {
        String user = insertUser("pw-2", "authA" + run);
        MockHttpServletResponse wrong = token(null, "grant_type", "password", "username", user, "password", "other");
        // A wrong password and an unknown user both answer 400 with invalid_grant, so the response
        // does not tell which of the two failed.
        assertThat(wrong.getStatus()).isEqualTo(400);
        assertThat(wrong.getContentAsString()).contains("invalid_grant");
        MockHttpServletResponse unknown = token(null, "grant_type", "password", "username", "no-such-user", "password", "pw-2");
        assertThat(unknown.getStatus()).isEqualTo(400);
        assertThat(unknown.getContentAsString()).contains("invalid_grant");

        // UserF05BLogic reports an unknown user name as message UserMSG04; for a known user it
        // answers the employee id.
        JsonNode answer = call("UserF05BLogic", Map.of("userName", "no-such-user"));
        assertThat(answer.get("responseCode").asText()).isEqualTo("300");
        assertThat(answer.at("/messageList/0/key").asText()).isEqualTo("UserMSG04");
        assertThat(answer.at("/messageList/0/message").asText()).isEqualTo("用户[no-such-user]不存在。");
        assertThat(call("UserF05BLogic", Map.of("userName", user)).get("empId").asText()).isEqualTo("e" + user.substring(1));
    }

    @Test
    void clientTokenIsSavedUnderTheClientWithTheHeaderEnableFlag() throws Exception {
        HttpHeaders headers = new HttpHeaders();
        // The enableFlag request header becomes the saved row's enable_flag, checked as 0 below.
        headers.add("enableFlag", "0");
        MockHttpServletResponse response = token(headers, "grant_type", "client_credentials");
        assertThat(response.getStatus()).isEqualTo(200);
        String token = objectMapper.readTree(response.getContentAsString()).get("access_token").asText();

        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM sys_token WHERE token_id = ?", claims(token).get("jti").asText());
        assertThat(row).containsEntry("client_id", CLIENT_ID).containsEntry("user_id", null);
        assertThat(((Number) row.get("enable_flag")).intValue()).isEqualTo(0);
        // The client token still opens the job: 300 is the unknown-app answer, not a refusal.
        assertThat(json(callAs(token, "ClientF05BLogic", Map.of("appId", "x"))).get("responseCode").asText()).isEqualTo("300");
    }

    @Test
    void tokenJobsSaveCountAndDeleteOnlyDeletableTokens() throws Exception {
        String userId = id("u");
        // Saved with enableFlag 0; the returned id has 36 characters, the length of a UUID string.
        JsonNode kept = call("TokenF01BLogic", Map.of("userId", userId, "tokenId", id("jti"), "tokenValue", "v-kept", "enableFlag", 0));
        assertThat(kept.get("result").asInt()).isEqualTo(1);
        assertThat(kept.get("id").asText()).hasSize(36);
        String deletableJti = id("jti");
        // Saved without enableFlag; TokenF07BLogic then counts the one row with this token id.
        call("TokenF01BLogic", Map.of("userId", userId, "tokenId", deletableJti, "tokenValue", "v-deletable"));
        assertThat(call("TokenF07BLogic", Map.of("tokenId", deletableJti)).get("count").asInt()).isEqualTo(1);

        // TokenF05BLogic deletes by user id and answers 1, and hasToken shows the row without
        // enableFlag is gone.
        assertThat(call("TokenF05BLogic", Map.of("userId", userId)).get("result").asInt()).isEqualTo(1);
        assertThat(mysqlTokenManager.hasToken(deletableJti)).isFalse();
        // Neither of these deletes removes the row saved with enableFlag 0, so one row of the user
        // is left.
        mysqlTokenManager.deleteTokenByTokenValue("v-kept");
        mysqlTokenManager.deleteTokenByUserId(userId);
        assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM sys_token WHERE user_id = ?", Integer.class, userId)).isEqualTo(1);
    }
}
