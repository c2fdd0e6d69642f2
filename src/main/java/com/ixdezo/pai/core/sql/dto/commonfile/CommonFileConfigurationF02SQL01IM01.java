/*
 * Input for a SQL statement that targets one configuration by identifier and carries who modified
 * it and when.
 */
package com.ixdezo.pai.core.sql.dto.commonfile;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class CommonFileConfigurationF02SQL01IM01 extends SqlAuditBaseDto implements Serializable {
    /** serialVersionUID */
    private static final long serialVersionUID = -2768408676984081074L;

    /** configurationId */
    private String configurationId;

    /** lastModifiedBy */
    private String lastModifiedBy;

    /** lastModifiedDate */
    private Date lastModifiedDate;

    /**
     * Overriding the SqlAuditBaseDto setter means a value set through a base-class reference is
     * stored in this class's own field. Because an explicit setter exists, Lombok does not
     * generate another, and its generated getter returns this field.
     */
    @Override
    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    @Override
    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }
}
