/*
 * Path and method pair nested inside a CustomAntMatchRuleVO's paths list.
 */
package com.ixdezo.pai.core.common.config.antMatcherRule;

import lombok.Data;

import java.io.Serializable;

/**
 * 自定义URL过滤规则的路径和方法（方法为空时匹配全部）
 */
@Data
public class CustomAntMatchRulePathVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** ant风格路径 */
    private String path;

    /** 请求方法 */
    private String method;
}
