/*
 * Reads the current caller from two separate per-thread sources: the Spring Security context for
 * the user name and roles, and BLContext for the employee id. When no authentication or detail is
 * set, the methods return null or an empty list instead of throwing.
 */
package com.ixdezo.pai.core.common.security;

import com.ixdezo.pai.core.common.domain.PaiCoreUserDetail;
import com.ixdezo.pai.core.context.BLContext;
import com.ixdezo.pai.core.util.BizCommonConstant;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前用户信息工具
 */
public class SecurityUtils {

    private static final String ROLE_PREFIX = "ROLE_";

    /**
     * 当前登录用户名，未登录时返回 null
     */
    public static String getCurrentUserLogin() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        if (authentication == null) {
            return null;
        }
        // A UserDetails principal gives its user name and a String principal is returned as is;
        // any other principal type yields null.
        if (authentication.getPrincipal() instanceof UserDetails) {
            return ((UserDetails) authentication.getPrincipal()).getUsername();
        }
        if (authentication.getPrincipal() instanceof String) {
            return (String) authentication.getPrincipal();
        }
        return null;
    }

    /**
     * 当前员工ID（BLContext 的 paiCoreUserDetail）
     */
    public static String getCurrentEmpId() {
        // Whatever is stored under PAI_CORE_USER_DETAIL must be a PaiCoreUserDetail, since any
        // other type throws ClassCastException here.
        PaiCoreUserDetail detail = (PaiCoreUserDetail) BLContext.getValue(BizCommonConstant.PAI_CORE_USER_DETAIL);
        return detail == null ? null : detail.getEmployeeId();
    }

    /**
     * 当前用户的角色（ROLE_ 开头的权限）
     */
    public static List<String> getGrantedAuthority() {
        List<String> roles = new ArrayList<>();
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        if (authentication == null) {
            return roles;
        }
        for (GrantedAuthority authority : authentication.getAuthorities()) {
            // Only ROLE_-prefixed authorities are kept, with the prefix left on, e.g. ROLE_ADMIN
            // is returned while an authority without the prefix is dropped.
            if (authority.getAuthority() != null && authority.getAuthority().startsWith(ROLE_PREFIX)) {
                roles.add(authority.getAuthority());
            }
        }
        return roles;
    }
}
