/*
 * Output of the insert duplicate check. A returned id names an existing entry that conflicts.
 */
package com.ixdezo.pai.core.sql.dto.sysDictionary;

import lombok.Data;

import java.io.Serializable;

/**
 * 数据字典插入时的重复校验（F01SQL02、F01SQL03）输出参数
 */
@Data
public class SysDictionaryF05SQL01OM01 implements Serializable {

	private static final long serialVersionUID = -5019639421137120668L;

	/** 主键id */
	private String id;

}
