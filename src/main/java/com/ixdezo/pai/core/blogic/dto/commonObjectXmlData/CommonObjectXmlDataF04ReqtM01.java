/*
 * Holds a query request in which namespace is the only required field, while id and object name
 * are optional with length limits. The clazz field carries a Class restricted to Serializable
 * subtypes.
 */
package com.ixdezo.pai.core.blogic.dto.commonObjectXmlData;

import com.ixdezo.pai.core.common.constraints.LengthMax;
import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * [F_Object_XmlData]查询方法的RequestDTO
 */
@Data
@ApiModel(description="[F_Object_XmlData]查询方法的RequestDTO")
public class CommonObjectXmlDataF04ReqtM01 implements Serializable {

	/**
	 * 默认的序列号
	 */
	private static final long serialVersionUID = -5855249579312108939L;

	@LengthMax(value = 36, message = "{commonObjectXmlData.id.LengthMax}")
	@ApiModelProperty(value = "主键id")
	private String id;
	
	@LengthMax(value = 100, message = "{commonObjectXmlData.nameSpace.LengthMax}")
	@NotBlank(message = "{commonObjectXmlData.nameSpace.NotBlank}")
	@ApiModelProperty(value = "命名空间")
	private String  nameSpace;
	
	/**
	 * Object name has no NotBlank here, so a query may omit it, unlike insert and update.
	 */
	@LengthMax(value = 255, message = "{commonObjectXmlData.objectName.LengthMax}")
	@ApiModelProperty(value = "对象名")
	private String objectName;

	/**
	 * Class itself implements Serializable, so holding a Class keeps this request serializable.
	 */
	@ApiModelProperty(value = "对象类型")
	private Class<? extends Serializable> clazz;
}
