/*
 * Output row of the user lookup by name: id, user name, password, first and last name, employee id
 * and avatar. password holds the stored cipher text.
 */
package com.ixdezo.pai.core.sql.dto.user;

import lombok.Data;

import java.io.Serializable;

/**
 * 根据用户名查询用户的SQL出参类
 */
@Data
public class UserF05SQL01OM01 implements Serializable {

    private static final long serialVersionUID = 5089603396867797108L;

    /**
     * 主键id
     */
    private String id;

    /**
     * 用户名
     */
    private String userName;

    /**
     * 密码密文
     */
    private String password;

    /**
     * 名
     */
    private String firstName;

    /**
     * 姓
     */
    private String lastName;

    /**
     * 员工id
     */
    private String empId;

    /**
     * 头像
     */
    private String avatar;
}
