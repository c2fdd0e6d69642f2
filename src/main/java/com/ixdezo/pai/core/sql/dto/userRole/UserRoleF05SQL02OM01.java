/*
 * Output that carries the SqlAuditBaseDto fields plus the list of UserRoleF05SQL02IS01 records
 * returned for an employee's roles.
 */
package com.ixdezo.pai.core.sql.dto.userRole;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 根据员工Id查询角色的出参类
 */
@Data
public class UserRoleF05SQL02OM01 extends SqlAuditBaseDto implements Serializable {


	private static final long serialVersionUID = -5158442785886310501L;
	/**
	 * 出参类属性
	 */
	private List<UserRoleF05SQL02IS01> userRoleF05SQL02IS01;
	
}
