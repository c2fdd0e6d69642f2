/*
 * Request DTO for fetching a single object by its ID; its only field is checked by the custom
 * NotBlank constraint.
 */
package com.ixdezo.pai.core.blogic.dto.commonObject;

import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;

/**
 * CommonObjectF10ReqtM01 根据条件objectId查询object的对象ReqDTO
 */
@ApiModel(description="根据条件objectId查询object的对象ReqDTO")
@Data
@Setter
@Getter
public class CommonObjectF10ReqtM01 implements Serializable {

	private static final long serialVersionUID = -294377745413475336L;

	/**
	 * The error message comes from the bracketed key rather than being literal text.
	 */
	@ApiModelProperty(value="对象ID")
    @NotBlank(message = "{CommonObjectF10ReqtM01.objectId.NotBlank}")
	private String objectId ;
}
