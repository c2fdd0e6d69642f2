/*
 * Request carrying a third-party client id for looking up that client's authorized scopes. It has
 * no validation annotations, so a null or blank id passes through unchecked here.
 */
package com.ixdezo.pai.core.blogic.dto.clientScope;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * [sys_clientScope][第三方客户端范围表]根据第三方客户端id查询授权范围的RequestDTO
 */
@ApiModel(description = "[sys_clientScope][第三方客户端范围表]根据第三方客户端id查询授权范围的RequestDTO")
@Data
public class ClientScopeF05ReqtM01 implements Serializable {

    private static final long serialVersionUID = 3696531433242309680L;

    /**
     * 第三方客户端id
     */
    @ApiModelProperty("第三方客户端id")
    private String clientId;
}
