/*
 * Input for a query on records whose ver is greater than 0. It holds no fields, so any two
 * instances are equal, every instance hashes to 1 and toString is constant.
 */
package com.ixdezo.pai.core.blogic.dto.commonObject;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

@ApiModel(description = "查询数据库ver大于0的数据输入dto")
public class CommonObjectF04ReqtM01 implements Serializable {

    private static final long serialVersionUID = -8403846980439210385L;

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CommonObjectF04ReqtM01)) return false;
        final CommonObjectF04ReqtM01 other = (CommonObjectF04ReqtM01) o;
        if (!other.canEqual((Object) this)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CommonObjectF04ReqtM01;
    }

    /**
     * With no fields to fold in, the hash stays at its seed value of 1.
     */
    public int hashCode() {
        int result = 1;
        return result;
    }

    public String toString() {
        return "CommonObjectF04ReqtM01()";
    }
}
