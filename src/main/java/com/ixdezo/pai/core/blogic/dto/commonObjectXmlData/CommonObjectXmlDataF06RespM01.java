/*
 * Response to the existence check, adding one objectId to the fields inherited from the base
 * response.
 */
package com.ixdezo.pai.core.blogic.dto.commonObjectXmlData;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "关系数据保存的时候需要验证aId或bId是否在对象表里存在的ResponseDTO")
public class CommonObjectXmlDataF06RespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = -5855249579312108939L;

    /**
     * A String with no default, so it stays null unless it is set.
     */
    @ApiModelProperty(value = "返回的objectId")
    private String objectId;

}
