/*
 * Carries one object row from a custom-condition query on the object table. It holds identity and
 * naming, owner and version, publish time, type, parent link, backing table name, multilingual
 * name and description, and the save, structuring and mapping flags. Lombok @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.ixdezo.pai.core.blogic.dto.commonObject;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.ixdezo.pai.core.vo.CommonLanguage;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

@ApiModel (description = "[F_Object][对象]表自定义条件查询xml的子ResponseDTO")
@Data
public class CommonObjectF11RespS01 implements Serializable {
	
	private static final long serialVersionUID = 7893926915151514950L;
	
	@ApiModelProperty(value = "对象主键Id")
	private String id;
	@ApiModelProperty(value = "对象名")
	private String name;
	@ApiModelProperty(value = "对象命名空间")
	private String namespace;
	@ApiModelProperty(value = "项目名称 ")
	private String projectName;
	@ApiModelProperty(value = "拥有者")
	private String owner;
	// Primitive float, so a missing version reads as 0.0, while the boxed saveType and
	// structuredTable stay null when unset.
	@ApiModelProperty(value = "当前版本号")
	private float ver;
	// Jackson writes latestTime as year-month-day hour:minute:second in the GMT+8 zone, whatever
	// the server's default zone is.
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
	@ApiModelProperty(value = "最新版本发布时间 ")
	private Date latestTime;
	@ApiModelProperty(value = "对象类型（模板）")
	private String typeId;
	@ApiModelProperty(value = "父对象Id")
	private String pid;
	// hidden only drops idPath from the Swagger docs; Jackson still serializes it.
	@ApiModelProperty(hidden = true, value = "继承对象idPath")
	private String idPath;
	@ApiModelProperty(value = "对象的表名 ")
	private String tableName;
	@ApiModelProperty(value = "对象名称（多语言）")
	private ArrayList<CommonLanguage> nameDesc;
	@ApiModelProperty(value = "对象描述（多语言）")
	private ArrayList<CommonLanguage> objDesc = new ArrayList<CommonLanguage>();
	@ApiModelProperty(value = "保存类别:1--保存;2--发布 ")
	private Integer saveType;
	@ApiModelProperty(value = "结构化表:1--需要;0--不需要")
	private Integer structuredTable;
	@ApiModelProperty(value = "映射类别,可选值：1:1/1:N")
	private String mappingType;
}
