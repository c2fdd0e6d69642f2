/*
 * Carries two string parameters, an employee id and an object name, as input to one SQL query,
 * with Lombok-generated accessors.
 */
package com.ixdezo.pai.core.sql.dto.excelDownTemplate;

import java.io.Serializable;

import lombok.Data;

/**
 * Excel下载模板出力SQL入力スキーマ
 *
 */
@Data
public class ExcelDownTemplateSQL01IM01 implements Serializable{

	private static final long serialVersionUID = 1495675280489558317L;
	
	/**
	 * empId  用户ID
	 */	
	private String empId;

	/**
	 * objectName  对象名
	 */
	private String objectName;

}
