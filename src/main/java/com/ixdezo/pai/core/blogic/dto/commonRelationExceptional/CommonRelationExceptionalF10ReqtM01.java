/*
 * Request body that carries one relation-exception id. The project's custom NotBlank constraint
 * rejects a blank id and takes its message from a bundle key. Lombok generates the accessors,
 * equals, hashCode and toString.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelationExceptional;

import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@ApiModel(description = "返回关系特例的默认共通属性:aId,bId,relationId")
@Data
public class CommonRelationExceptionalF10ReqtM01     implements Serializable{

    private static final long serialVersionUID = -294377745413475336L;

    /**
     * 关系id
     */
    @NotBlank(message = "{CommonRelationExceptionalF10ReqtM01.relationExceptionalId.NotBlank}")
    @ApiModelProperty(value = "关系id")
    private String relationExceptionalId;

}
