/*
 * One role in the result of a lookup by several role ids: id, role code without the ROLE_ prefix
 * and role name. Inherited audit fields are left out of Lombok equality.
 */
package com.ixdezo.pai.core.sql.dto.userRole;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 根据角色ids查询角色的出参明细类
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class UserRoleF05SQL02IS01 extends SqlAuditBaseDto implements Serializable {

    private static final long serialVersionUID = 3762919915061528752L;

    /**
     * 角色id
     */
    private String id;

    /**
     * 角色编码（不含ROLE_）
     */
    private String roleCode;

    /**
     * 角色名称
     */
    private String roleName;
}
