/*
 * Holds the single input of the scope-id lookup, the third-party client id. Lombok generates its
 * getters, setters, equals, hashCode and toString.
 */
package com.ixdezo.pai.core.sql.dto.clientScope;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 根据第三方客户端id查询授权范围id的SQL入参类
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ClientScopeF05SQL01IM01 implements Serializable {

    private static final long serialVersionUID = 239703989263576729L;

    /**
     * 第三方客户端id
     */
    private String clientId;
}
