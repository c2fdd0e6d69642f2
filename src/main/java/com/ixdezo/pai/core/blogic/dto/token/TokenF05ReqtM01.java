/*
 * Request carrying the user id whose tokens should be deleted. No validation is declared, so a
 * null id passes this DTO.
 */
package com.ixdezo.pai.core.blogic.dto.token;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 根据userId删除token的方法RequestDTO
 */
@ApiModel(description = "根据userId删除token的方法RequestDTO")
@Data
public class TokenF05ReqtM01 implements Serializable {

    private static final long serialVersionUID = 1302937964474309450L;

    /**
     * 用户id
     */
    @ApiModelProperty("用户id")
    private String userId;
}
