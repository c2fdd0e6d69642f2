/*
 * Request body carrying the single object id used to look up that object's data; Lombok @Data
 * generates its accessors, equals, hashCode and toString.
 */
package com.ixdezo.pai.core.blogic.dto.commonObjectAuthorityAttr;

import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 查询对象数据dto
 */
@ApiModel(description = "查询数据库ver大于0的数据输入dto")
@Data
public class CommonObjectAuthorityAttrReqtM01 implements Serializable{

    private static final long serialVersionUID = -8403846980439210385L;

    @ApiModelProperty(value = "对象id")
    @NotBlank(message = "com.ixdezo.pai.core.blogic.dto.commonObjectAuthorityAttr.CommonObjectAuthorityAttrReqtM01.objectId")
    private String objectId;

}
