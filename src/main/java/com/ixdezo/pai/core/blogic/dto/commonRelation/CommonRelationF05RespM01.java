/*
 * Response to the attribute lookup, holding one attribute object along with the base response
 * fields.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelation;

import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.vo.CommonAttr;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 〈根据relationId、attrName里获取对象属性的信息的respDto〉
 *
 */
@Data
@ApiModel(description = "根据relationId、attrName里获取对象属性的信息的respDto")
public class CommonRelationF05RespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = -294377745413475336L;

    /**
     * Holds the attribute for the requested relationId and attrName; it is null if the service
     * never sets it.
     */
    @ApiModelProperty(value = "属性对象")
    private CommonAttr commonAttr;


}
