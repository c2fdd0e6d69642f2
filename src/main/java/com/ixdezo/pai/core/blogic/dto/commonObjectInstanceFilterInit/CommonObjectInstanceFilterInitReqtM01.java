/*
 * Input DTO for initialising an object-instance query, carrying only the employee ids as a single
 * string, with accessors generated by Lombok @Data.
 */
package com.ixdezo.pai.core.blogic.dto.commonObjectInstanceFilterInit;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "对象实例查询初始化查询输入DTO")
public class CommonObjectInstanceFilterInitReqtM01 implements Serializable {

    /**
     * 唯一标识
     */
    private static final long serialVersionUID = -5826050975456641108L;

    private String employeeIds;

}
