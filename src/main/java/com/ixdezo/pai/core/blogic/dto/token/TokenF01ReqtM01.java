/*
 * Carries the fields for inserting one token record. Lombok @Data generates the accessors, equals,
 * hashCode and toString, and the Swagger annotations describe each field for the API docs.
 * Validation is set per field with custom constraint annotations: id may be at most 36 characters,
 * expiredTime must fall inside the DateRange bounds, and tokenValue must not be blank. The other
 * fields have no constraint and may stay null, so enableFlag can be null as well as 1 or 0.
 */
package com.ixdezo.pai.core.blogic.dto.token;

import com.ixdezo.pai.core.common.constraints.DateRange;
import com.ixdezo.pai.core.common.constraints.LengthMax;
import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * [sys_token][token表]插入方法的RequestDTO
 */
@ApiModel(description="[sys_token][token表]插入方法的RequestDTO")
@Data
public class TokenF01ReqtM01 implements Serializable{

	/**
	 * Fixed version number for Java serialization; changing it makes instances serialized earlier
	 * fail to deserialize into this class.
	 */
	private static final long serialVersionUID = -1021706534205061349L;

	/**
	 * 主键id
	 */
	@ApiModelProperty(value="主键id", required = true)
	@LengthMax(value=36, message = "{com.ixdezo.pai.core.token.id.LengthMax.v.0.1}")
	private String id;
	
	/**
	 * 第三方客户id
	 */
	@ApiModelProperty("第三方客户id")
	private String clientId;
	
	/**
	 * 用户id
	 */
	@ApiModelProperty(value="用户id")
	private String userId;
	
	/**
	 * tokenId
	 */
	@ApiModelProperty(value="tokenId")
	private String tokenId;
	
	/**
	 * token过期时间
	 */
	@ApiModelProperty(value="token过期时间")
	@DateRange(min="1997-11-27T00:00:00",max="3017-11-27T00:00:00",message = "{com.ixdezo.pai.core.token.expiredTime.Date.v0.1}")
	private Date expiredTime;
	
	/**
	 * token值
	 */
	@ApiModelProperty(value="token值")
	@NotBlank(message = "{com.ixdezo.pai.core.token.tokenValue.NotBlank.v0.1}")
	private String tokenValue;

	/**
	 * 刷新token的值
	 */
	@ApiModelProperty(value="刷新token的值")
	private String refreshTokenValue;
	
	/**
	 * 是否允许删除,(1-允许,0-不允许)
	 */
	@ApiModelProperty(value="是否允许删除,(1-允许,0-不允许)")
	private Byte enableFlag;
	
}
