/*
 * Holds one result row of a SQL statement: the relation's stored XML in relationXml.
 */
package com.ixdezo.pai.core.sql.dto.commonRelation;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonRelationF05SQL01OM01 implements Serializable {
    private static final long serialVersionUID = -294377745413475336L;
    /**
     * 原关系XML
     */
    private String relationXml;

}
