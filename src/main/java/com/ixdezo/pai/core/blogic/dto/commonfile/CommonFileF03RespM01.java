/*
 * Response for deleting files, returning a count of processed items.
 */
package com.ixdezo.pai.core.blogic.dto.commonfile;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * Equality skips the inherited code and messages because callSuper is false, so two responses with
 * the same result compare equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ApiModel(description = "文件删除的ResponseDTO")
public class CommonFileF03RespM01 extends ServiceResponseBase implements Serializable {

	private static final long serialVersionUID = -2768408676984081074L;

	@ApiModelProperty(value = "处理件数")
	private Integer result;

}
