/*
 * Delete response: the count of removed rows sits beside the inherited response code and message
 * list, and result stays null until the service sets it.
 */
package com.ixdezo.pai.core.blogic.dto.commonIdPathAndLevel;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "提供SQLID删除ID路径和层数据的ResponseDTO")
public class CommonIdPathAndLevelF03RespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "删除件数")
    private Integer result;

}
