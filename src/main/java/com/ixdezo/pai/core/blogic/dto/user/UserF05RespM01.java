/*
 * Response for a user lookup by name. On top of the inherited code and messages, it carries the
 * user's key, login name, password ciphertext, given and family names, employee id and avatar.
 * Every field is a nullable String, so a field that was never filled reads as null.
 */
package com.ixdezo.pai.core.blogic.dto.user;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * [sys_user][用户]根据用户名查询用户的ResponseDTO
 */
@ApiModel(description = "[sys_user][用户]根据用户名查询用户的ResponseDTO")
@Data
public class UserF05RespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = 1868527152493174067L;

    /**
     * 主键id
     */
    @ApiModelProperty("主键id")
    private String id;

    /**
     * 用户名
     */
    @ApiModelProperty("用户名")
    private String userName;

    /**
     * 密码密文
     */
    @ApiModelProperty("密码密文")
    private String password;

    /**
     * 名
     */
    @ApiModelProperty("名")
    private String firstName;

    /**
     * 姓
     */
    @ApiModelProperty("姓")
    private String lastName;

    /**
     * 员工id
     */
    @ApiModelProperty("员工id")
    private String empId;

    /**
     * 头像
     */
    @ApiModelProperty("头像")
    private String avatar;
}
