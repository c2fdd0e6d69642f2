/*
 * Wraps one relation id as the input for looking up the attributes of that relation, with equality
 * and hashing based on the id alone.
 */
package com.ixdezo.pai.core.blogic.dto.commonAttr;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "根据关系对象id查询出来所有的属性resDto")
public class CommonRelationAttrReqtM01 implements Serializable {

	private static final long serialVersionUID = -294377745413475336L;

	/**
	 * JsonIgnore stops Jackson from reading or writing this id, and hidden keeps it out of the
	 * Swagger model, so the value must come from setRelationId in code.
	 */
	@JsonIgnore
    @ApiModelProperty(hidden = true, value = "对象id")
    private String relationId;

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    @Override
    public String toString() {
        return "CommonRelationAttrReqtM01(relationId=" + getRelationId() + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof CommonRelationAttrReqtM01))
            return false;
        CommonRelationAttrReqtM01 other = (CommonRelationAttrReqtM01) o;
        // Asking the other side's canEqual lets a subclass that overrides it refuse equality,
        // which keeps equals symmetric.
        if (!other.canEqual((Object) this))
            return false;
        Object this$relationId = getRelationId(), other$relationId = other.getRelationId();
        return !((this$relationId == null) ? (other$relationId != null) : !this$relationId.equals(other$relationId));
    }

    protected boolean canEqual(Object other) {
        return other instanceof CommonRelationAttrReqtM01;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $relationId = getRelationId();
        // A null id gives 1*59+43 = 102; an id whose String hash is 10 gives 59+10 = 69.
        result = result * 59 + (($relationId == null) ? 43 : $relationId.hashCode());
        return result;
    }
}
