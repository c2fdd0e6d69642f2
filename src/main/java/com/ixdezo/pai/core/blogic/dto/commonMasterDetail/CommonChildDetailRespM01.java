/*
 * Holds the result of a child-level query: the rows plus paging information, on top of whatever
 * ServiceResponseBase carries.
 */
package com.ixdezo.pai.core.blogic.dto.commonMasterDetail;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Data
@ApiModel(description = "根据主表的某条具体数据的id查询某个层级的子表数据ResponseDTO")
public class CommonChildDetailRespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = -8569517488034817659L;

    @ApiModelProperty(value = "返回的数据集合")
    private List<Map<String, Object>> data;

    @ApiModelProperty(value = "分页DTO")
    private PageControllerInfo pageControllerInfo;

}
