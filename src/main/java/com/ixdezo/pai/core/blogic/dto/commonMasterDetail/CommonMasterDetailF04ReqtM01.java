/*
 * Request to fetch master-detail information by the master id.
 */
package com.ixdezo.pai.core.blogic.dto.commonMasterDetail;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ixdezo.pai.core.common.constraints.NotNull;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "获取主子表信息的RequestDto")
public class CommonMasterDetailF04ReqtM01 implements Serializable {

    private static final long serialVersionUID = -8403846980439210385L;

    @ApiModelProperty(value = "主表对象Id")
    @NotNull(message = "{CommonMasterDetailF04ReqtM01.id.NotNull}")
    private String id;

    @JsonIgnore
    @ApiModelProperty(value = "主表对象Id", hidden = true)
    private String masterObjectId;

}
