/*
 * Result row naming an object and one hook, given as a numeric type, a URL and a description.
 * Lombok generates accessors, equals, hashCode and toString.
 */
package com.ixdezo.pai.core.sql.dto.excelImport;

import java.io.Serializable;

import lombok.Data;

@Data
public class ExcelImportSQL01OM01 implements Serializable {

    private static final long serialVersionUID = -7485691299470908863L;

    /**
     * objectName  对象名
     */
    private String objectName;

    /**
     * hookType  钩子类型
     */
    private Integer hookType;

    /**
     * hookUrl  钩子URL
     */
    private String hookUrl;

    /**
     * hookDesc  钩子说明
     */
    private String hookDesc;
}
