/*
 * Request body for fetching default relation attributes once a mapping type and both relation
 * objects A and B are chosen; validation requires all three.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelation;

import com.ixdezo.pai.core.common.constraints.NotBlank;
import com.ixdezo.pai.core.common.constraints.NotNull;
import com.ixdezo.pai.core.vo.CommonRelationAttr;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @see 当选择了关系映射类别、ObjectA，ObjectB时获取默认的属性输入DTO
 */
@Data
@ApiModel(description = "当选择了关系映射类别、ObjectA，ObjectB时获取默认的属性输入DTO")
public class CommonRelationF07ReqtM01 implements Serializable {
	

	private static final long serialVersionUID = -294377745413475336L;

	
	/**
	 * A blank or missing mapping type is rejected.
	 */
	@NotBlank(message="{CommonRelationF07ReqtM01.mappingType.NotBlank}")
	@ApiModelProperty("映射类别")
	private String mappingType;
	
	/**
	 * A null objectA fails validation, and the same holds for objectB below.
	 */
	@NotNull(message="{CommonRelationF07ReqtM01.objectA.NotNull}")
	@ApiModelProperty("A关系对象")
	private CommonRelationAttr objectA;
	
	@NotNull(message="{CommonRelationF07ReqtM01.objectB.NotNull}")
	@ApiModelProperty("B关系对象")
	private CommonRelationAttr objectB;
}
