/*
 * Pairs an object name with its objectXml string; Lombok-generated equality requires both fields
 * to match, with two nulls counting as a match.
 */
package com.ixdezo.pai.core.sql.dto.commonAttr;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class CommonObjectMasterDetailAttrSQL01OM01 implements Serializable{
	private static final long serialVersionUID = -294377745413475336L;
	private String objectName;
	private String objectXml;
}
