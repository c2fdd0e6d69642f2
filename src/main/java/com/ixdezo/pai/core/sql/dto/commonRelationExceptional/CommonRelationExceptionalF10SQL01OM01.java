/*
 * Holds the single relationExceptionalXml string a query returns; Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.ixdezo.pai.core.sql.dto.commonRelationExceptional;

import lombok.Data;

import java.io.Serializable;

/** commonRelationExceptional OM 转换数据实体 通用关系服务 */
@Data
public class CommonRelationExceptionalF10SQL01OM01 implements Serializable {
    private static final long serialVersionUID = -294377745413475336L;

    private String relationExceptionalXml;
}
