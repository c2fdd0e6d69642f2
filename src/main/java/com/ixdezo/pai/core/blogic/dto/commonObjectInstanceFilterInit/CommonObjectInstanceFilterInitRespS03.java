/*
 * Access control for a single column within an authority entry: the column name plus insert,
 * update and query flags.
 */
package com.ixdezo.pai.core.blogic.dto.commonObjectInstanceFilterInit;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "列的访问控制子DTO")
public class CommonObjectInstanceFilterInitRespS03 implements Serializable {

    /**
     * 唯一标识
     */
    private static final long serialVersionUID = 5221297712685885155L;

    @ApiModelProperty("列名")
    private String attrName;

    /**
     * The flags are boxed Integer, so each stays null until set; for insertFlag, 1 allows
     * insertion and 0 forbids it.
     */
    @ApiModelProperty("是否允许插入 1允许，0不允许")
    private Integer insertFlag;

    @ApiModelProperty("列名")
    private Integer updateFlag;

    @ApiModelProperty("列名")
    private Integer queryFlag;
}
