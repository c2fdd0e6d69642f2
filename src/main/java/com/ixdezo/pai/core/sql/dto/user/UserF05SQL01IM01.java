/*
 * Input for looking up one user by user name.
 */
package com.ixdezo.pai.core.sql.dto.user;

import lombok.Data;

import java.io.Serializable;

/**
 * 根据用户名查询用户的SQL入参类
 */
@Data
public class UserF05SQL01IM01 implements Serializable {

    private static final long serialVersionUID = 6714523156518573174L;

    /**
     * 用户名
     */
    private String userName;
}
