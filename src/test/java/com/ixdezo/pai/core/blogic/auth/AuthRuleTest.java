/*
 * Shows that a path refused to callers without a token answers once a matching rule is pushed onto
 * the Redis metadata list, and is refused again once that rule is removed.
 */
package com.ixdezo.pai.core.blogic.auth;

import com.ixdezo.pai.core.common.config.metadataMatcherRule.MetadataMatcherConsts;
import com.ixdezo.pai.core.common.config.metadataMatcherRule.MetadataMatcherRuleVo;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * URL rules: the test ant rule (ifPass: false) on POST /api/ClientF05BLogic refuses callers without a token;
 * a Redis metadata rule for that path and method opens it.
 */
class AuthRuleTest extends AuthTestBase {

    @Autowired
    private RedisTemplate<Object, Object> redisTemplate;

    @Test
    void redisMetadataRuleOpensAPathTheAntRuleBlocks() throws Exception {
        Map<String, String> body = Map.of("appId", "no-such-app");
        // With no rule in Redis, the anonymous call stops at 401 before the job runs.
        assertThat(callAs(null, "ClientF05BLogic", body).getStatus()).isEqualTo(401);

        MetadataMatcherRuleVo rule = new MetadataMatcherRuleVo();
        rule.setPath("/api/ClientF05BLogic");
        // Both methods are listed so the rule covers the POST that callAs sends.
        rule.setMethod("GET,POST");
        redisTemplate.opsForList().rightPush(MetadataMatcherConsts.METADATA_REDIS_KEY, rule);
        try {
            // The message key shows that the job itself ran and answered for the unknown app.
            assertThat(json(callAs(null, "ClientF05BLogic", body)).at("/messageList/0/key").asText()).isEqualTo("ClientTESTMSG01");
        } finally {
            // Removing the rule in finally keeps it off the shared Redis list even when the
            // assertion fails, and count 0 removes every equal entry.
            redisTemplate.opsForList().remove(MetadataMatcherConsts.METADATA_REDIS_KEY, 0, rule);
        }
        assertThat(callAs(null, "ClientF05BLogic", body).getStatus()).isEqualTo(401);
    }
}
