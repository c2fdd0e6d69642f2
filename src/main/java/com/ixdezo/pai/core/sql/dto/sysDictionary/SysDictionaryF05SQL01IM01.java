/*
 * Input for the duplicate check on dictionary insert, matching on parent id, code and sign.
 */
package com.ixdezo.pai.core.sql.dto.sysDictionary;

import lombok.Data;

import java.io.Serializable;

/**
 * 数据字典插入时的重复校验（F01SQL02、F01SQL03）输入参数
 */
@Data
public class SysDictionaryF05SQL01IM01 implements Serializable {

	private static final long serialVersionUID = -5019639421137120668L;

	/** 父id */
	private String pId;

	/** 值 */
	private String code;

	/** 标识 */
	private String sign;

}
