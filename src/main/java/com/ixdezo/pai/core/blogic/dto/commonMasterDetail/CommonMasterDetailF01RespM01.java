/*
 * Response to a combined master and detail save, returning the master record's id along with the
 * inherited response code and messages.
 */
package com.ixdezo.pai.core.blogic.dto.commonMasterDetail;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "主子表同时保存的ResponseDTO")
public class CommonMasterDetailF01RespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主表数据id")
    private String id;

}
