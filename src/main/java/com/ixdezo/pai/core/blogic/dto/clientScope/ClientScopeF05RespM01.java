/*
 * Holds a list of ClientScopeVO entries as a serializable response described for Swagger. Its
 * equals, hashCode and toString all read the list through getClientScopeVOs, so a subclass that
 * overrides that getter changes all three.
 */
package com.ixdezo.pai.core.blogic.dto.clientScope;

import com.ixdezo.pai.core.vo.auth.ClientScopeVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;

@ApiModel(description = "[sys_clientScope][第三方客户端范围表]根据第三方用户id查询该用户所拥有的角色OutputDTO")
public class ClientScopeF05RespM01 implements Serializable {

	private static final long serialVersionUID = 5221297712685885155L;

	@ApiModelProperty("主键id")
	private ArrayList<ClientScopeVO> clientScopeVOs;

	public ArrayList<ClientScopeVO> getClientScopeVOs() {
		return clientScopeVOs;
	}

	public void setClientScopeVOs(ArrayList<ClientScopeVO> clientScopeVOs) {
		this.clientScopeVOs = clientScopeVOs;
	}

	@Override
	public String toString() {
		return "ClientScopeF05RespM01(clientScopeVOs=" + getClientScopeVOs() + ")";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof ClientScopeF05RespM01))
			return false;
		ClientScopeF05RespM01 other = (ClientScopeF05RespM01) o;
		// The other object's canEqual is asked as well, so a subclass that overrides canEqual can
		// decline equality in both directions and keep equals symmetric.
		if (!other.canEqual((Object) this))
			return false;
		Object this$clientScopeVOs = getClientScopeVOs(), other$clientScopeVOs = other.getClientScopeVOs();
		return !((this$clientScopeVOs == null) ? (other$clientScopeVOs != null)
				: !this$clientScopeVOs.equals(other$clientScopeVOs));
	}

	protected boolean canEqual(Object other) {
		return other instanceof ClientScopeF05RespM01;
	}

	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $clientScopeVOs = getClientScopeVOs();
		// An empty list hashes to 1, giving 1*59+1 = 60; a null list gives 1*59+43 = 102, so the
		// two never collide here.
		result = result * 59 + (($clientScopeVOs == null) ? 43 : $clientScopeVOs.hashCode());
		return result;
	}
}
