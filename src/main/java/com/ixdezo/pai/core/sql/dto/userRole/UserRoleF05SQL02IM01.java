/*
 * Input holding one roleIds string; the class comment says employee create/edit, though only this
 * role field exists.
 */
package com.ixdezo.pai.core.sql.dto.userRole;

import java.io.Serializable;

import lombok.Data;

/**
 * 新建/编辑员工的入参类
 */
@Data
public class UserRoleF05SQL02IM01 implements Serializable {

    private static final long serialVersionUID = 6688153717818556246L;
    /**
     * 角色标识ids
     */
    private String roleIds;

}
