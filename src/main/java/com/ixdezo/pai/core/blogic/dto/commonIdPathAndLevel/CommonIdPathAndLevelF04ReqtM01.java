/*
 * Request for the update-time check that a record's aId and bId are unchanged. id picks the stored
 * row, aId and bId carry the incoming values, and sqlId names the query used to compare them.
 */
package com.ixdezo.pai.core.blogic.dto.commonIdPathAndLevel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 更新的时候需要验证不能修改aId和bId的RequestDto
 */
@Data
@ApiModel(description = "更新的时候需要验证不能修改aId和bId的RequestDto")
public class CommonIdPathAndLevelF04ReqtM01 implements Serializable {

	private static final long serialVersionUID = -2768408676984081074L;

	@ApiModelProperty(value = "要执行的sqlId")
	private String sqlId;

	@ApiModelProperty(value = "项目名称")
	private String projectName;
	
	@ApiModelProperty(value = "主键Id")
	private String id;
	
	@ApiModelProperty(value = "A表的id")
	private String aId;
	
	@ApiModelProperty(value = "B表的id")
	private String bId;
}
