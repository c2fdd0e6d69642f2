/*
 * Query result pairing two object names, an A side and a B side, each a plain string.
 */
package com.ixdezo.pai.core.sql.dto.excelImport;

import java.io.Serializable;

import lombok.Data;

/**
 * Excel导入SQL出力スキーマ
 *
 */
@Data
public class ExcelImportSQL02OM01 implements Serializable {

    private static final long serialVersionUID = -7485691299470908863L;

    private String objectAName;

    private String objectBName;

}
