/*
 * Carries a single object name as the parameter of one SQL lookup, with Lombok-generated accessors
 * and value equality.
 */
package com.ixdezo.pai.core.sql.dto.excelImport;

import java.io.Serializable;

import lombok.Data;

/**
 * Excel导入表数据获取SQL入力スキーマ
 *
 */
@Data
public class ExcelImportSQL01IM01 implements Serializable {

    private static final long serialVersionUID = -7485691299470908863L;

    /**
     * objectName  对象名
     */
    private String objectName;

}
