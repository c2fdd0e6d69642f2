/*
 * Returns the attribute found by the history-version name check, together with the
 * ServiceResponseBase fields. Only commonAttr takes part in equals, hashCode and toString.
 */
package com.ixdezo.pai.core.blogic.dto.commonObject;

import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.vo.CommonAttr;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(description = "判断属性名是否在历史版本里存在的输出dto")
public class CommonObjectF05RespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = -294377745413475336L;


    /**
     * May be null. equals then matches only another response whose attribute is also null, and the
     * hash becomes 1*59+43 = 102.
     */
    @ApiModelProperty(value = "对象属性")
    private CommonAttr commonAttr;

    public CommonAttr getCommonAttr() {
        return commonAttr;
    }

    public void setCommonAttr(CommonAttr commonAttr) {
        this.commonAttr = commonAttr;
    }

    /**
     * Defers to CommonAttr's own equals once both sides are non-null.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CommonObjectF05RespM01)) return false;
        final CommonObjectF05RespM01 other = (CommonObjectF05RespM01) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$commonAttr = this.getCommonAttr();
        final Object other$commonAttr = other.getCommonAttr();
        if (this$commonAttr == null ? other$commonAttr != null : !this$commonAttr.equals(other$commonAttr))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CommonObjectF05RespM01;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $commonAttr = this.getCommonAttr();
        result = result * PRIME + ($commonAttr == null ? 43 : $commonAttr.hashCode());
        return result;
    }

    /**
     * The output depends on CommonAttr's own toString.
     */
    public String toString() {
        return "CommonObjectF05RespM01(commonAttr=" + this.getCommonAttr() + ")";
    }
}
