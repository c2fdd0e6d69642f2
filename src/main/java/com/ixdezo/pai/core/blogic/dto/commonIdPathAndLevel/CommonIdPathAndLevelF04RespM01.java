/*
 * Response to that check, returning aId and bId next to ServiceResponseBase's fields; unlike the
 * request, it has no sqlId or id.
 */
package com.ixdezo.pai.core.blogic.dto.commonIdPathAndLevel;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 更新的时候需要验证不能修改aId和bId的ResponseDTO
 */
@Data
@ApiModel(description = "更新的时候需要验证不能修改aId和bId的ResponseDTO")
public class CommonIdPathAndLevelF04RespM01 extends ServiceResponseBase implements Serializable {

	private static final long serialVersionUID = -2768408676984081074L;
	
	/**
	 * Lombok turns this name into getAId and setAId.
	 */
	@ApiModelProperty(value = "A表的id")
	private String aId;
	
	@ApiModelProperty(value = "B表的id")
	private String bId;

}
