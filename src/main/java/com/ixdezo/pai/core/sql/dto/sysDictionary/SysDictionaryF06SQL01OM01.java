/*
 * Output of the update duplicate check. A returned id names an entry that already holds the value.
 */
package com.ixdezo.pai.core.sql.dto.sysDictionary;

import lombok.Data;

import java.io.Serializable;

/**
 * 数据字典更新时的重复校验（F03SQL02、F03SQL03）输出参数
 */
@Data
public class SysDictionaryF06SQL01OM01 implements Serializable {

	private static final long serialVersionUID = -5019639421137120668L;

	/** 主键id */
	private String id;

}
