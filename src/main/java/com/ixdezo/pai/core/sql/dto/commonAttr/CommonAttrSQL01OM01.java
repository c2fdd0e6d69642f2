/*
 * Holds attribute names, object name, table name, description and a numeric version as one row,
 * with Lombok accessors and field-by-field equality.
 */
package com.ixdezo.pai.core.sql.dto.commonAttr;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class CommonAttrSQL01OM01 implements Serializable{
	private static final long serialVersionUID = 8567717509069153185L;
	private String attrNames;
	private String objectName;
	private String tableName;
	/**
	 * BigDecimal equality counts scale, so versions 1.0 and 1.00 make otherwise identical objects
	 * unequal.
	 */
	private BigDecimal ver;
	private String objectDesc;
}
