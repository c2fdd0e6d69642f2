/*
 * Passes an object type ID as the only input parameter of one SQL statement.
 */
package com.ixdezo.pai.core.sql.dto.commonRelation;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonRelationF08SQL01IM01 implements Serializable {
    private static final long serialVersionUID = -294377745413475336L;
    /**
     * 对象类型ID
     */
    private String objectTypeId;

}
