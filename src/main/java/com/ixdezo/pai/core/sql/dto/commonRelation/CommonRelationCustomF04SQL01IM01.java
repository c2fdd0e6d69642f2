/*
 * Holds the input for a custom relation query: a list of filter entries, a filter string and a
 * deletion flag.
 */
package com.ixdezo.pai.core.sql.dto.commonRelation;

import com.ixdezo.pai.core.vo.CommonRelationQueryFilterVO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class CommonRelationCustomF04SQL01IM01 implements Serializable{
    private static final long serialVersionUID = 7893926915151514950L;

    private List<CommonRelationQueryFilterVO> fields;
    private String filter;
    /**
     * Starts at 0, so a caller that never sets it still passes 0 rather than null.
     */
    private Integer isDel=0;
}
