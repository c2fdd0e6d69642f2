/*
 * Request type for fetching the default relation-exceptional attributes; it declares no fields, so
 * the call takes no input.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelationExceptional;

import io.swagger.annotations.ApiModel;

import lombok.Data;

import java.io.Serializable;

@ApiModel(description = "返回关系特例的默认共通属性:aId,bId,relationId")
@Data
public class CommonRelationExceptionalF08ReqtM01 implements Serializable {
    private static final long serialVersionUID = -294377745413475336L;
}
