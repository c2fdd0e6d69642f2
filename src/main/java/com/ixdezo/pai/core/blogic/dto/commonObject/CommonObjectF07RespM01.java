/*
 * Response for the namespace-in-use check. It adds no fields, so the result travels only in the
 * inherited response code and messages.
 */
package com.ixdezo.pai.core.blogic.dto.commonObject;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "检查命名空间是否仍被使用的ResponseDTO")
public class CommonObjectF07RespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = 1L;

}
