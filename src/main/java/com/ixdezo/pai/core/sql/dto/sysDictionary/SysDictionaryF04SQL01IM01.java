/*
 * Input for querying dictionary entries by id, sign, code, type, order and any of several parent
 * ids. The name and description columns are matched through JSON path pairs, one holding the
 * filter condition and the other the field to read.
 */
package com.ixdezo.pai.core.sql.dto.sysDictionary;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 数据字典查询（F04SQL01）输入参数
 */
@Data
public class SysDictionaryF04SQL01IM01 implements Serializable {

	private static final long serialVersionUID = -5019639421137120668L;

	/** 主键id */
	private String id;

	/** 父id（多个） */
	private List<String> pId;

	/** 标识 */
	private String sign;

	/** 值 */
	private String code;

	/** 类型 */
	private String type;

	/** 排序 */
	private BigDecimal orderIndex;

	/** 字典项名JsonPath的过滤条件 */
	private String nameFilterJsonPath;

	/** 字典项名JsonPath的字段 */
	private String nameFieldJsonPath;

	/** 字典项描述JsonPath的过滤条件 */
	private String descriptionFilterJsonPath;

	/** 字典项描述JsonPath的字段 */
	private String descriptionFieldJsonPath;

}
