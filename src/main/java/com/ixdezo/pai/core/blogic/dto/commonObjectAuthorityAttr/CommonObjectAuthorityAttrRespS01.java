/*
 * Response node describing one attribute of an object or relation, together with the table,
 * descriptions, type and mapping category it belongs to. Nodes nest through children to form a
 * tree of attributes. The JsonNode fields keep multilingual descriptions as raw JSON trees instead
 * of fixed types.
 */
package com.ixdezo.pai.core.blogic.dto.commonObjectAuthorityAttr;

import com.fasterxml.jackson.databind.JsonNode;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 根据对象id查询子属性
 */
@ApiModel(description = "根据对象id查询子属性 子ResponseDTO")
@Data
public class CommonObjectAuthorityAttrRespS01 implements Serializable{

    private static final long serialVersionUID = 811723213742347220L;

    @ApiModelProperty(value = "对象或关系的表名")
    private String objectTableName;

    /**
     * Per the field's own description, only the aId, bId, pId and id attributes carry a value
     * here; callers should expect null for every other attribute.
     */
    @ApiModelProperty(value = "只有aId、bId、pId、id才有值，其他属性为空")
    private String joinObjectName;

    @ApiModelProperty(value = "对象或关系的描述")
    private JsonNode objectDesc;

    @ApiModelProperty(value = "属性名")
    private String attrName;

    @ApiModelProperty(value = "属性数据类型")
    private String attrDataType;

    @ApiModelProperty(value = "属性多语言描述")
    private JsonNode attrDesc;

    @ApiModelProperty(value = "属性对应的对象的类型")
    private String objectType;

    @ApiModelProperty(value = "对象名")
    private String objectName;
    /**
     * 关系映射类别
     */
    @ApiModelProperty(value = "关系的映射类别")
    private String mappingType;
    /**
     * 是否属于组织机构
     */
    @ApiModelProperty(value = "是否属于组织机构")
    private String isOrg;

    /**
     * Starts as null, not an empty list, so a leaf node has no list and readers must null-check;
     * the Lombok-generated equals and hashCode walk this list recursively.
     */
    @ApiModelProperty(value = "递归自己")
    private List<CommonObjectAuthorityAttrRespS01> children = null;
}
