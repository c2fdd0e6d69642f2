/*
 * Input for an export query: a row limit, the columns to export, a search condition and a string
 * flag for including deleted records. Lombok supplies accessors.
 */
package com.ixdezo.pai.core.sql.dto.excelExport;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * Excel导出SQL入力スキーマ
 *
 */
@Data
public class ExcelExportSQL01IM01 {
	
	private static final long serialVersionUID = -7485691299470908863L;
	
	/**
	 * exportNum  最大导出数
	 */	
	private Integer exportNum;
	
	/**
	 * fileds  需要导出的列
	 */	
	private String fileds;
	
	/**
	 * serchCondition  检索条件
	 */	
	@ApiModelProperty(value = "查询条件",required = true)
	private String serchCondition;
	
	/**
	 * isDel  是否包含被删除的数据
	 */	
	@ApiModelProperty(value = "是否包含已删除数据",required = true)
	private String isDel;

	
	
	
}
