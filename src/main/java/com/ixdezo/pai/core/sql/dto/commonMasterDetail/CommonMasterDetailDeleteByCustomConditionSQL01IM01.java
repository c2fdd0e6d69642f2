/*
 * Serializable input that pairs a table name with a list of condition items of the sibling IS01
 * type. Lombok @Data supplies the accessors and equality.
 */
package com.ixdezo.pai.core.sql.dto.commonMasterDetail;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class CommonMasterDetailDeleteByCustomConditionSQL01IM01 implements Serializable {

	private static final long serialVersionUID = 7963698415084867502L;

	private String tableName;

	private List<CommonMasterDetailDeleteByCustomConditionSQL01IS01> customConditions;

}
