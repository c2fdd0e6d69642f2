/*
 * Response that returns the computed idPath to the caller on top of the fields ServiceResponseBase
 * supplies, with Lombok generating its accessors.
 */
package com.ixdezo.pai.core.blogic.dto.commonIdPathAndLevel;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 1:1或1:N的关系的时候插入数据进行验证和设置idPath以及level的ResponseDTO
 */
@Data
@ApiModel(description = "1:1或1:N的关系的时候插入数据进行验证和设置idPath以及level的ResponseDTO")
public class CommonIdPathAndLevelF01RespM01 extends ServiceResponseBase implements Serializable {

	private static final long serialVersionUID = -2768408676984081074L;
	/**
	 * Only the path comes back here; the response has no level field.
	 */
	@ApiModelProperty(value = "路径")
	private String idPath;

}
