/*
 * Parameter object for the client lookup query, carrying only the appId to match.
 */
package com.ixdezo.pai.core.sql.dto.client;

import lombok.Data;

import java.io.Serializable;

/**
 * 根据应用id查询应用的SQL入参类
 */
@Data
public class ClientF05SQL01IM01 implements Serializable {

    private static final long serialVersionUID = 1498469537879702143L;

    /**
     * 应用id
     */
    private String appId;
}
