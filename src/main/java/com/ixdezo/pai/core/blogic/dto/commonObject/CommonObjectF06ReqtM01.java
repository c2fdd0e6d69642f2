/*
 * Input for checking whether an object may be edited, carrying only the object id, which is marked
 * with the project's NotBlank constraint. equals, hashCode and toString all use that single id, so
 * two requests for the same object are equal.
 */
package com.ixdezo.pai.core.blogic.dto.commonObject;

import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "在编辑对象的时候需要判断是否能编辑ResDTO")
public class CommonObjectF06ReqtM01 implements Serializable {

    private static final long serialVersionUID = -294377745413475336L;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Declared after its accessors, which has no effect at runtime.
     */
    @NotBlank(message = "{CommonObjectF05ReqtM01.objectId.NotBlank}")
    @ApiModelProperty(value = "对象id")
    private String objectId;

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CommonObjectF06ReqtM01)) return false;
        final CommonObjectF06ReqtM01 other = (CommonObjectF06ReqtM01) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$objectId = this.getObjectId();
        final Object other$objectId = other.getObjectId();
        if (this$objectId == null ? other$objectId != null : !this$objectId.equals(other$objectId)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CommonObjectF06ReqtM01;
    }

    /**
     * A null id hashes to 1*59+43 = 102. Otherwise the result is 59 plus the id's String hash; for
     * example, "a" gives 59+97 = 156.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $objectId = this.getObjectId();
        result = result * PRIME + ($objectId == null ? 43 : $objectId.hashCode());
        return result;
    }

    public String toString() {
        return "CommonObjectF06ReqtM01(objectId=" + this.getObjectId() + ")";
    }
}
