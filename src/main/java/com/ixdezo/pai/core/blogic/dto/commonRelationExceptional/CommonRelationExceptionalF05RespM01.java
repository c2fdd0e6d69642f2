/*
 * Response for the single-attribute lookup. It adds one CommonAttr to whatever ServiceResponseBase
 * already carries, and that attribute stays null until a service assigns it because no default is
 * given.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelationExceptional;

import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.vo.CommonAttr;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@ApiModel(description = "根据relationExceptionalId、attrName里获取对象属性的信息的respDto")
@Data
public class CommonRelationExceptionalF05RespM01 extends ServiceResponseBase implements Serializable {
	private static final long serialVersionUID = -294377745413475336L;

	@ApiModelProperty(value = "对象属性")
	private CommonAttr commonAttr;
}
