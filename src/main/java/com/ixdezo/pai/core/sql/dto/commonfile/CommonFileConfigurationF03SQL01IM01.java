/*
 * Input parameters for a SQL statement: a configuration identifier and four integer settings,
 * added to what SqlAuditBaseDto carries. The settings are boxed Integers, so each stays null until
 * set.
 */
package com.ixdezo.pai.core.sql.dto.commonfile;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;
import lombok.Data;

import java.io.Serializable;

@Data
public class CommonFileConfigurationF03SQL01IM01 extends SqlAuditBaseDto implements Serializable {
    /** serialVersionUID */
    private static final long serialVersionUID = -2768408676984081074L;

    /** configurationId */
    private String configurationId;

    /** isStar */
    private Integer isStar;

    /** configType */
    private Integer configType;

    /** downloadType */
    private Integer downloadType;

    /** uploadType */
    private Integer uploadType;
}
