/*
 * Carries the ids for checking, when relation data is saved, whether the a or b side exists in the
 * object table. No field is constrained, so any of the four may be null.
 */
package com.ixdezo.pai.core.blogic.dto.commonObjectXmlData;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "关系数据保存的时候需要验证aId或bId是否在对象表里存在的RequestDTO")
public class CommonObjectXmlDataF06ReqtM01 implements Serializable {

    /**
     * Only affects Java serialization of this class; the same value is repeated in the other
     * classes of this package.
     */
    private static final long serialVersionUID = -5855249579312108939L;

    @ApiModelProperty(value = "a对象主键Id")
    private String objectAId;

    @ApiModelProperty(value = "b对象主键Id")
    private String objectBId;

    @ApiModelProperty(value = "b表的主键Id")
    private String bId;

    @ApiModelProperty(value = "a表的主键Id")
    private String aId;

}
