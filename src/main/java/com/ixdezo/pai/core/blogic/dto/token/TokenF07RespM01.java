/*
 * Response for the token-existence check. In count, zero means no token matched, and a null count
 * means the service never set it.
 */
package com.ixdezo.pai.core.blogic.dto.token;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 根据tokenId查询是否存在token的方法ResponseDTO
 */
@ApiModel(description = "根据tokenId查询是否存在token的方法ResponseDTO")
@Data
public class TokenF07RespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = 5457414930656998566L;

    /**
     * token件数
     */
    @ApiModelProperty("token件数")
    private Integer count;
}
