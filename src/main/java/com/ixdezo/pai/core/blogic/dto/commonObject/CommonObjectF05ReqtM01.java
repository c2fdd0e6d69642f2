/*
 * Input for checking whether an attribute name already exists in an object's history versions,
 * given the object id and the attribute name. Both fields carry the project's NotBlank constraint
 * with their own message keys. equals and hashCode compare the two strings exactly, so differences
 * in case or spacing count.
 */
package com.ixdezo.pai.core.blogic.dto.commonObject;

import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "判断属性名是否在历史版本里存在的输入dto")
public class CommonObjectF05ReqtM01 implements Serializable {

    private static final long serialVersionUID = -294377745413475336L;

    public String getObjectId() {
        return objectId;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    /**
     * Declared after its accessors, which changes nothing at runtime.
     */
    @NotBlank(message = "{CommonObjectF05ReqtM01.objectId.NotBlank}")
    @ApiModelProperty(value = "对象id")
    private String objectId;

    @NotBlank(message = "{CommonObjectF05ReqtM01.attrName.NotBlank}")
    @ApiModelProperty(value = "属性名")
    private String attrName;

    /**
     * Checks objectId before attrName and stops at the first mismatch; nulls on both sides count
     * as equal.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CommonObjectF05ReqtM01)) return false;
        final CommonObjectF05ReqtM01 other = (CommonObjectF05ReqtM01) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$objectId = this.getObjectId();
        final Object other$objectId = other.getObjectId();
        if (this$objectId == null ? other$objectId != null : !this$objectId.equals(other$objectId)) return false;
        final Object this$attrName = this.getAttrName();
        final Object other$attrName = other.getAttrName();
        if (this$attrName == null ? other$attrName != null : !this$attrName.equals(other$attrName)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CommonObjectF05ReqtM01;
    }

    /**
     * For objectId "a" and a null attrName: 1*59+97 = 156 from the hash of "a", then 156*59+43 =
     * 9247.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $objectId = this.getObjectId();
        result = result * PRIME + ($objectId == null ? 43 : $objectId.hashCode());
        final Object $attrName = this.getAttrName();
        result = result * PRIME + ($attrName == null ? 43 : $attrName.hashCode());
        return result;
    }

    public String toString() {
        return "CommonObjectF05ReqtM01(objectId=" + this.getObjectId() + ", attrName=" + this.getAttrName() + ")";
    }
}
