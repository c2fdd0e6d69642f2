/*
 * Builds on ServiceResponseBase to return query results: a list of matching records, paging
 * information and one object typed only as Serializable.
 */
package com.ixdezo.pai.core.blogic.dto.commonObjectXmlData;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * [F_Object_XmlData]查询方法的ResponseDTO
 */
@Data
@ApiModel(description="[F_Object_XmlData]查询方法的ResponseDTO")
public class CommonObjectXmlDataF04RespM01 extends ServiceResponseBase implements Serializable {

	/**
	 * 默认的序列号
	 */
	private static final long serialVersionUID = -5855249579312108939L;

	/**
	 * The list starts as null rather than empty, so a reader must check for null when nothing was
	 * set.
	 */
	@ApiModelProperty(value = "[F_Object_XmlData]")
	private ArrayList<CommonObjectXmlDataF04RespS01> commonObjectXmlDataList = null;
	
	@ApiModelProperty(value = "分页DTO")
	private PageControllerInfo pageControllerInfo;
	
	@ApiModelProperty(value = "对象的dto")
	private Serializable dto;
}
