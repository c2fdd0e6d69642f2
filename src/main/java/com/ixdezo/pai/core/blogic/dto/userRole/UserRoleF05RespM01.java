/*
 * Output for the role lookup. It extends ServiceResponseBase and adds the list of UserRoleVO
 * results, which stays null until it is set. The field is typed as ArrayList, so the setter
 * accepts only that class. The equals and hashCode that Lombok generates compare only this field,
 * not the inherited state.
 */
package com.ixdezo.pai.core.blogic.dto.userRole;

import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.vo.auth.UserRoleVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 *[sys_User_Role][用户角色]根据用户id查询该用户所拥有的角色OutputDTO
 */
@ApiModel(description = "[sys_User_Role][用户角色]根据用户id查询该用户所拥有的角色OutputDTO")
@Data
public class UserRoleF05RespM01 extends ServiceResponseBase implements Serializable {
	
	/**
	 * Explicit serialization version for this response; it must stay stable for serialized copies
	 * to remain readable.
	 */
	private static final long serialVersionUID = 5732995160737934616L;
	
	/**
	 *角色的结果集 
	 */
	@ApiModelProperty(value="角色的结果集")
	private ArrayList<UserRoleVO> userRoleVOs;
}
