/*
 * Response describing one object looked up by id. It carries the object's type, parent,
 * multilingual texts, mapping kind and attribute list on top of the inherited response code and
 * messages.
 */
package com.ixdezo.pai.core.blogic.dto.commonObject;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.vo.CommonAttr;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 根据对象ID查询对象（对象XML）的ResponseDTO
 */
@Data
@ApiModel(description = "根据对象ID查询对象输出dto")
public class CommonObjectF10RespM01 extends ServiceResponseBase implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "对象主键Id")
	private String id;

	@ApiModelProperty(value = "对象名")
	private String name;

	@ApiModelProperty(value = "对象命名空间")
	private String namespace;

	@ApiModelProperty(value = "项目名称")
	private String projectName;

	@ApiModelProperty(value = "项目分类")
	private String projectType;

	@ApiModelProperty(value = "拥有者")
	private String owner;

	@ApiModelProperty(value = "对象类型（模板）")
	private String typeId;

	@ApiModelProperty(value = "对象类型名")
	private String objectTypeName;

	@ApiModelProperty(value = "父对象Id")
	private String pId;

	@ApiModelProperty(value = "父对象名")
	private String parentName;

	/**
	 * nameDesc and objDesc are JsonNode trees, so Jackson embeds the multilingual JSON as
	 * structured JSON in the response instead of as a quoted string.
	 */
	@ApiModelProperty(value = "对象名称(多语言)")
	private JsonNode nameDesc;

	@ApiModelProperty(value = "对象描述(多语言)")
	private JsonNode objDesc;

	@ApiModelProperty(value = "映射类别,可选值：1:1/1:N")
	private String mappingType;

	/**
	 * attrs has no initializer, so it stays null, not empty, when no attributes are set.
	 */
	@ApiModelProperty(value = "对象属性")
	private ArrayList<CommonAttr> attrs;

	/**
	 * ver is a primitive float, so an unset version reads as 0.0 and is never null.
	 */
	@ApiModelProperty(value = "当前版本号")
	private float ver;

	@ApiModelProperty(value = "对象的表名")
	private String tableName;
}
