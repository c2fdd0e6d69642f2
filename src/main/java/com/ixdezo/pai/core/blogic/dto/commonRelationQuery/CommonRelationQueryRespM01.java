/*
 * Response bean for the relation lookup, adding to ServiceResponseBase a list of result rows and
 * the paging details for them.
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

@ApiModel(value="",description="listObjectByBId:根据{0}获取上级列表的ResponseDTO")
@Data
public class CommonRelationQueryRespM01 extends ServiceResponseBase implements Serializable {
    private static final long serialVersionUID = 6382728526871309767L;
    @ApiModelProperty(value = "返回的数据集合")
    private List<Map<String, Object>> data;
    @ApiModelProperty(value = "分页DTO")
    private PageControllerInfo pageControllerInfo;

}
