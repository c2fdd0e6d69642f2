/*
 * Custom URL rule that groups roles and path patterns with a pass flag. Both lists start empty, so
 * a rule loaded without roles or paths holds empty lists rather than null.
 */
package com.ixdezo.pai.core.common.config.antMatcherRule;

import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义URL过滤规则
 */
@Data
public class CustomAntMatchRuleVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 规则ID */
    private String id;

    /** 是否通过 */
    private boolean ifPass;

    /** 角色 */
    private List<String> roles = new ArrayList<>();

    /** 路径 */
    private List<CustomAntMatchRulePathVO> paths = new ArrayList<>();

    /**
     * Because this getter exists, Lombok generates no isIfPass, so bean tools see the property
     * ifPass through getIfPass.
     */
    public boolean getIfPass() {
        return ifPass;
    }
}
