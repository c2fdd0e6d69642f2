/*
 * Response for checking a password.
 */
package com.ixdezo.pai.core.blogic.dto.password;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 
 * 密码验证的ResponsetDTO.
 *
 */
@Data
@ApiModel(description = "密码验证的ResponsetDTO")
public class PasswordMatchesRespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = -1489310242795556955L;

    /**
     * A primitive boolean, so it defaults to false, and a response the service never filled reads
     * as a failed match. Lombok names its getter isResult.
     */
    @ApiModelProperty("验证结果")
    private boolean result;

}
