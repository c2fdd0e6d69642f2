/*
 * Response for the bottom-level relation query. It returns the rows as open maps with paging
 * information, on top of whatever ServiceResponseBase carries.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelationQuery;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@ApiModel(description = "通过objectId、dataId去查询最底层的不重复的关系数据ResponseDTO")
@Data
public class CommonRelationQueryBottomRespM01 extends ServiceResponseBase implements Serializable {
    private static final long serialVersionUID = -8569517488034817659L;
    /**
     * Each map holds one result row, keyed by column or field name, so the keys depend on the
     * query.
     */
    @ApiModelProperty(value = "返回的数据集合")
    private List<Map<String, Object>> data;
    @ApiModelProperty(value = "分页DTO")
    private PageControllerInfo pageControllerInfo;
}
