/*
 * Response for fetching master and detail data together.
 */
package com.ixdezo.pai.core.blogic.dto.commonMasterDetail;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@Data
@ApiModel(description = "获取主子表信息的ResponseDTO")
public class CommonMasterDetailF04RespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty HashMap, so services can add entries without a null check. Values are
     * untyped Objects, so readers must cast them.
     */
    @ApiModelProperty(value = "数据：key是主表对象id，子表数据在detail中")
    private Map<String, Object> data = new HashMap<>();

}
