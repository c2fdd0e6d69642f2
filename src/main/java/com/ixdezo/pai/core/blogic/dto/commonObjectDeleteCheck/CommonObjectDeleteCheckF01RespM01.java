/*
 * Response DTO for the check on whether an object or relationship can be deleted; besides the
 * fields inherited from ServiceResponseBase, it carries a description plus the primary-key ids of
 * tables a and b.
 */
package com.ixdezo.pai.core.blogic.dto.commonObjectDeleteCheck;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "在删除对象、关系时需要判断是否能删除respDTO")
public class CommonObjectDeleteCheckF01RespM01 extends ServiceResponseBase implements Serializable {

    /**
     * 唯一标识
     */
    private static final long serialVersionUID = -294377745413475336L;

    @ApiModelProperty("关系描述或关系特例的表述")
    private String nameDesc;

    /**
     * From this field name Lombok generates getAId and setAId.
     */
    @ApiModelProperty("a表的主键Id")
    private String aId;

    @ApiModelProperty("b表的主键Id")
    private String bId;
}
