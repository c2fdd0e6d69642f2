/*
 * Represents one row of a query result: id, namespace, object name and the stored XML text. It
 * extends SqlOutputBaseDto.
 */
package com.ixdezo.pai.core.blogic.dto.commonObjectXmlData;

import com.ixdezo.pai.core.sql.dto.SqlOutputBaseDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * [F_Object_XmlData]查询方法的子记录DTO
 */
@Data
@ApiModel(description="[F_Object_XmlData]查询方法的子记录DTO")
public class CommonObjectXmlDataF04RespS01 extends SqlOutputBaseDto implements Serializable {

	/**
	 * 默认的序列号
	 */
	private static final long serialVersionUID = -5855249579312108939L;

	@ApiModelProperty(value = "主键id")
	private String id;
	
	@ApiModelProperty(value = "命名空间")
	private String  nameSpace;
	
	@ApiModelProperty(value = "对象名")
	private String objectName;

	/**
	 * The XML is kept as a plain string; nothing in this class parses or checks it.
	 */
	@ApiModelProperty(value = "对象xml数据")
	private String dataXml;
}
