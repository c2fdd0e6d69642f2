/*
 * Serializable holder with the same four fields as the SQL01OM01 row but without the audit base,
 * plus a nested list of SQL02S01 items.
 */
package com.ixdezo.pai.core.sql.dto.commonMasterDetail;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class CommonMasterDetailSaveByFormDataIdSQL01S01 implements Serializable {

    private static final long serialVersionUID = 3309479276718170911L;

    private String formDesignerId;

    private String formDesignerInfoId;

    private BigDecimal ver;

    private String releaseObjJsons;

    /**
     * Lombok copies nothing, so the getter returns the stored list itself and callers share it.
     */
    private List<CommonMasterDetailSaveByFormDataIdSQL02S01> formDataList;

}
