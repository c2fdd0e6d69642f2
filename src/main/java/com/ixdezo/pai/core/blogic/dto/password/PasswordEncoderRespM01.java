/*
 * Response that carries an encoded password next to the fields inherited from ServiceResponseBase,
 * with the accessors generated by Lombok's @Data.
 */
package com.ixdezo.pai.core.blogic.dto.password;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 
 * 密码加密的ResponsetDTO.
 *
 */
@Data
@ApiModel(description = "密码加密的ResponsetDTO")
public class PasswordEncoderRespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = 4417999621735768690L;

    @ApiModelProperty("密码密文")
    private String encodedPassword;

}
