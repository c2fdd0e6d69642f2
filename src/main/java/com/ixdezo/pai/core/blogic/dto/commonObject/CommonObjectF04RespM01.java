/*
 * Returns object records whose ver is greater than 0, as a list of CommonObjectF04RespS01 entries
 * plus paging information, on top of the ServiceResponseBase fields. equals and hashCode cover
 * only these two fields and leave the inherited ones out.
 */
package com.ixdezo.pai.core.blogic.dto.commonObject;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;

@ApiModel(description = "查询数据库ver大于0的数据ResponseDTO")
public class CommonObjectF04RespM01 extends ServiceResponseBase implements Serializable {
    private static final long serialVersionUID = 811723213742347220L;
    /**
     * Starts as null rather than as an empty list, so readers must check for null before
     * iterating; a null list adds 43 to the hash.
     */
    @ApiModelProperty(value = "查询list")
    private ArrayList<CommonObjectF04RespS01> commonObject = null;
    /**
     * Paging state for the returned list; null matches only null in equals.
     */
    @ApiModelProperty(value = "分页")
    private PageControllerInfo pageControllerInfo;

    public ArrayList<CommonObjectF04RespS01> getCommonObject() {
        return commonObject;
    }

    public PageControllerInfo getPageControllerInfo() {
        return pageControllerInfo;
    }

    /**
     * Stores the caller's list as given without copying it, so later changes to that list show
     * through this response.
     */
    public void setCommonObject(ArrayList<CommonObjectF04RespS01> commonObject) {
        this.commonObject = commonObject;
    }

    public void setPageControllerInfo(PageControllerInfo pageControllerInfo){
        this.pageControllerInfo=pageControllerInfo;
    }

    /**
     * ArrayList equality compares elements in order, so the same records in a different order make
     * two responses unequal.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CommonObjectF04RespM01)) return false;
        final CommonObjectF04RespM01 other = (CommonObjectF04RespM01) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$commonObject = this.getCommonObject();
        final Object other$commonObject = other.getCommonObject();
        if (this$commonObject == null ? other$commonObject != null : !this$commonObject.equals(other$commonObject))
            return false;
        final Object this$pageControllerInfo = this.getPageControllerInfo();
        final Object other$pageControllerInfo = other.getPageControllerInfo();
        if (this$pageControllerInfo == null ? other$pageControllerInfo != null : !this$pageControllerInfo.equals(other$pageControllerInfo))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CommonObjectF04RespM01;
    }

    /**
     * With both fields null: 1*59+43 = 102, then 102*59+43 = 6061.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $commonObject = this.getCommonObject();
        result = result * PRIME + ($commonObject == null ? 43 : $commonObject.hashCode());
        final Object $pageControllerInfo = this.getPageControllerInfo();
        result = result * PRIME + ($pageControllerInfo == null ? 43 : $pageControllerInfo.hashCode());
        return result;
    }

    public String toString() {
        return "CommonObjectF04RespM01(commonObject=" + this.getCommonObject() + ", pageControllerInfo=" + this.getPageControllerInfo() + ")";
    }
}
