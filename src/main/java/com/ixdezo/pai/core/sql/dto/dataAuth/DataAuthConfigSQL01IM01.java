/*
 * Input for reading data-permission configuration by id, by type (0 field permission, 1 data
 * permission) and by service name.
 */
package com.ixdezo.pai.core.sql.dto.dataAuth;

import lombok.Data;

import java.io.Serializable;

/**
 * 数据权限配置查询的SQL入参类
 */
@Data
public class DataAuthConfigSQL01IM01 implements Serializable {

    private static final long serialVersionUID = 7268724689662091096L;

    /**
     * 主键id
     */
    private String id;

    /**
     * 类型(0：字段权限，1：数据权限)
     */
    private String type;

    /**
     * 服务名
     */
    private String serviceName;
}
