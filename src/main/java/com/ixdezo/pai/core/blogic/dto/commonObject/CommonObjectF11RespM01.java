/*
 * Response DTO for the filter-driven object query, adding a typed list of result rows and the
 * paging details to the inherited service response base.
 */
package com.ixdezo.pai.core.blogic.dto.commonObject;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * CommonObjectF11RespM01 [F_Object][对象]自定义条件查询xml的ResponseDTO
 */
@ApiModel(description="[F_Object][对象]自定义条件查询xml的ResponseDTO")
@Data
@ToString(includeFieldNames=true )
@Setter
@Getter
public class CommonObjectF11RespM01 extends ServiceResponseBase implements Serializable {

	private static final long serialVersionUID = 7893926915151514950L;

    /**
     * No default is assigned, so the list is null until set, unlike an empty result.
     */
    @ApiModelProperty(value = "返回的数据集合")
    private List<CommonObjectF11RespS01> result;

    /** 分页DTO */
    @ApiModelProperty(value = "分页DTO")
    private PageControllerInfo pageControllerInfo;

}
