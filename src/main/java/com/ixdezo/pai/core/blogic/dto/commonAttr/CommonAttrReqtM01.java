/*
 * Request for fetching the attribute fields of an object, a relation or a relation exception. All
 * three kinds share one shape, and objectType decides how id and relationId are read.
 */
package com.ixdezo.pai.core.blogic.dto.commonAttr;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "对象、关系或关系例外的字段取得的RequestDTO")
public class CommonAttrReqtM01 implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "类型：1 对象，2 关系，3 关系例外")
    private String objectType;

    @ApiModelProperty(value = "对象或关系的Id（关系例外时为a表的主键Id）")
    private String id;

    @ApiModelProperty(value = "关系Id（关系例外时）")
    private String relationId;

}
