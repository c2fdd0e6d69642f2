/*
 * Holds the fields of an insert request for XML-data records. The id is optional with at most 36
 * characters, while namespace and object name are required and capped at 100 and 255 characters. A
 * type code and several reference ids carry no constraints. Lombok @Data supplies accessors,
 * equals, hashCode and toString, and Serializable lets instances be serialized.
 */
package com.ixdezo.pai.core.blogic.dto.commonObjectXmlData;

import com.ixdezo.pai.core.common.constraints.LengthMax;
import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * [F_Object_XmlData]插入方法的RequestDTO
 */
@Data
@ApiModel(description="[F_Object_XmlData]插入方法的RequestDTO")
public class CommonObjectXmlDataF01ReqtM01 implements Serializable{

	/**
	 * 默认的序列号
	 */
	private static final long serialVersionUID = -5855249579312108939L;

	/**
	 * The id has only a length limit here, so an insert may leave it empty, unlike the update
	 * request, where id is also marked NotBlank.
	 */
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
	 * Per the Swagger text, type is 1 for object, 2 for relation and 3 for relation exception; no
	 * annotation here limits it to those values.
	 */
	@ApiModelProperty(value = "类别（1--对象，2--关系，3--关系特例）")
	private String type;

	@ApiModelProperty(value = "aId")
	private String aId;

	@ApiModelProperty(value = "bId")
	private String bId;

	@ApiModelProperty(value = "对象id")
	private String objectId;

	@ApiModelProperty(value = "关系Id")
	private String relationId;

	@ApiModelProperty(value = "关系特例Id")
	private String relationExceptionalId;

}
