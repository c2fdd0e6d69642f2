/*
 * Serializable Lombok @Data bean that adds a tokenId string, with generated accessors, to the
 * fields inherited from SqlAuditBaseDto.
 */
package com.ixdezo.pai.core.sql.dto.token;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;
import lombok.Data;

import java.io.Serializable;

@Data
public class TokenF07SQL01IM01 extends SqlAuditBaseDto implements Serializable {

    private static final long serialVersionUID = -1021706534205061349L;

    /**
     * token主键id
     */
    private String tokenId;
}
