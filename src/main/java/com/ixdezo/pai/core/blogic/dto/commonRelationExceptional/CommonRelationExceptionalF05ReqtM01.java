/*
 * Request body naming one relation-exceptional record and one attribute to read from it. Lombok
 * @Data generates the accessors, equals, hashCode and toString, and the Swagger annotations only
 * document the fields.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelationExceptional;

import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@ApiModel(description = "根据relationExceptionalId、attrName里获取对象属性的信息的resDto")
@Data
public class CommonRelationExceptionalF05ReqtM01 implements Serializable {
	private static final long serialVersionUID = -294377745413475336L;

	/**
	 * Both fields use the project's NotBlank constraint, and each field has its own message key,
	 * so a validation error shows which of the two inputs was blank.
	 */
	@NotBlank(message = "{CommonRelationExceptionalF05ReqtM01.relationExceptionalId.NotBlank}")
	@ApiModelProperty(value = "关系特例id")
	private String relationExceptionalId;
	@NotBlank(message = "{CommonRelationExceptionalF05ReqtM01.attrName.NotBlank}")
	@ApiModelProperty(value = "属性名")
	private String attrName;
}
