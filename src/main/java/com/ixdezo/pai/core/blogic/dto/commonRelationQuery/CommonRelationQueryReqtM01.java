/*
 * Serializable request bean for a relation lookup: Lombok's @Data generates getters, setters,
 * equals, hashCode and toString, and the Swagger annotations document each property, mostly lists
 * of field filters plus paging-free query options.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelationQuery;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ixdezo.pai.core.vo.CommonRelationQueryFilterVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;

@Data
@ApiModel(value = "", description = "listObjectByBId:根据{0}获取上级列表的ResquestDTO")
public class CommonRelationQueryReqtM01 implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "b对象id")
    private String bId;
    @ApiModelProperty(value = "层级Id")
    private Integer level;
    @ApiModelProperty(value = "a对象id")
    private String aId;
    /**
     * Jackson skips this field both ways, so it stays null on a bean built from JSON; it is also
     * hidden from the Swagger model.
     */
    @ApiModelProperty(value = "对象列名，用[,]分割",hidden = true)
    @JsonIgnore
    @Deprecated
    private String fields;
    /**
     * These lists are declared as concrete ArrayList and are null when the JSON omits them.
     */
    @ApiModelProperty(value = "对象的字段过滤")
    private ArrayList<CommonRelationQueryFilterVO> objFields;
    @ApiModelProperty(value = "关系的字段过滤")
    private ArrayList<CommonRelationQueryFilterVO> relFields;
    @ApiModelProperty(value = "关系特例的字段过滤")
    private ArrayList<CommonRelationQueryFilterVO> relExtFields;
    @ApiModelProperty(value = "过滤条件")
    private String filter;
    @ApiModelProperty(value = "sql语句Id",hidden = false)
    private String sqlId;
    @ApiModelProperty(value = "对象属性")
    private String objectCols;
    @ApiModelProperty(value = "关系扩展字段")
    private String relationFields;
    /**
     * These flags are Integer, so absent values arrive as null rather than 0.
     */
    @ApiModelProperty(value = "是否递归")
    private Integer recursion;
    @ApiModelProperty(value = "深度")
    private Integer depth;
    @ApiModelProperty(value = "关系Id")
    private String relationId;
    @ApiModelProperty(value = "是否包含关系特例列")
    private Integer includeSpec;
}
