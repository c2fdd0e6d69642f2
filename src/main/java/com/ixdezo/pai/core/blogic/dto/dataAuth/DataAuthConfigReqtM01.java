/*
 * Request body for a data-authorization setting: an id, a string type code and two nested
 * string-to-string maps. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.ixdezo.pai.core.blogic.dto.dataAuth;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serial;
import java.io.Serializable;
import java.util.Map;

/**
 *
 *
 * 授权设计
 *
 *
 */
@Data
@ApiModel
public class DataAuthConfigReqtM01 implements Serializable {

	@Serial
	private static final long serialVersionUID = 1495675280489558317L;
	
	@ApiModelProperty(required = true, value = "主键id")
	private String id;
	
	/**
	 * Kept as a string, so the codes are the text values "0" and "1", not integers.
	 */
	@ApiModelProperty(value = "类型(0：字段权限，1：数据权限)")
	private String type;

	private Map<String, Map<String, String>> dataFieldExp;
	
	private Map<String, Map<String, String>> dataFilter;


}
