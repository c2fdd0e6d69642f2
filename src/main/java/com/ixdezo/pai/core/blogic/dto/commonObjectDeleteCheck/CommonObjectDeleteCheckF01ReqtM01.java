/*
 * Request for checking whether a record may be deleted, naming the record's key and its type.
 */
package com.ixdezo.pai.core.blogic.dto.commonObjectDeleteCheck;

import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "对象数据删除前检查的RequestDTO")
public class CommonObjectDeleteCheckF01ReqtM01 implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * id carries the project's NotBlank constraint. The braced message is a bundle key, which Bean
     * Validation looks up when building the error text, while type has no constraint.
     */
    @ApiModelProperty(value = "要删除的数据主键Id")
    @NotBlank(message = "{com.ixdezo.pai.core.blogic.dto.commonObjectDeleteCheck.CommonObjectDeleteCheckF01ReqtM01.id.NotBlank}")
    private String id;

    @ApiModelProperty(value = "数据的类型（对象名）")
    private String type;

}
