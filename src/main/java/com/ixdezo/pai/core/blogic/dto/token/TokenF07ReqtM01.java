/*
 * Request body asking whether a token with the given tokenId exists. tokenId must not be blank,
 * and Lombok @Data generates the accessors and the equality methods.
 */
package com.ixdezo.pai.core.blogic.dto.token;

import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 根据tokenId查询是否存在token的方法RequestDTO
 */
@ApiModel(description="根据tokenId查询是否存在token的方法RequestDTO")
@Data
public class TokenF07ReqtM01 implements Serializable{

	/**
	 * Pinned serialization version, so that recompiling the class does not change the identity of
	 * its serialized form.
	 */
	private static final long serialVersionUID = -2392910621165621110L;

	/**
	 * tokenId
	 */
	@ApiModelProperty(value="tokenId")
	@NotBlank(message = "{com.ixdezo.pai.core.token.tokenF05ReqtM01.tokenId.NotBlank}")
	private String tokenId;
	
}
