/*
 * Serializable input that carries a list of form data ids with one object's id, its name and a
 * scheme name. Lombok @Data generates the accessors and equality.
 */
package com.ixdezo.pai.core.sql.dto.commonMasterDetail;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class CommonMasterDetailSaveByFormDataIdSQL02IM01 implements Serializable {

	private static final long serialVersionUID = 7028831619461016086L;

	private List<String> formDataIdList;
	
	private String objectId;

	private String objectName;

	private String schemeName;

}
