/*
 * One path and method rule element, where method is a single string even when it names several
 * methods.
 */
package com.ixdezo.pai.core.common.config.metadataMatcherRule;

import lombok.Data;

import java.io.Serializable;

/**
 * 元数据免token规则（Redis 列表 MetadataMatcherKEY 的元素）
 */
@Data
public class MetadataMatcherRuleVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** ant风格路径 */
    private String path;

    /** 请求方法（可多个） */
    private String method;
}
