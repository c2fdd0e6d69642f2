/*
 * Request that carries a plain-text password to be encoded, with the accessors generated by
 * Lombok's @Data.
 */
package com.ixdezo.pai.core.blogic.dto.password;

import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 
 * 密码加密的ResquestDTO.
 *
 */
@Data
@ApiModel(description = "密码加密的ResquestDTO")
public class PasswordEncoderReqtM01 implements Serializable {

    private static final long serialVersionUID = 4417999621735768690L;

    /**
     * Checked by the project's own NotBlank constraint, whose error message is looked up by the
     * key in braces.
     */
    @ApiModelProperty("密码明文")
    @NotBlank(message = "{com.ixdezo.pai.core.blogic.dto.password.PasswordEncoderReqtM01.rawPassword.NotBlank}")
    private String rawPassword;

}
