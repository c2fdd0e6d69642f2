/*
 * Response for the editability check that declares no fields of its own, so its result travels
 * only in what ServiceResponseBase holds.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelation;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

/**
 * @see 在编辑对象的时候判断是否能编辑的respDto
 */
@Data
@ApiModel(description = "在编辑对象的时候判断是否能编辑的respDto")
public class CommonRelationF06RespM01 extends ServiceResponseBase implements Serializable {

	private static final long serialVersionUID = -294377745413475336L;


}
