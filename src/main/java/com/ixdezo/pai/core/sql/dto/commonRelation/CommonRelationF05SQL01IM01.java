/*
 * Names a relation by its ID and the attribute on it to update, as the input to one SQL statement.
 */
package com.ixdezo.pai.core.sql.dto.commonRelation;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonRelationF05SQL01IM01 implements Serializable {
    private static final long serialVersionUID = -294377745413475336L;
    /**
     * 关系ID
     */
    private String relationId;
    /**
     * 需要更新的关系所属属性名
     */
    private String attrName;

}
