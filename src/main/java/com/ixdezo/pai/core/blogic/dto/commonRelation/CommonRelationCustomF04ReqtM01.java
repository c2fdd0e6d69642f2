/*
 * Request for a custom list query over the relation table. The caller names the columns to return
 * as a list of filter VOs and may add a filter string.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelation;

import com.ixdezo.pai.core.common.constraints.NotEmpty;
import com.ixdezo.pai.core.vo.CommonRelationQueryFilterVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 【[F_Relation][对象]表自定义列表查询方法的RequestDTO
 *
 */
@Data
@ApiModel(description = "[F_Relation][对象]表自定义列表查询方法的RequestDTO")
public class CommonRelationCustomF04ReqtM01 implements Serializable {

    private static final long serialVersionUID = 7893926915151514950L;

    /**
     * The list itself must be non-empty; validating it does not check the fields inside each VO.
     */
    @ApiModelProperty(value = "relation对象列名")
    @NotEmpty(message = "{com.ixdezo.pai.core.relation.fields.NotEmpty}")
    private List<CommonRelationQueryFilterVO> fields;

    /**
     * Optional and unconstrained, so it may be null or empty.
     */
    @ApiModelProperty(value = "过滤条件")
    private String filter;

}
