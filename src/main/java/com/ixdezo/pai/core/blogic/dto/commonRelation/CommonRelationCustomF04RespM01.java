/*
 * Response for the custom list query. Each row is returned as a map keyed by column name, because
 * the columns depend on the request, and paging information comes with it.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelation;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 【[F_Relation][对象]表自定义列表查询方法的ResponseDTO
 *
 */
@Data
@ApiModel(description = "[F_Relation][对象]表自定义列表查询方法的ResponseDTO")
public class CommonRelationCustomF04RespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = 7893926915151514950L;

    /**
     * Each map's values are typed Object, so a column of any type fits without a fixed row class.
     */
    @ApiModelProperty(value = "根据字段名和过滤条件进行自定义的查询的数据集合")
    private List<Map<String, Object>> data;

    /**
     * Paging state of the returned rows.
     */
    @ApiModelProperty(value = "分页DTO")
    private PageControllerInfo pageControllerInfo;


}
