/*
 * Paged response that carries one page of query results as F09RespS01 rows, plus paging details in
 * PageControllerInfo, on top of the base response fields.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelationExceptional;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;

@ApiModel(description = "根据 relationId 查询出该关系发布了多少特例关系 resqDTO")
@Data
public class CommonRelationExceptionalF09RespM01 extends ServiceResponseBase implements Serializable {
    private static final long serialVersionUID = -294377745413475336L;

    /**
     * Unlike the F08 default list, this list has no initial value and stays null until a service
     * assigns it.
     */
    @ApiModelProperty(value = "查询结果集子list")
    private ArrayList<CommonRelationExceptionalF09RespS01> list;

    /**
     * This field has no ApiModelProperty, so the generated API docs show it without a description.
     */
    private PageControllerInfo pageControllerInfo;
}
