/*
 * Returns the rows of a custom object-table query as a list of maps, plus paging information, on
 * top of the fields inherited from ServiceResponseBase. equals, hashCode and toString look only at
 * data and pageControllerInfo. Two responses whose inherited fields differ can therefore still
 * compare equal.
 */
package com.ixdezo.pai.core.blogic.dto.commonObject;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@ApiModel(description = "[F_Object][对象]表自定义列表查询方法的ResponseDTO")
public class CommonObjectCustomF04RespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = 7893926915151514950L;
    /**
     * Each map stands for one result row. Values are typed Object, so readers cast them
     * themselves. Map equality needs equal keys and values, and list equality also needs the same
     * row order.
     */
    @ApiModelProperty("根据字段名和过滤条件进行自定义的查询的数据集合")
    private List<Map<String, Object>> data;
    /**
     * May be null; equals then matches it only against another null.
     */
    @ApiModelProperty("分页DTO")
    private PageControllerInfo pageControllerInfo;

    public List<Map<String, Object>> getData() {
        return data;
    }

    public PageControllerInfo getPageControllerInfo() {
        return pageControllerInfo;
    }

    public void setData(List<Map<String, Object>> data) {
        this.data = data;
    }

    public void setPageControllerInfo(PageControllerInfo pageControllerInfo) {
        this.pageControllerInfo = pageControllerInfo;
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CommonObjectCustomF04RespM01)) return false;
        final CommonObjectCustomF04RespM01 other = (CommonObjectCustomF04RespM01) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        final Object this$pageControllerInfo = this.getPageControllerInfo();
        final Object other$pageControllerInfo = other.getPageControllerInfo();
        if (this$pageControllerInfo == null ? other$pageControllerInfo != null : !this$pageControllerInfo.equals(other$pageControllerInfo))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CommonObjectCustomF04RespM01;
    }

    /**
     * A response with both fields null hashes to 6061: first 1*59+43 = 102, then 102*59+43.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $data = this.getData();
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        final Object $pageControllerInfo = this.getPageControllerInfo();
        result = result * PRIME + ($pageControllerInfo == null ? 43 : $pageControllerInfo.hashCode());
        return result;
    }

    /**
     * Prints every row of data, so the string grows with the size of the result.
     */
    public String toString() {
        return "CommonObjectCustomF04RespM01(data=" + this.getData() + ", pageControllerInfo=" + this.getPageControllerInfo() + ")";
    }
}
