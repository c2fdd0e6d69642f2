/*
 * Result row of the client lookup by appId, with the stored id, appId, secret and avatar; @Data
 * generates accessors, equals, hashCode and toString over all four fields.
 */
package com.ixdezo.pai.core.sql.dto.client;

import lombok.Data;

import java.io.Serializable;

/**
 * 根据应用id查询应用的SQL出参类
 */
@Data
public class ClientF05SQL01OM01 implements Serializable {

    private static final long serialVersionUID = 8639325011804567428L;

    /**
     * 主键id
     */
    private String id;

    /**
     * 应用id
     */
    private String appId;

    /**
     * 应用密钥
     */
    private String appSecret;

    /**
     * 应用图标
     */
    private String appAvatar;
}
