/*
 * Input for inserting one row into sys_token: the token and refresh-token values, the token id,
 * the owning client and user, the expiry time and an enable flag. A flag of 1 permits deletion and
 * 0 forbids it. Audit fields come from SqlAuditBaseDto.
 */
package com.ixdezo.pai.core.sql.dto.token;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * [sys_token][token表]插入SQL的入参类
 */
@Data
public class TokenF01SQL01IM01 extends SqlAuditBaseDto implements Serializable {

    private static final long serialVersionUID = 5685669831325548505L;

    /**
     * 主键id
     */
    private String id;

    /**
     * 第三方客户id
     */
    private String clientId;

    /**
     * 用户id
     */
    private String userId;

    /**
     * tokenId
     */
    private String tokenId;

    /**
     * token过期时间
     */
    private Date expiredTime;

    /**
     * token值
     */
    private String tokenValue;

    /**
     * 刷新token的值
     */
    private String refreshTokenValue;

    /**
     * 是否允许删除,(1-允许,0-不允许)
     */
    private Byte enableFlag;
}
