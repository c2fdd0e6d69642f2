/*
 * Input for deleting tokens by user id, carrying audit fields inherited from SqlAuditBaseDto.
 */
package com.ixdezo.pai.core.sql.dto.token;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;

import lombok.Data;

import java.io.Serializable;

/**
 * 根据userId删除token的SQL入参类
 */
@Data
public class TokenF05SQL01IM01 extends SqlAuditBaseDto implements Serializable {

    private static final long serialVersionUID = 8482370225779046949L;

    /**
     * 用户id
     */
    private String userId;
}
