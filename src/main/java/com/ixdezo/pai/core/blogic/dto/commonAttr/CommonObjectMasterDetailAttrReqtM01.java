/*
 * Carries one object id, which its Swagger annotations describe as the master table's id, as the
 * input for the master and detail attribute lookup. Equality, hashing and toString rely on that id
 * alone.
 */
package com.ixdezo.pai.core.blogic.dto.commonAttr;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "根据objectId查询主子表所有的attrs的resDto")
public class CommonObjectMasterDetailAttrReqtM01 implements Serializable{
	private static final long serialVersionUID = -294377745413475336L;

	/**
	 * JsonIgnore keeps Jackson from binding this field from a request body or writing it out, and
	 * hidden removes it from the Swagger docs, so callers must fill it with setObjectId.
	 */
	@JsonIgnore
    @ApiModelProperty(hidden = true, value = "主表的obejctId")
    private String objectId;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public String toString() {
        return "CommonObjectMasterDetailAttrReqtM01(objectId=" + getObjectId() + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof CommonObjectMasterDetailAttrReqtM01))
            return false;
        CommonObjectMasterDetailAttrReqtM01 other = (CommonObjectMasterDetailAttrReqtM01) o;
        if (!other.canEqual((Object) this))
            return false;
        Object this$objectId = getObjectId(), other$objectId = other.getObjectId();
        // Two null ids count as equal. If this id is null and the other is not, the result is
        // false without calling equals; in the other case String.equals already returns false for
        // a null argument.
        return !((this$objectId == null) ? (other$objectId != null) : !this$objectId.equals(other$objectId));
    }

    protected boolean canEqual(Object other) {
        return other instanceof CommonObjectMasterDetailAttrReqtM01;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $objectId = getObjectId();
        // With a null id the hash is 1*59+43 = 102; an id whose String hash is 7 gives 59+7 = 66.
        result = result * 59 + (($objectId == null) ? 43 : $objectId.hashCode());
        return result;
    }
}
