/*
 * Request holding the values written to a relation-exceptional table when a relation exception is
 * published: relation id, instance id, target table name, exceptional id and name, and the
 * relation's namespace. None of these fields has a validation constraint, so callers must supply
 * complete values themselves.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelationExceptional;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@ApiModel(description = "关系特例在发布时，需要更新数据到关系特例表的resDTO")
@Data
public class CommonRelationExceptionalF07ReqtM01 implements Serializable {
	private static final long serialVersionUID = -294377745413475336L;


	@ApiModelProperty(value = "关系id")
	private String relationId;
	@ApiModelProperty(value = "实例id")
	private String aId;
	@ApiModelProperty(value = "实例id")
	private String relationExceptionalTableName;
	@ApiModelProperty(value = "关系特例id")
	private String relationExceptionalId;
	@ApiModelProperty(value = "关系特例名")
	private String name;
	@ApiModelProperty(value = "关系的命名空间")
	private String relationNamespace;
}
