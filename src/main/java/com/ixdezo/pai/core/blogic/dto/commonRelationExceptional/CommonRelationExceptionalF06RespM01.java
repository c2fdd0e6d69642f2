/*
 * Response for the edit-permission check. It declares no fields of its own, so the whole outcome
 * travels in the fields inherited from ServiceResponseBase.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelationExceptional;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;

import lombok.Data;

import java.io.Serializable;

@ApiModel(description = "在编辑关系特例对象的时候需要判断是否能编辑的respDto")
@Data
public class CommonRelationExceptionalF06RespM01 extends ServiceResponseBase implements Serializable {
	private static final long serialVersionUID = -294377745413475336L;
}
