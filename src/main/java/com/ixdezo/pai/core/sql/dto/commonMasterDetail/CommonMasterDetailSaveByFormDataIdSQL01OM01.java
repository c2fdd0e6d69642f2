/*
 * Result row that adds designer ids, a decimal version and a release JSON string to the inherited
 * audit fields.
 */
package com.ixdezo.pai.core.sql.dto.commonMasterDetail;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The generated equality ignores the inherited audit fields.
 */
@Data
public class CommonMasterDetailSaveByFormDataIdSQL01OM01 extends SqlAuditBaseDto implements Serializable {

    private static final long serialVersionUID = -3811138749633994725L;

    private String formDesignerId;

    private String formDesignerInfoId;

    /**
     * Lombok equals uses BigDecimal.equals, so 1.0 and 1.00 count as unequal.
     */
    private BigDecimal ver;

    private String releaseObjJsons;

}
