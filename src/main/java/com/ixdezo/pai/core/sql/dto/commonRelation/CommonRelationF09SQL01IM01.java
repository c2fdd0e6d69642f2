/*
 * Input naming one relation by its primary key.
 */
package com.ixdezo.pai.core.sql.dto.commonRelation;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonRelationF09SQL01IM01 implements Serializable {
    private static final long serialVersionUID = -294377745413475336L;

    /** 关系主键Id */
    private String id;

}
