/*
 * Holds one attribute pairing for a weak parent-child link, storing the attribute name and display
 * name on each side, with Lombok generating accessors, equals, hashCode and toString.
 */
package com.ixdezo.pai.core.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;

/**
 * 弱关系父子对象之间外键关系封装类，平台在父子对象之间创建弱关系时使用。
 */
@ApiModel
@EqualsAndHashCode
@Data
@ToString
public class MakeTableWeakLinkObjForeignKeyVO implements Serializable {

	private static final long serialVersionUID = 1495675280489558317L;
	
	@ApiModelProperty("父对象属性名")
	private String parentAttrName;
	@ApiModelProperty("父对象属性显示名称")
	private String parentAttrDisplayName;
	@ApiModelProperty("父对象属性名")
	private String childAttrName;
	@ApiModelProperty("父对象属性显示名称")
	private String childAttrDisplayName;
	
}
