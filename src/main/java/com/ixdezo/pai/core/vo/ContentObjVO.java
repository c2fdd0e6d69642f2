/*
 * Serializable pair of a path and a value, both strings, with accessors, equals, hashCode and
 * toString generated by Lombok.
 */
package com.ixdezo.pai.core.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 表单数据展开后的一个值（路径及其值）
 */
@Data
public class ContentObjVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 路径（不含NebulogyForm） */
    private String path;

    /** 值 */
    private String value;

}
