/*
 * Response listing the default common attributes of a relation exception as CommonAttr entries,
 * added on top of the base response fields.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelationExceptional;

import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.vo.CommonAttr;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;

@ApiModel(description = "返回关系特例的默认共通属性:aId,bId,relationId的respDTO")
@Data
public class CommonRelationExceptionalF08RespM01 extends ServiceResponseBase implements Serializable {
    private static final long serialVersionUID = -294377745413475336L;

    /**
     * The list starts empty, so a response that no service has filled holds an empty list rather
     * than null.
     */
    @ApiModelProperty(value = "关系属性集合")
    private ArrayList<CommonAttr> defaultAttrs= new ArrayList<CommonAttr>();
}
