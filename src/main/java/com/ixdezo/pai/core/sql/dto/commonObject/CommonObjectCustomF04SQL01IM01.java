/*
 * Input for a custom list query on the F_Object table: the columns to select as name-expression
 * pairs, a filter string and a delete flag. isDel starts at 0 unless a caller sets it.
 */
package com.ixdezo.pai.core.sql.dto.commonObject;

import com.ixdezo.pai.core.vo.CommonRelationQueryFilterVO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * [F_Object][对象]表自定义列表查询的SQL入参
 */
@Data
public class CommonObjectCustomF04SQL01IM01 implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 查询列（列名和表达式） */
    private List<CommonRelationQueryFilterVO> fields;

    /** 过滤条件 */
    private String filter;

    /** 删除标志 */
    private Integer isDel = 0;
}
