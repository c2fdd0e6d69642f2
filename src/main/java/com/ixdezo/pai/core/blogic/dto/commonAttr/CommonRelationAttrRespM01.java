/*
 * Returns the attributes found for one relation as a list of CommonAttr on top of
 * ServiceResponseBase. Equality, hashing and toString use only this list, read through getAttrs.
 */
package com.ixdezo.pai.core.blogic.dto.commonAttr;

import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.vo.CommonAttr;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;

@ApiModel(description = "根据关系对象id查询出来所有的属性respDto")
public class CommonRelationAttrRespM01 extends ServiceResponseBase implements Serializable{

	private static final long serialVersionUID = 2402809125809355997L;

	@ApiModelProperty("属性集合")
	private ArrayList<CommonAttr> attrs = null;

	public ArrayList<CommonAttr> getAttrs() {
		return attrs;
	}

	public void setAttrs(ArrayList<CommonAttr> attrs) {
		this.attrs = attrs;
	}

	@Override
	public String toString() {
		return "CommonRelationAttrRespM01(attrs=" + getAttrs() + ")";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof CommonRelationAttrRespM01))
			return false;
		CommonRelationAttrRespM01 other = (CommonRelationAttrRespM01) o;
		if (!other.canEqual((Object) this))
			return false;
		Object this$attrs = getAttrs(), other$attrs = other.getAttrs();
		// The lists must hold equal CommonAttr elements in the same order; two null lists are
		// equal, but a null list and an empty list are not.
		return !((this$attrs == null) ? (other$attrs != null) : !this$attrs.equals(other$attrs));
	}

	protected boolean canEqual(Object other) {
		return other instanceof CommonRelationAttrRespM01;
	}

	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $attrs = getAttrs();
		// An empty list hashes to 1, so the result is 1*59+1 = 60, while a null list gives 102.
		result = result * 59 + (($attrs == null) ? 43 : $attrs.hashCode());
		return result;
	}
}
