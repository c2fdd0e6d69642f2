/*
 * Request DTO for the object query driven by a free-form filter, with Lombok generating accessors
 * and a toString that prints field names.
 */
package com.ixdezo.pai.core.blogic.dto.commonObject;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * CommonObjectF11ReqtM01 [F_Object][对象]自定义条件查询xml的RequestDTO
 */
@ApiModel(description="[F_Object][对象]自定义条件查询xml的RequestDTO")
@Data
@ToString(includeFieldNames=true )
@Setter
@Getter
public class CommonObjectF11ReqtM01 implements Serializable {

	private static final long serialVersionUID = 7893926915151514950L;
	/**
	 * A raw string with no validation here, so it may be null or blank.
	 */
	@ApiModelProperty(value="过滤条件")
	private String filter;
}
