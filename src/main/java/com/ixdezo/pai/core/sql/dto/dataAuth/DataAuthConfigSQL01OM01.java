/*
 * Output row of one permission configuration: its type, its sign, the role code without the ROLE_
 * prefix, the configured value and the name of the response DTO class it applies to.
 */
package com.ixdezo.pai.core.sql.dto.dataAuth;

import lombok.Data;

import java.io.Serializable;

/**
 * 数据权限配置查询的SQL出参类
 */
@Data
public class DataAuthConfigSQL01OM01 implements Serializable {

    private static final long serialVersionUID = 1570204903839522129L;

    /**
     * 类型(0：字段权限，1：数据权限)
     */
    private String type;

    /**
     * 数据权限标识
     */
    private String sign;

    /**
     * 角色编码（不含ROLE_）
     */
    private String roleCode;

    /**
     * 配置值
     */
    private String configsVal;

    /**
     * ResponseDTO类名
     */
    private String responseDtoName;
}
