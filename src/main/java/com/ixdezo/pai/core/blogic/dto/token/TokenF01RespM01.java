/*
 * Insert response for a token record. It pairs the inserted-row count with the new key, both null
 * until set, and carries the inherited response code and message list.
 */
package com.ixdezo.pai.core.blogic.dto.token;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * [sys_token][token表]插入方法的ResponseDTO
 */
@ApiModel(description = "[sys_token][token表]插入方法的ResponseDTO")
@Data
public class TokenF01RespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = 5566147605252358141L;

    /**
     * 插入件数
     */
    @ApiModelProperty("插入件数")
    private Integer result;

    /**
     * 主键id
     */
    @ApiModelProperty("主键id")
    private String id;
}
