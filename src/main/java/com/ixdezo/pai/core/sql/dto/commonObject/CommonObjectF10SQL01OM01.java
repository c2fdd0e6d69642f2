/*
 * Carries one object record, with its type, parent, XML body, table, project and two JSON-tree
 * description fields; Lombok generates the accessors, equality and text form.
 */
package com.ixdezo.pai.core.sql.dto.commonObject;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.sql.dto.SqlOutputBaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;

@Data
@NoArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
public class CommonObjectF10SQL01OM01 extends SqlOutputBaseDto implements Serializable {
    private static final long serialVersionUID = -294377745413475336L;
    private String objectTypeName;
    private String parentName;
    private String objectXml;
    private JsonNode nameDesc;
    private JsonNode objDesc;
    private String tableName;
    private String projectType;
    private String projectName;


    /**
     * Lombok finds this hand-written getter and does not generate one of its own.
     */
    public String getProjectName() {
        return projectName;
    }
}
