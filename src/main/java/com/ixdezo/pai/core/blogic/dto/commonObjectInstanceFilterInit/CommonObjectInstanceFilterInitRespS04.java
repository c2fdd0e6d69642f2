/*
 * Child DTO for method access control. It declares only its serialVersionUID and carries no data
 * fields.
 */
package com.ixdezo.pai.core.blogic.dto.commonObjectInstanceFilterInit;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "方法的访问控制子DTO")
public class CommonObjectInstanceFilterInitRespS04 implements Serializable {

    /**
     * 唯一标识
     */
    private static final long serialVersionUID = 5221297712685885155L;
}
