/*
 * Input holder carrying one form data identifier plus inherited audit fields, with
 * Lombok-generated accessors, equality, hash code and toString.
 */
package com.ixdezo.pai.core.sql.dto.commonObjectDeleteByFormDataId;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;

/**
 * Equality and hash code compare only formDataId and ignore the inherited audit fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class CommonObjectDeleteByFormDataIdSQL01IM01 extends SqlAuditBaseDto implements Serializable {
	/** serialVersionUID */
	private static final long serialVersionUID = 1495675280489558317L;

	private String formDataId;

}
