/*
 * Response for creating a random-number record, returning the affected row count and the new key.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelation;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 【随机数】创建方法的ResponseDTO
 *
 */
@Data
@ApiModel(description = "[随机数]创建方法的ResponseDTO")
public class CommonRandomF01RespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = 7964032679665090610L;

    /**
     * result is an Integer wrapper, so it stays null until set rather than defaulting to 0.
     */
    @ApiModelProperty(value = "受影响的行数")
    private Integer result;

    @ApiModelProperty(value = "主键id")
    private String id;

}
