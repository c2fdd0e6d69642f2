/*
 * Result row holding an export comment and an employee id, on top of what SqlOutputBaseDto
 * supplies. Lombok's generated equals and hashCode compare only these two fields.
 */
package com.ixdezo.pai.core.sql.dto.excelDownTemplate;

import com.ixdezo.pai.core.sql.dto.SqlOutputBaseDto;

import java.io.Serializable;

import lombok.Data;

/**
 * Excel下载模板出力SQL出力スキーマ
 *
 */
@Data
public class ExcelDownTemplateSQL01OM01 extends SqlOutputBaseDto  implements Serializable{
	private static final long serialVersionUID = 1495675280489558317L;
	
	/**
	 * exportComments  导出数据备注 
	 */	
	private String exportComments;


	/**
	 * empId  用户ID
	 */	
	private String empId;


}
