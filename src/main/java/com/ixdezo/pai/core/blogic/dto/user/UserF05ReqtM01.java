/*
 * Request carrying the user name used to look up one user record. The name is not validated, so
 * null or blank values pass through this DTO.
 */
package com.ixdezo.pai.core.blogic.dto.user;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * [sys_user][用户]根据用户名查询用户的RequestDTO
 */
@ApiModel(description = "[sys_user][用户]根据用户名查询用户的RequestDTO")
@Data
public class UserF05ReqtM01 implements Serializable {

    private static final long serialVersionUID = 5180091673919555140L;

    /**
     * 用户名
     */
    @ApiModelProperty("用户名")
    private String userName;
}
