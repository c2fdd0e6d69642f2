/*
 * Request carrying the application id used to look up one client record. Lombok generates the
 * accessors, and the Swagger annotations describe it in the API docs.
 */
package com.ixdezo.pai.core.blogic.dto.client;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * [sys_client][第三方客户端]根据应用id查询应用的RequestDTO
 */
@ApiModel(description = "[sys_client][第三方客户端]根据应用id查询应用的RequestDTO")
@Data
public class ClientF05ReqtM01 implements Serializable {

    private static final long serialVersionUID = 8041527230358353962L;

    /**
     * 应用id
     */
    @ApiModelProperty("应用id")
    private String appId;
}
