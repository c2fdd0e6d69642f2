/*
 * Request body for the relation query, carrying one optional filter.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelation;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @see 根据条件(条件可以为空,即查询所有)查询relation的对象的DTO
 */
@Data
@ApiModel(description = "根据条件(条件可以为空,即查询所有)查询relation的对象ReDTO")
public class CommonRelationF08ReqtM01 implements Serializable {

	private static final long serialVersionUID = -294377745413475336L;

	/**
	 * Has no validation annotation, so a null or blank value passes through to the query.
	 */
	@ApiModelProperty("relation类型Id")
	private String objectTypeId;
}
