/*
 * Request giving a namespace and a name for checking whether that namespace is still in use.
 * Neither field is validated here, so null values reach the service.
 */
package com.ixdezo.pai.core.blogic.dto.commonObject;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "检查命名空间是否仍被使用的RequestDTO")
public class CommonObjectF07ReqtM01 implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "命名空间")
    private String namespace;

    @ApiModelProperty(value = "名称")
    private String name;

}
