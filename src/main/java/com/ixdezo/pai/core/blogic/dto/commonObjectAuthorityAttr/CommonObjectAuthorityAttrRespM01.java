/*
 * Response listing the attributes of an object or relation, looked up by object id.
 */
package com.ixdezo.pai.core.blogic.dto.commonObjectAuthorityAttr;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 根据对象id查询子属性
 */
@ApiModel(description = "根据对象id查询子属性 ResponseDTO")
@Data
public class CommonObjectAuthorityAttrRespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * children has no initializer, so it is null rather than empty until the service assigns a
     * list.
     */
    @ApiModelProperty(value = "对象或关系的属性")
    private List<CommonObjectAuthorityAttrRespS01> children;
}
