/*
 * Serializable input made of two strings, a form data id and a scheme name, with accessors and
 * equality generated by Lombok.
 */
package com.ixdezo.pai.core.sql.dto.commonMasterDetail;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonMasterDetailSaveByFormDataIdSQL01IM01 implements Serializable {

	private static final long serialVersionUID = 7963698415084867502L;

	private String formDataId;

	private String schemeName;

}
