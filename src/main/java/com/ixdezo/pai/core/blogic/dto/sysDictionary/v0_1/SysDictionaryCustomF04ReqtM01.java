/*
 * Carries a data-dictionary query request: a required, non-empty list of column filter objects
 * plus a free-form filter string, with Lombok generating the accessors.
 */
package com.ixdezo.pai.core.blogic.dto.sysDictionary.v0_1;

import com.ixdezo.pai.core.common.constraints.NotEmpty;
import com.ixdezo.pai.core.vo.CommonRelationQueryFilterVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Description [com_ixdezo_pai_core_sysDictionary][数据字典]查询方法的RequestDTO
 */
@ApiModel(description = "[com_ixdezo_pai_core_sysDictionary][数据字典]查询方法的RequestDTO")
@Data
public class SysDictionaryCustomF04ReqtM01 implements Serializable {

    /**
     * Keep this fixed so earlier serialized instances still deserialize.
     */
    private static final long serialVersionUID = -5019639421137120668L;

    /**
     * A null or empty list fails validation with the message behind this key.
     */
    @ApiModelProperty("数据字典对象列名")
    @NotEmpty(message = "{com.ixdezo.pai.core.sysDictionary.fields.NotEmpty.v.0.1}")
    private List<CommonRelationQueryFilterVO> fields;

    /**
     * Unconstrained, so null or empty passes validation.
     */
    @ApiModelProperty("过滤条件")
    private String filter;

}
