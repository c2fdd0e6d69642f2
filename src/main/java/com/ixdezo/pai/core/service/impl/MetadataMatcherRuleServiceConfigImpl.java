/*
 * Grants token-free access when the request path and method match a rule stored in a Redis list
 * under MetadataMatcherConsts.METADATA_REDIS_KEY. Rules are read one at a time by index, and the
 * first match returns true. An empty list, no match or any exception falls back to requiring an
 * authenticated, non-anonymous user. The inherited DenyAllPermissionEvaluator methods always deny.
 */
package com.ixdezo.pai.core.service.impl;

import com.ixdezo.pai.core.common.config.metadataMatcherRule.MetadataMatcherConsts;
import com.ixdezo.pai.core.common.config.metadataMatcherRule.MetadataMatcherRuleVo;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.security.access.PermissionEvaluator;
import org.springframework.security.access.expression.DenyAllPermissionEvaluator;
import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.stereotype.Service;
import org.springframework.util.AntPathMatcher;
import org.springframework.util.PathMatcher;

/**
 * 元数据校验类
 */
@Service
public class MetadataMatcherRuleServiceConfigImpl extends DenyAllPermissionEvaluator implements PermissionEvaluator {

    private static final Logger log = LoggerFactory.getLogger(MetadataMatcherRuleServiceConfigImpl.class);

    @Autowired
    private RedisTemplate redisTemplate;

    public boolean hasPermission(HttpServletRequest request, Authentication authentication) {
        try {
            // A missing key reports size 0, so having no rules means only the default
            // authentication check applies.
            long size = redisTemplate.opsForList().size(MetadataMatcherConsts.METADATA_REDIS_KEY);
            if (size < 1) {
                // 未发现元数据规则,按照初始流程处理
                return authentication.isAuthenticated() && !(authentication instanceof AnonymousAuthenticationToken);
            }
            // 允许进行校验
            // Ant [pattern] 风格的路径匹配策略
            PathMatcher antPathMatcher = new AntPathMatcher();
            String requestUrlPath = request.getRequestURI();
            String requestMethod = request.getMethod();
            for (int i = 0; i < size; i++) {
                // Each index call is a separate Redis round trip. If the list shrinks after size
                // was read, an index past the end yields null, which the null check skips.
                MetadataMatcherRuleVo matcherRuleVo = (MetadataMatcherRuleVo) redisTemplate.opsForList().index(MetadataMatcherConsts.METADATA_REDIS_KEY, i);
                if (matcherRuleVo != null && StringUtils.isNotBlank(matcherRuleVo.getPath())) {
                    if (antPathMatcher.match(matcherRuleVo.getPath(), requestUrlPath)) {
                        // The method match is a case-insensitive substring test, so a rule method
                        // such as "GET,POST" admits both. A rule with a null method throws here
                        // and ends in the catch block.
                        if (matcherRuleVo.getMethod().toLowerCase().contains(requestMethod.toLowerCase())) {
                            log.debug("接口url[{}],method=[{}]进行免token访问!", requestUrlPath, requestMethod);
                            return true;
                        }
                    }
                }
            }
            // 未发现元数据规则,按照初始流程处理
            return authentication.isAuthenticated() && !(authentication instanceof AnonymousAuthenticationToken);
        } catch (Exception ex) {
            // Any failure falls back to the authenticated, non-anonymous check instead of granting
            // access.
            log.error("元数据免token 验证出现问题=", ex);
            return authentication.isAuthenticated() && !(authentication instanceof AnonymousAuthenticationToken);
        }
    }
}
