package com.ixdezo.pai.core.blogic.dto.excelDictLink.v0_1;

import lombok.Data;

import java.io.Serializable;

/**
 * Sample generated model for the Excel import tests: relation excelDictLink (sysDictionary - sysDictionary), insert request.
 */
@Data
public class ExcelDictLinkF01ReqtM01 implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The relation import test writes a workbook whose header is exactly these two field names,
     * aId and bId.
     */
    private String aId;

    private String bId;
}
