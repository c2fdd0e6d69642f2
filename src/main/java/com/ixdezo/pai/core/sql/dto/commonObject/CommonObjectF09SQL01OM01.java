/*
 * Output row for an object query that adds parent names and a child count to each object's own
 * names. The multilingual name and description columns are typed as Jackson JsonNode trees, not
 * strings. childNumber is a String and counts direct children only. Lombok equality compares only
 * the fields declared here.
 */
package com.ixdezo.pai.core.sql.dto.commonObject;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.sql.dto.SqlOutputBaseDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

@Data
@EqualsAndHashCode(callSuper = false)
public class CommonObjectF09SQL01OM01 extends SqlOutputBaseDto implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 对象ID */
    private String objectId;

    /** 对象全名（对象名 + 项目名称） */
    private String fullName;

    /** 对象名 */
    private String objectName;

    /** 对象名称（多语言） */
    private JsonNode nameDesc;

    /** 对象描述（多语言） */
    private JsonNode objDesc;

    /** 父对象名 */
    private String parentName;

    /** 父对象名称（多语言） */
    private JsonNode parentNameDesc;

    /** 父对象ID */
    private String parentId;

    /** 子对象的数量（不递归） */
    private String childNumber;

    /** 映射类别 */
    private String mappingType;

    /** 项目分类 */
    private String projectType;

    /** 项目名称 */
    private String projectName;
}
