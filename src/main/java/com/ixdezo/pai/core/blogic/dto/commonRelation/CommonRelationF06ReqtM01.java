/*
 * Request body naming a single relation by id for the editability check; Lombok's @Data generates
 * its accessors, equals, hashCode and toString.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelation;

import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @see 在编辑对象的时候判断是否能编辑的ReqtDto
 */
@Data
@ApiModel(description = "在编辑对象的时候判断是否能编辑的resDto")
public class CommonRelationF06ReqtM01 implements Serializable {

	private static final long serialVersionUID = -294377745413475336L;

	/**
	 * Validation rejects a missing or blank id.
	 */
	@NotBlank(message = "{CommonRelationF05ReqtM01.relationId.NotBlank}")
	@ApiModelProperty("关系id")
	private String relationId;

}
