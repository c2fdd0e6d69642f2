/*
 * Serializable input holder for relationId, bId and idPath, with inherited audit fields and
 * accessors, equality and toString generated by Lombok.
 */
package com.ixdezo.pai.core.sql.dto.commonObjectXmlData;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;
import lombok.Data;

import java.io.Serializable;

@Data
public class CommonObjectXmlDataF05SQL01IM01 extends SqlAuditBaseDto implements Serializable {
    private static final long serialVersionUID = -2768408676984081074L;

    private String relationId;

    private String bId;

    private String idPath;
}
