/*
 * Carries the result of looking up a third-party client application by its application id: the
 * record id, application id, secret and icon, on top of what ServiceResponseBase provides. Lombok
 * @Data generates the accessors and equals, hashCode and toString over these four fields.
 */
package com.ixdezo.pai.core.blogic.dto.client;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * [sys_client][第三方客户端]根据应用id查询应用的ResponseDTO
 */
@ApiModel(description = "[sys_client][第三方客户端]根据应用id查询应用的ResponseDTO")
@Data
public class ClientF05RespM01 extends ServiceResponseBase implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization compatible as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 2239102909026978885L;

    /**
     * 主键id
     */
    @ApiModelProperty("主键id")
    private String id;

    /**
     * 应用id
     */
    @ApiModelProperty("应用id")
    private String appId;

    /**
     * 应用密钥
     */
    @ApiModelProperty("应用密钥")
    private String appSecret;

    /**
     * 应用图标
     */
    @ApiModelProperty("应用图标")
    private String appAvatar;
}
