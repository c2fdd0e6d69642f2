/*
 * Serializable request holder, with Lombok generating getters, setters, equals, hashCode and
 * toString, for the idPath and level check on insert. It carries the relation and its type, the
 * two record ids and two object ids the relation links, and a separate statement id for each
 * check: one-to-one, one-to-many and cycle.
 */
package com.ixdezo.pai.core.blogic.dto.commonIdPathAndLevel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 1:1或1:N的关系的时候插入数据进行验证和设置idPath以及level的RequestDto
 */
@Data
@ApiModel(description = "1:1或1:N的关系的时候插入数据进行验证和设置idPath以及level的RequestDto")
public class CommonIdPathAndLevelF01ReqtM01 implements Serializable {

	/**
	 * Fixed explicitly so serialized instances stay readable after compatible field changes; the
	 * same literal is used by the other DTOs in this package.
	 */
	private static final long serialVersionUID = -2768408676984081074L;
	@ApiModelProperty(value = "关系id")
	private String relationId;

	@ApiModelProperty(value = "项目名称")
	private String projectName;
	
	@ApiModelProperty(value = "a表的主键Id")
	private String aId;
	
	@ApiModelProperty(value = "b表的主键Id")
	private String bId;

	@ApiModelProperty(value = "关系类别:1--关系；2--关系特例")
	private Integer relationType;

	@ApiModelProperty(value = "关系的自动mappingType")
	private String mappingType;

	@ApiModelProperty(value = "A对象的id")
	private String objectAId;
	
	@ApiModelProperty(value = "B对象的id")
	private String objectBId;
	
	@ApiModelProperty(value = "1:1验证时候的sqlId")
	private String sqlIdAA11;
	
	@ApiModelProperty(value = "1:N验证时候的sqlId")
	private String sqlIdAA1N;
	
	@ApiModelProperty(value = "循环校验验证时候的sqlId")
	private String sqlIdCyclic;
	
	@ApiModelProperty(value = "主键Id：在节点移动的时候需要传入")
	private String id;

}
