/*
 * Request for looking up a random-number record by its random string. The string is held in a
 * field named number, not in a numeric type.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelation;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 【随机数】查询方法的RequestDTO
 *
 */
@Data
@ApiModel(description = "[随机数]查询方法的RequestDTO")
public class CommonRandomF02ReqtM01 implements Serializable {

    private static final long serialVersionUID = 7964032679665090610L;

    @ApiModelProperty(value = "随机字符串")
    private String number;

}
