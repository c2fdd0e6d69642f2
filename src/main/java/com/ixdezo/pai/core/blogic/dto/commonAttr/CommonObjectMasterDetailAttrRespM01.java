/*
 * Returns attributes grouped under string keys, with each key mapped to a list of CommonAttr, on
 * top of ServiceResponseBase. Equals, hashCode and toString depend only on this map.
 */
package com.ixdezo.pai.core.blogic.dto.commonAttr;

import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.vo.CommonAttr;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

@ApiModel(description = "根据objectId查询主子表所有的attrs的respDto")
public class CommonObjectMasterDetailAttrRespM01 extends ServiceResponseBase implements Serializable{

	private static final long serialVersionUID = 2402809125809355997L;

	@ApiModelProperty("属性")
	private Map<String,ArrayList<CommonAttr>> attrs = null;

	public Map<String,ArrayList<CommonAttr>> getAttrs() {
		return attrs;
	}

	public void setAttrs(Map<String,ArrayList<CommonAttr>> attrs) {
		this.attrs = attrs;
	}

	@Override
	public String toString() {
		return "CommonObjectMasterDetailAttrRespM01(attrs=" + getAttrs() + ")";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof CommonObjectMasterDetailAttrRespM01))
			return false;
		CommonObjectMasterDetailAttrRespM01 other = (CommonObjectMasterDetailAttrRespM01) o;
		if (!other.canEqual((Object) this))
			return false;
		Object this$attrs = getAttrs(), other$attrs = other.getAttrs();
		// Map equality ignores insertion order but needs the same key set and an equal list under
		// each key, so two maps holding {a=[x]} are equal however they were filled.
		return !((this$attrs == null) ? (other$attrs != null) : !this$attrs.equals(other$attrs));
	}

	protected boolean canEqual(Object other) {
		return other instanceof CommonObjectMasterDetailAttrRespM01;
	}

	@Override
	public int hashCode() {
		int PRIME = 59;
		int result = 1;
		Object $attrs = getAttrs();
		// Map.hashCode sums the hashes of its entries, so iteration order does not change it; an
		// empty map gives 1*59+0 = 59 and a null map gives 102.
		result = result * 59 + (($attrs == null) ? 43 : $attrs.hashCode());
		return result;
	}
}
