/*
 * Holds an update request for an XML-data record, with the same namespace and object name limits
 * as the insert request. It adds two ids described as primary keys of tables a and b.
 */
package com.ixdezo.pai.core.blogic.dto.commonObjectXmlData;

import com.ixdezo.pai.core.common.constraints.LengthMax;
import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * [F_Object_XmlData]更新方法的RequestDTO
 */
@Data
@ApiModel(description="[F_Object_XmlData]更新方法的RequestDTO")
public class CommonObjectXmlDataF03ReqtM01 implements Serializable {

	/**
	 * 默认的序列号
	 */
	private static final long serialVersionUID = -5855249579312108939L;

	/**
	 * Id is both NotBlank and capped at 36 characters, so every update request must name the
	 * record it changes.
	 */
	@NotBlank(message = "{commonObjectXmlData.id.NotBlank}")
	@LengthMax(value = 36, message = "{commonObjectXmlData.id.LengthMax}")
	@ApiModelProperty(value = "主键id")
	private String id;
	
	@LengthMax(value = 100, message = "{commonObjectXmlData.nameSpace.LengthMax}")
	@NotBlank(message = "{commonObjectXmlData.nameSpace.NotBlank}")
	@ApiModelProperty(value = "命名空间")
	private String  nameSpace;
	
	@LengthMax(value = 255, message = "{commonObjectXmlData.objectName.LengthMax}")
	@NotBlank(message = "{commonObjectXmlData.objectName.NotBlank}")
	@ApiModelProperty(value = "对象名")
	private String objectName;

	/**
	 * This request has no type, object, relation or relation exception ids, so an update cannot
	 * carry them.
	 */
	@ApiModelProperty(value = "a表的主键id")
	private String aId;

	@ApiModelProperty(value = "b表的主键id")
	private String bId;
}
