/*
 * Adds one object master id string to the fields inherited from SqlAuditBaseDto.
 */
package com.ixdezo.pai.core.sql.dto.commonMasterDetail;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;
import lombok.Data;

import java.io.Serializable;

/**
 * Lombok's equals and hashCode here compare only objectMasterId, because callSuper is not set.
 */
@Data
public class CommonMasterDetailF01SQL01IM01 extends SqlAuditBaseDto implements Serializable {

	private static final long serialVersionUID = -2768408676984081074L;

	private String objectMasterId;
}
