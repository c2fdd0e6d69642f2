/*
 * Serializable pair of a field name and an expression string, with accessors, equals and hashCode
 * generated by Lombok.
 */
package com.ixdezo.pai.core.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 查询字段（字段名及其表达式）
 */
@Data
public class CommonRelationQueryFilterVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 字段名 */
    private String name;

    /** 表达式 */
    private String exp;
}
