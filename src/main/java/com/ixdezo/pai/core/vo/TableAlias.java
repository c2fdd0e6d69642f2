/*
 * Serializable pair of a table name and its alias, with Lombok-generated accessors, equals,
 * hashCode and toString.
 */
package com.ixdezo.pai.core.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * SQL中的表名及其别名
 */
@Data
public class TableAlias implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 表名 */
    private String tableName;

    /** 别名 */
    private String alias;
}
