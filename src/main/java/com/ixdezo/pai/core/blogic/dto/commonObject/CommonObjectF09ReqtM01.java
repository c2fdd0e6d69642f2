/*
 * Request DTO carrying three optional string filters for an object query, with Lombok @Data
 * supplying accessors, equals, hashCode and toString.
 */
package com.ixdezo.pai.core.blogic.dto.commonObject;

import com.ixdezo.pai.core.common.constraints.LengthMax;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 *CommonObjectF09ReqtM01 根据条件(条件可以为空,即查询所有)查询object的对象ReDTO
 */
@ApiModel(description="根据条件(条件可以为空,即查询所有)查询object的对象ReDTO")
@Setter
@Getter
@Data
public class CommonObjectF09ReqtM01 implements Serializable {

	private static final long serialVersionUID = -294377745413475336L;

	/**
	 * The custom LengthMax constraint caps the type ID at 36 characters and takes its error
	 * message from the bracketed key.
	 */
	@ApiModelProperty(value="对象类型ID")
	@LengthMax(value = 36, message = "{CommonObjectF09ReqtM01.objectTypeId.LengthMax}")
	private String objectTypeId ;

	/**
	 * Unlike objectTypeId, the project type and name carry no length or blank checks.
	 */
	@ApiModelProperty(value="项目分类")
	private String projectType ;

	@ApiModelProperty(value="项目名称（英文）")
	private String projectName ;
}
