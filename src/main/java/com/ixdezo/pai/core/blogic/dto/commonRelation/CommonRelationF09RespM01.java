/*
 * Carries one relation between an A object and a B object as a service response built on
 * ServiceResponseBase. It holds the relation's naming, project and owner data, both end objects,
 * the mapping kind, attributes, version and published table name. Lombok's @Data generates the
 * accessors, equals, hashCode and toString, and the Swagger annotations only document the fields.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelation;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.vo.CommonAttr;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

@Data
@ApiModel(description = "根据关系id查询关系对象输出dto")
public class CommonRelationF09RespM01 extends ServiceResponseBase implements Serializable {

	private static final long serialVersionUID = 2619814179381319059L;

	@ApiModelProperty(value = "关系主键Id")
	private String id;

	@ApiModelProperty(value = "关系名")
	private String name;

	@ApiModelProperty(value = "关系命名空间")
	private String namespace;

	@ApiModelProperty(value = "关系项目名称")
	private String projectName;

	@ApiModelProperty(value = "关系项目分类")
	private String projectType;

	@ApiModelProperty(value = "拥有者")
	private String owner;

	@ApiModelProperty(value = "关系业务类型")
	private String typeId;

	/**
	 * Both multi-language fields are raw JsonNode trees, so any JSON shape passes through without
	 * a fixed class.
	 */
	@ApiModelProperty(value = "对象名称(多语言)")
	private JsonNode nameDesc;

	@ApiModelProperty(value = "对象描述(多语言)")
	private JsonNode relationDesc;

	@ApiModelProperty(value = "A对象Id")
	private String objectAId;

	@ApiModelProperty(value = "A对象Id")
	private String objectAName;

	@ApiModelProperty(value = "A对象Id")
	private String objectANamespace;

	@ApiModelProperty(value = "B对象Id")
	private String objectBId;
	
	@ApiModelProperty(value = "B对象名字")
	private String objectBName;
	
	@ApiModelProperty(value = "B对象命名空间 ")
	private String objectBNamespace;

	/**
	 * A plain string; nothing here checks it against 1:1, 1:N or N:N.
	 */
	@ApiModelProperty(value = "映射类别,可选值：1:1/1:N/N:N")
	private String mappingType;

	@ApiModelProperty(value = "关系属性 ")
	private ArrayList<CommonAttr> attrs;

	/**
	 * Primitive float, so an unset version reads as 0.0 rather than null.
	 */
	@ApiModelProperty(value = "当前版本号")
	private float ver;

	@ApiModelProperty(value = "发布的生成的关系的表名")
	private String tableName;

	@ApiModelProperty(value = "是否允许扩展(1--允许扩展，0--不允许扩展)")
	private Integer isAllowedExtend;

}
