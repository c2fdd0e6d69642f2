/*
 * Output row carrying one role id found for an employee. Its inherited audit fields are left out
 * of Lombok equality.
 */
package com.ixdezo.pai.core.sql.dto.userRole;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 根据员工id查询角色id的出参类
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class UserRoleF05SQL01OM01 extends SqlAuditBaseDto implements Serializable {

    private static final long serialVersionUID = 5169452754643211893L;

    /**
     * 角色id
     */
    private String roleId;
}
