/*
 * Holds one file-configuration record as a serializable request bean, with Lombok @Data generating
 * getters, setters, equals, hashCode and toString over every field.
 */
package com.ixdezo.pai.core.blogic.dto.commonfile;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class CommonFileConfigurationF01ReqtM01 implements Serializable {

	/**
	 * A fixed version number keeps serialized instances readable after compatible field changes.
	 */
	private static final long serialVersionUID = -2768408676984081074L;
	
	private String configurationId;

	private Integer isStar;

	private Integer configType;

	private Integer downloadType;

	private Integer uploadType;

	private String createdBy;

	private Date createdDate;

	private String lastModifiedBy;

	private Date lastModifiedDate;

	private Integer isDel;

}
