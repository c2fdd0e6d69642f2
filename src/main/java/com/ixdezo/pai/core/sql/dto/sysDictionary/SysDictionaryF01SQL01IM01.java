/*
 * Input for inserting one dictionary entry: multilingual JSON name and description, sign, code,
 * type, sort order and parent id, plus inherited audit fields. orderIndex is a BigDecimal, so a
 * sort position may be fractional. Lombok equality ignores the audit fields.
 */
package com.ixdezo.pai.core.sql.dto.sysDictionary;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 数据字典插入（F01SQL01）输入参数
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SysDictionaryF01SQL01IM01 extends SqlAuditBaseDto implements Serializable {

	private static final long serialVersionUID = -5019639421137120668L;

	/** 主键id */
	private String id;

	/** 字典项名（多语言JSON） */
	private String name;

	/** 字典项描述（多语言JSON） */
	private String description;

	/** 标识 */
	private String sign;

	/** 值 */
	private String code;

	/** 类型 */
	private String type;

	/** 排序 */
	private BigDecimal orderIndex;

	/** 父id */
	private String pId;

}
