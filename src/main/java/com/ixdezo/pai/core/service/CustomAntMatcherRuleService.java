package com.ixdezo.pai.core.service;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.core.Authentication;

/**
 * 自定义路径匹配规则service
 */
public interface CustomAntMatcherRuleService {

    /**
     * 自定义路径规则匹配
     * @param request
     * @param authentication
     * @return
     */
    boolean hasPermission(HttpServletRequest request, Authentication authentication);

}
