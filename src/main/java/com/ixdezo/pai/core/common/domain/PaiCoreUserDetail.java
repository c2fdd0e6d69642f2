/*
 * Holds the user, employee and tenant identifiers that SecurityUtils reads back from the thread
 * context; ignoreUnknown lets JSON with extra properties deserialize without error.
 */
package com.ixdezo.pai.core.common.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;

import java.io.Serializable;

/**
 * 用户明细信息
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaiCoreUserDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 用户标识 */
    private String userId;

    /** 员工标识 */
    private String employeeId;

    /** 租户标识 */
    private String tenantId;
}
