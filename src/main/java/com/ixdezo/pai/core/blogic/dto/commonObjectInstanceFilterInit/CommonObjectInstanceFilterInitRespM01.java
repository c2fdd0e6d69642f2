/*
 * Output DTO for initialising an object-instance query, holding the authority configuration as
 * nested maps.
 */
package com.ixdezo.pai.core.blogic.dto.commonObjectInstanceFilterInit;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;
import java.util.Map;

@Data
@ApiModel(description = "对象实例查询初始化查询输出DTO")
public class CommonObjectInstanceFilterInitRespM01 implements Serializable {

    /**
     * 唯一标识
     */
    private static final long serialVersionUID = 5221297712685885155L;

    /**
     * 权限配置
     */
    private Map<String, Map<String, CommonObjectInstanceFilterInitRespS01>> authority;
}
