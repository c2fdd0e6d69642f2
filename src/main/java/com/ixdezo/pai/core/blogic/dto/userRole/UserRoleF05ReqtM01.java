/*
 * Input for looking up the roles held by one user, who is identified by the employeeObjId field.
 * That field must be non-blank and at most 36 characters, and each rule reports through its own
 * message key. Lombok @Data supplies the accessors plus equals, hashCode and toString.
 */
package com.ixdezo.pai.core.blogic.dto.userRole;

import com.ixdezo.pai.core.common.constraints.LengthMax;
import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 *[sys_User_Role][用户角色]根据用户id查询用户拥有的角色InputDTO
 */
@ApiModel(description = "[sys_User_Role][用户角色]根据用户id查询用户拥有的角色InputDTO")
@Data
public class UserRoleF05ReqtM01 implements Serializable {
	
	/**
	 * Pinned serialization version; changing it breaks reading instances that were serialized
	 * earlier.
	 */
	private static final long serialVersionUID = 6401921492578167086L;
	
	/**
	 * 用户id
	 */
	@ApiModelProperty(value="用户id")
	@NotBlank(message = "{com.ixdezo.pai.core.sysUserRole.userId.NotBlank}")
	@LengthMax(value=36, message = "{com.ixdezo.pai.core.clientScope.userId.LengthMax}")
	private String employeeObjId;
}
