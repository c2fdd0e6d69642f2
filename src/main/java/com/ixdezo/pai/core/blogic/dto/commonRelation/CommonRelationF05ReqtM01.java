/*
 * Request to look up one attribute's details by relation id and attribute name. Both fields are
 * marked non-blank, so validation rejects a request that is missing either key.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelation;

import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 〈根据relationId、attrName里获取对象属性的信息的resDto〉
 *
 */
@Data
@ApiModel(description = "根据relationId、attrName里获取对象属性的信息的resDto")
public class CommonRelationF05ReqtM01 implements Serializable {

    private static final long serialVersionUID = -294377745413475336L;

    @NotBlank(message = "{CommonRelationF05ReqtM01.relationId.NotBlank}")
    @ApiModelProperty(value = "关系id")
    private String relationId;


    /**
     * Used together with relationId; neither one alone identifies the attribute.
     */
    @NotBlank(message = "{CommonRelationF05ReqtM01.attrName.NotBlank}")
    @ApiModelProperty(value = "属性名")
    private String attrName;


}
