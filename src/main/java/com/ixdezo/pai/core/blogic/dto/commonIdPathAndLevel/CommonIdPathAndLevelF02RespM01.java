/*
 * Response for the level update made during inserts in one-to-one or one-to-many mappings. It adds
 * an updated-row count to the inherited response code and messages.
 */
package com.ixdezo.pai.core.blogic.dto.commonIdPathAndLevel;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "插入操作的时候在1:1或1:N的时候更新level的ResponseDTO")
public class CommonIdPathAndLevelF02RespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "更新件数")
    private Integer result;

}
