/*
 * Serializable rule made of a key, a string value and two nullable Integer counts; Lombok @Data
 * generates accessors, equals, hashCode and toString, so instances with null counts still compare
 * safely.
 */
package com.ixdezo.pai.core.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

/**
 * 属性规则（required、length、lengthMax ...）
 */
@ApiModel(description = "属性规则")
@Data
public class CommonRule implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 规则 */
    private String key;

    /** 规则值 */
    private String value;

    /** 整数位数（digits） */
    private Integer intNum;

    /** 小数位数（digits） */
    private Integer digitNum;
}
