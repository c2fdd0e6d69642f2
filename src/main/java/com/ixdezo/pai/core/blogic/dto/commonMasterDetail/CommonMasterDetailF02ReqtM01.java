/*
 * Request to delete a master record together with its detail records, identified by an id, its
 * parent ids and the master object id.
 */
package com.ixdezo.pai.core.blogic.dto.commonMasterDetail;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixdezo.pai.core.common.constraints.NotNull;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "主子表同时删除的RequestDto")
public class CommonMasterDetailF02ReqtM01 implements Serializable {

    private static final long serialVersionUID = -8403846980439210385L;

    @ApiModelProperty(value = "主键Id")
    private String id;

    @ApiModelProperty(value = "父对象Id集合，用[,]分割")
    @JsonProperty("pIds")
    private String pIds;

    @ApiModelProperty(value = "主表对象Id")
    @NotNull(message = "{CommonMasterDetailF02ReqtM01.masterObjectId.NotNull}")
    private String masterObjectId;

}
