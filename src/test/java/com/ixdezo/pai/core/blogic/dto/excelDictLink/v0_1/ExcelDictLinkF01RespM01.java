package com.ixdezo.pai.core.blogic.dto.excelDictLink.v0_1;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * Sample generated model for the Excel import tests: relation excelDictLink, insert response.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ExcelDictLinkF01RespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * result and id are the only fields this response adds to ServiceResponseBase.
     */
    private Integer result;

    private String id;
}
