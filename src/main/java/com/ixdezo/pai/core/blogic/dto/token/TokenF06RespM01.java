/*
 * Response for deleting a token by its value. It carries a deleted-row count that stays null until
 * set, plus the inherited response code and messages.
 */
package com.ixdezo.pai.core.blogic.dto.token;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 根据tokenVlaue删除token的方法ResponseDTO
 */
@ApiModel(description = "根据tokenVlaue删除token的方法ResponseDTO")
@Data
public class TokenF06RespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = 4472372156980035837L;

    /**
     * 删除件数
     */
    @ApiModelProperty("删除件数")
    private Integer result;
}
