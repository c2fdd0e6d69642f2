/*
 * Request for the update that runs after an insert or a relation change. sqlId names the statement
 * to execute, bId and idPath give the new parent and path, and the original pair holds the values
 * as they were before the change.
 */
package com.ixdezo.pai.core.blogic.dto.commonIdPathAndLevel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 插入操作的时候在1:1或1:N的时候更新level的RequestDto
 */
@Data
@ApiModel(description = "插入操作的时候在1:1或1:N的时候更新level的RequestDto")
public class CommonIdPathAndLevelF02ReqtM01 implements Serializable {

	private static final long serialVersionUID = -2768408676984081074L;

	@ApiModelProperty(value = "插入的更新sqlId")
	private String sqlId;
	
	@ApiModelProperty(value = "项目名称")
	private String projectName;
	
	@ApiModelProperty(value = "b表的主键Id")
	private String bId;

	@ApiModelProperty(value = "id的全路径")
	private String idPath;

	@ApiModelProperty(value = "原始的b表的主键Id：更新关系数据使用")
	private String originalBId;

	@ApiModelProperty(value = "原始的id的全路径：更新关系数据使用")
	private String originalIdPath;
}
