/*
 * Input for deleting one dictionary entry by primary key. Its inherited audit fields are left out
 * of Lombok equality.
 */
package com.ixdezo.pai.core.sql.dto.sysDictionary;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * 数据字典删除（F02SQL01）输入参数
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SysDictionaryF02SQL01IM01 extends SqlAuditBaseDto implements Serializable {

	private static final long serialVersionUID = -5019639421137120668L;

	/** 主键id */
	private String id;

}
