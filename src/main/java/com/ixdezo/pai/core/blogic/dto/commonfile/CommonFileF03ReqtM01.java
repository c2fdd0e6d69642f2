/*
 * Request for deleting a file. It carries the full file record: identity, size, storage and access
 * paths, counters and audit fields.
 */
package com.ixdezo.pai.core.blogic.dto.commonfile;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@ApiModel(description = "文件删除的RequestDTO")
public class CommonFileF03ReqtM01 implements Serializable {

	private static final long serialVersionUID = -2768408676984081074L;

	@ApiModelProperty(value = "文件id")
	private String fileId;

	@ApiModelProperty(value = "文件大小")
	private Integer fileSize;

	@ApiModelProperty(value = "原始文件名")
	private String originalFileName;

	@ApiModelProperty(value = "存储路径")
	private String realPath;

	@ApiModelProperty(value = "缩略图")
	private String thumbPath;

	@ApiModelProperty(value = "访问路径")
	private String relativePath;

	/**
	 * The counters are Integer wrappers, so they are null when absent rather than 0.
	 */
	@ApiModelProperty(value = "预览数")
	private Integer viewNumber;

	@ApiModelProperty(value = "下载数")
	private Integer downloadNumber;

	@ApiModelProperty(value = "创建人")
	private String createdBy;

	/**
	 * The audit dates are java.util.Date, which Jackson writes as epoch milliseconds unless it is
	 * configured otherwise.
	 */
	@ApiModelProperty(value = "创建日期")
	private Date createdDate;

	@ApiModelProperty(value = "修改人")
	private String lastModifiedBy;

	@ApiModelProperty(value = "修改日期")
	private Date lastModifiedDate;

}
