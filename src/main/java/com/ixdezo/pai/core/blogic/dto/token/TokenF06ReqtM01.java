/*
 * Request body for deleting a token by its value. The single tokenValue field must not be blank,
 * and Lombok @Data supplies its getter, setter, equals, hashCode and toString.
 */
package com.ixdezo.pai.core.blogic.dto.token;

import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 根据tokenVlaue删除token的方法RequestDTO
 */
@ApiModel(description="根据tokenVlaue删除token的方法RequestDTO")
@Data
public class TokenF06ReqtM01 implements Serializable{

	/**
	 * Explicit serialization version; keep it unchanged so instances serialized earlier can still
	 * be read.
	 */
	private static final long serialVersionUID = -1021706534205061349L;	

	/**
	 * tokenValue
	 */
	@ApiModelProperty(value="tokenValue")
	@NotBlank(message = "{com.ixdezo.pai.core.token.tokenF06ReqtM01.tokenValue.NotBlank}")
	private String tokenValue;
	
}
