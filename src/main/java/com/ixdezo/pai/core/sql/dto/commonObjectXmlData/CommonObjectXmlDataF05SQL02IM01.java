/*
 * Holds the input for one SQL statement: a relation ID, a parent object ID, and the parent's new
 * and former ID paths, plus the inherited audit fields.
 */
package com.ixdezo.pai.core.sql.dto.commonObjectXmlData;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;
import lombok.Data;

import java.io.Serializable;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for the fields.
 */
@Data
public class CommonObjectXmlDataF05SQL02IM01 extends SqlAuditBaseDto implements Serializable {
    private static final long serialVersionUID = -2768408676984081074L;

    /**
     * 关系配置ID
     */
    private String relationId;

    /**
     * 上级对象ID
     */
    private String bId;
    /**
     * 上级对象ID路径
     */
    private String idPath;
    /**
     * 原上级对象ID路径
     */
    private String originalIdPath;
}
