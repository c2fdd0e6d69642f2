/*
 * Carries one relation record linking objects A and B, each with id, name and namespace, plus JSON
 * descriptions, status, mapping and audit fields; it holds no logic.
 */
package com.ixdezo.pai.core.sql.dto.commonRelation;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field.
 */
@Data
public class CommonRelationF08SQL01OM01 implements Serializable {
	private static final long serialVersionUID = -294377745413475336L;
	private String relationId;

    private String relationTypeId;

    private String fullName;

    private String realtionName;

    /**
     * Kept as a Jackson tree, so any JSON shape is accepted.
     */
    private JsonNode nameDesc;

    private JsonNode relationDesc;

    private String status;

    private String objectAId;

    private String objectAName;

    private String objectANamespace;

    private String objectBId;

    private String objectBName;

    private String objectBNamespace;

    private String tableName;

    private String mappingType;

    private String curVer;

    private String createdBy;

    private Date createdDate;

    private String lastModifiedBy;

    private Date lastModifiedDate;

    /**
     * A boxed Byte, so it may be null.
     */
    private Byte isDel;

}
