/*
 * Serializable holder for a list of string object ids, with Lombok @Data generating accessors,
 * equals and toString.
 */
package com.ixdezo.pai.core.sql.dto.commonMasterDetail;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class CommonChildDetailSQL01IM01 implements Serializable {

	private static final long serialVersionUID = -7259947448595834698L;

	private List<String> objectIds;

}
