/*
 * Plain child DTO inside the relation-exception list. It does not extend the response base, so it
 * carries no response code or messages of its own.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelationExceptional;

import com.ixdezo.pai.core.vo.CommonAttr;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 关系特例一览的子DTO（关系特例xml的内容）：字段为关系特例xml（relation_exceptional_xml）根节点的子节点
 */
@ApiModel(description = "关系特例一览的子DTO（关系特例xml的内容）")
@Data
public class CommonRelationExceptionalF09RespS01 implements Serializable {
	private static final long serialVersionUID = -294377745413475336L;

	@ApiModelProperty(value = "关系特例主键Id")
	private String id;

	@ApiModelProperty(value = "关系特例名")
	private String name;

	@ApiModelProperty(value = "关系的命名空间")
	private String relationNamespace;

	@ApiModelProperty(value = "关系id")
	private String relationId;

	@ApiModelProperty(value = "a对象的实例id")
	private String aId;

	@ApiModelProperty(value = "拥有者")
	private String owner;

	/**
	 * Uses the same CommonAttr type as the object response, and stays null until assigned.
	 */
	@ApiModelProperty(value = "关系特例属性")
	private ArrayList<CommonAttr> attrs;

	/**
	 * A primitive float, so an unset version reads as 0.0 rather than null.
	 */
	@ApiModelProperty(value = "当前版本号")
	private float ver;

	@ApiModelProperty(value = "发布的生成的关系特例的表名")
	private String tableName;
}
