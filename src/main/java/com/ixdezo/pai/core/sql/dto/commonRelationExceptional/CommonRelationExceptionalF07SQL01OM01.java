/*
 * Output holding a single relation table name.
 */
package com.ixdezo.pai.core.sql.dto.commonRelationExceptional;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonRelationExceptionalF07SQL01OM01 implements Serializable {
    private static final long serialVersionUID = -294377745413475336L;

    /** 关系表名 */
    private String tableName;
}
