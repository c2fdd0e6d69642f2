/*
 * Carries an exceptional-relation ID, a name, a relation namespace and an exceptional-relation
 * table name as one serializable value, with Lombok-generated accessors and field-by-field
 * equality.
 */
package com.ixdezo.pai.core.sql.dto.commonRelationExceptional;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonRelationExceptionalF07SQL03IM01 implements Serializable {

    private static final long serialVersionUID = -294377745413475336L;
    /**
     * 例外関係ID
     */
    private String relationExceptionalId;
    /**
     * 名称
     */
    private String name;
    /**
     * 関係名前空間
     */
    private String relationNamespace;
    /**
     * 例外関係表名
     */
    private String relationExceptionalTableName;
}
