/*
 * Carries a custom list query on the object table: the columns to return and a filter string.
 * fields must satisfy the project's NotEmpty constraint under the given message key. filter has no
 * constraint and may be null. equals and hashCode cover both values, and the list is compared
 * element by element.
 */
package com.ixdezo.pai.core.blogic.dto.commonObject;

import com.ixdezo.pai.core.common.constraints.NotEmpty;
import com.ixdezo.pai.core.vo.CommonRelationQueryFilterVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "[F_Object][对象]表自定义列表查询方法的RequestDTO")
public class CommonObjectCustomF04ReqtM01 implements Serializable {

    private static final long serialVersionUID = 7893926915151514950L;
    /**
     * Equality of this list depends on CommonRelationQueryFilterVO's own equals and on element
     * order, so the same columns in another order make two requests unequal.
     */
    @ApiModelProperty("object对象列名")
    @NotEmpty(message = "{com.ixdezo.pai.core.object.fields.NotEmpty}")
    private List<CommonRelationQueryFilterVO> fields;
    /**
     * Kept as plain text; this class neither parses nor checks it.
     */
    @ApiModelProperty("过滤条件")
    private String filter;

    public List<CommonRelationQueryFilterVO> getFields() {
        return fields;
    }

    public String getFilter() {
        return filter;
    }

    public void setFields(List<CommonRelationQueryFilterVO> fields) {
        this.fields = fields;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    /**
     * Compares fields before filter and stops at the first mismatch, treating two nulls as equal.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CommonObjectCustomF04ReqtM01)) return false;
        final CommonObjectCustomF04ReqtM01 other = (CommonObjectCustomF04ReqtM01) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$fields = this.getFields();
        final Object other$fields = other.getFields();
        if (this$fields == null ? other$fields != null : !this$fields.equals(other$fields)) return false;
        final Object this$filter = this.getFilter();
        final Object other$filter = other.getFilter();
        if (this$filter == null ? other$filter != null : !this$filter.equals(other$filter)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CommonObjectCustomF04ReqtM01;
    }

    /**
     * With both fields null the hash is (1*59+43)*59+43 = 6061. A field added to equals must be
     * folded in here as well.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $fields = this.getFields();
        result = result * PRIME + ($fields == null ? 43 : $fields.hashCode());
        final Object $filter = this.getFilter();
        result = result * PRIME + ($filter == null ? 43 : $filter.hashCode());
        return result;
    }

    public String toString() {
        return "CommonObjectCustomF04ReqtM01(fields=" + this.getFields() + ", filter=" + this.getFilter() + ")";
    }
}
