/*
 * One referenced object or relationship within an authority entry, given by its table name, an
 * alias and the field it depends on, all kept as strings.
 */
package com.ixdezo.pai.core.blogic.dto.commonObjectInstanceFilterInit;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "引用的对象或关系子DTO")
public class CommonObjectInstanceFilterInitRespS02 implements Serializable {

    /**
     * 唯一标识
     */
    private static final long serialVersionUID = 5221297712685885155L;

    @ApiModelProperty("对象或关系的表名")
    private String objectTableName;

    @ApiModelProperty("别名")
    private String alias;

    /**
     * Held as one plain string; this DTO gives the field reference no further structure.
     */
    @ApiModelProperty("依赖字段")
    private String onField;
}
