/*
 * Input holding the employee id used when querying that employee's roles.
 */
package com.ixdezo.pai.core.sql.dto.userRole;

import java.io.Serializable;

import lombok.Data;

/**
 * 根据员工id查询角色的入参类
 */
@Data
public class UserRoleF05SQL01IM01 implements Serializable {

    private static final long serialVersionUID = 6568743874766168896L;
    /**
     * 员工id
     */
    private String employeeObjId;
}
