/*
 * Carries one relation's full record as returned by a lookup: identity, project, XML definition,
 * multilingual text, the two linked objects A and B, mapping type, attributes, save state, version
 * and published table name. Lombok @Data generates accessors, equals, hashCode and toString, and
 * callSuper = false keeps fields inherited from SqlOutputBaseDto out of equality.
 */
package com.ixdezo.pai.core.sql.dto.commonRelation;

import com.ixdezo.pai.core.sql.dto.SqlOutputBaseDto;
import com.ixdezo.pai.core.vo.CommonAttr;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 根据关系id查询单个关系的信息
 */
@ApiModel(value = "根据关系id查询单个关系的信息sql的输出DTO")
@Data
@EqualsAndHashCode(callSuper = false)
public class CommonRelationF09SQL01OM01 extends SqlOutputBaseDto implements Serializable {
    /**
     * Fixed so that serialized instances still deserialize after class changes; altering it breaks
     * that compatibility.
     */
    private static final long serialVersionUID = -294377745413475336L;

    @ApiModelProperty("关系主键Id")
    private String id;

    @ApiModelProperty("关系名")
    private String name;

    @ApiModelProperty("关系命名空间")
    private String namespace;

    @ApiModelProperty("关系项目名称")
    private String projectName;

    @ApiModelProperty("关系项目分类")
    private String projectType;

    @ApiModelProperty("关系xml文件")
    private String relationXml;

    @ApiModelProperty("拥有者")
    private String owner;

    @ApiModelProperty("关系业务类型")
    private String typeId;

    @ApiModelProperty("对象名称(多语言)")
    private String nameDesc;

    @ApiModelProperty("对象描述(多语言)")
    private String relationDesc;

    @ApiModelProperty("A对象Id")
    private String objectAId;

    @ApiModelProperty("A对象Id")
    private String objectAName;

    @ApiModelProperty("A对象Id")
    private String objectANamespace;

    @ApiModelProperty("B对象Id")
    private String objectBId;

    @ApiModelProperty("B对象名字")
    private String objectBName;

    @ApiModelProperty("B对象命名空间 ")
    private String objectBNamespace;

    @ApiModelProperty("映射类别,可选值：1:1/1:N/N:N")
    private String mappingType;

    /**
     * Declared as concrete ArrayList, so the generated setter accepts only an ArrayList.
     */
    @ApiModelProperty("关系属性 ")
    private ArrayList<CommonAttr> attrs;
    /**
     * Boxed, so it stays null when no save type was loaded.
     */
    @ApiModelProperty("保存类别:1--保存;2--发布")
    private Integer saveType;
    /**
     * Primitive float defaults to 0.0 when unset and holds decimals only approximately.
     */
    @ApiModelProperty("当前版本号")
    private float ver;
    @ApiModelProperty("发布的生成的关系的表名")
    private String tableName;

}
