/*
 * One result row of the object query, built on the SQL output base DTO; besides plain strings it
 * holds multilingual names and descriptions as Jackson JsonNode trees, keeping their structure as
 * parsed.
 */
package com.ixdezo.pai.core.blogic.dto.commonObject;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.sql.dto.SqlOutputBaseDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * CommonObjectF09RespS01 查询对象的所有已经发布的有效对象repDTO
 */
@ApiModel(description="查询object的所有已经发布的有效对象repDTO")
@Data
@Setter
@Getter
public class CommonObjectF09RespS01 extends SqlOutputBaseDto implements Serializable {


	private static final long serialVersionUID = -2768408676984081074L;

	@ApiModelProperty(value="对象主键objectId")
	private String objectId;

	@ApiModelProperty(value="对象全名 (显示由 对象别名 + 项目名称拼接而成)")
	private String fullName;

	@ApiModelProperty(value="对象名字")
	private String objectName;

	@ApiModelProperty(value="对象名字 描述")
	private JsonNode nameDesc;

	/**
	 * Holds a JSON tree like the other description fields, not a string identifier.
	 */
	@ApiModelProperty(value="对象主键objectId")
	private JsonNode objDesc;

	@ApiModelProperty(value="父对象的名字")
	private String parentName;

	@ApiModelProperty(value="父对象的名字多语言描述 ")
	private JsonNode parentNameDesc;

	@ApiModelProperty(value="父对象的objectId")
	private String parentId;

	/**
	 * The count is held as a String, so it must be parsed before any arithmetic.
	 */
	@ApiModelProperty(value="显示拥有子对象的数量,不递归")
	private String childNumber;

	/**
	 * Has no API model annotation, so it gets no description in the generated docs.
	 */
	private String mappingType;

	@ApiModelProperty(value="项目分类")
	private String projectType;

	@ApiModelProperty(value="项目名称")
	private String projectName;
}
