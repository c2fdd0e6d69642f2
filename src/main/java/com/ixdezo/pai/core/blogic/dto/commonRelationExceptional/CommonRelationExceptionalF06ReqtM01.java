/*
 * Request for checking whether a relation-exceptional object may be edited. It carries only that
 * object's id, which must not be blank.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelationExceptional;

import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@ApiModel(description = "在编辑关系特例对象的时候需要判断是否能编辑的resDto")
@Data
public class CommonRelationExceptionalF06ReqtM01 implements Serializable {
	private static final long serialVersionUID = -294377745413475336L;

	/**
	 * The message key is the F05 request's key, so a blank id here produces the same error text as
	 * a blank id in that request.
	 */
	@NotBlank(message = "{CommonRelationExceptionalF05ReqtM01.relationExceptionalId.NotBlank}")
	@ApiModelProperty(value = "关系特例id")
	private String relationExceptionalId;
}
