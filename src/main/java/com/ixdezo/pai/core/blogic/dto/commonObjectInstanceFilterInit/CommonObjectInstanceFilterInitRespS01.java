/*
 * One authority entry in the query-initialisation output, holding four lists: filter conditions,
 * referenced objects or relationships (S02), column access rules (S03) and method access rules
 * (S04).
 */
package com.ixdezo.pai.core.blogic.dto.commonObjectInstanceFilterInit;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
@ApiModel(description = "对象实例查询初始化查询子输出01DTO")
public class CommonObjectInstanceFilterInitRespS01 implements Serializable {

    /**
     * 唯一标识
     */
    private static final long serialVersionUID = 5221297712685885155L;

    /**
     * Filter conditions are kept as raw strings; this DTO neither parses nor validates them.
     */
    @ApiModelProperty("过滤条件")
    private List<String> filter;

    @ApiModelProperty("引用的对象或关系")
    private List<CommonObjectInstanceFilterInitRespS02> ref;

    @ApiModelProperty("列的访问控制")
    private List<CommonObjectInstanceFilterInitRespS03> fieldAccess;

    @ApiModelProperty("方法的访问控制")
    private List<CommonObjectInstanceFilterInitRespS04> methodAccess;
}
