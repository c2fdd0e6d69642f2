/*
 * Request to check a plain-text password against an encoded one. Both fields carry the project's
 * NotBlank constraint, each with its own message key, so a blank value in either one fails
 * validation.
 */
package com.ixdezo.pai.core.blogic.dto.password;

import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 
 * 密码验证的ResquestDTO.
 *
 */
@Data
@ApiModel(description = "密码验证的ResquestDTO")
public class PasswordMatchesReqtM01 implements Serializable {

    private static final long serialVersionUID = -1489310242795556954L;

    @ApiModelProperty("密码明文")
    @NotBlank(message = "{com.ixdezo.pai.core.blogic.dto.password.PasswordMatchesReqtM01.rawPassword.NotBlank}")
    private String rawPassword;

    /**
     * Holds the stored encoded form that rawPassword is checked against, not a second plain-text
     * value.
     */
    @ApiModelProperty("密码密文")
    @NotBlank(message = "{com.ixdezo.pai.core.blogic.dto.password.PasswordMatchesReqtM01.encodedPassword.NotBlank}")
    private String encodedPassword;

}
