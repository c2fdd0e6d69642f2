/*
 * Response that returns the default attributes found for a chosen mapping type and relation pair,
 * alongside the fields inherited from ServiceResponseBase.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelation;

import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.vo.CommonAttr;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @see 当选择了关系映射类别、ObjectA，ObjectB时获取默认的属性输出DTO
 */
@Data
@ApiModel(description = "当选择了关系映射类别、ObjectA，ObjectB时获取默认的属性输出DTO")
public class CommonRelationF07RespM01 extends ServiceResponseBase implements Serializable {

	private static final long serialVersionUID = -294377745413475336L;
	/**
	 * Starts as an empty list, so a response with no defaults needs no null check.
	 */
	@ApiModelProperty("返回的属性集合")
	private ArrayList<CommonAttr> defaultAttrs = new ArrayList<CommonAttr>();

}
