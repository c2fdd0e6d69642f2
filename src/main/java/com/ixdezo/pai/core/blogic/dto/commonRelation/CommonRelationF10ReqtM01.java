/*
 * Request naming the single object whose attributes are wanted; its objectId carries the project's
 * own NotBlank constraint and is the only field.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelation;

import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

@Data
@ApiModel(description = "据对象的id实时的返回该对象的所有属性")
public class CommonRelationF10ReqtM01 implements Serializable {

	private static final long serialVersionUID = -294377745413475336L;

	@ApiModelProperty(value = "对象Id")
	@NotBlank
	private String objectId;
}
