/*
 * Request that names the relation to query and can optionally narrow the query to one a-side
 * instance.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelationExceptional;

import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@ApiModel(description = "返回关系特例的默认共通属性:aId,bId,relationId")
@Data
public class CommonRelationExceptionalF09ReqtM01 implements Serializable {
    private static final long serialVersionUID = -294377745413475336L;

    /**
     * relationId is the only field with a constraint, so a request without it fails validation.
     */
    @NotBlank(message = "{CommonRelationExceptionalF09ReqtM01.relationId.NotBlank}")
    @ApiModelProperty(value = "关系id")
    private String relationId;

    /**
     * This field has no constraint, so handlers must accept it being null or blank.
     */
    @ApiModelProperty(value = "a对象的实例id")
    private String instancesId;
}
