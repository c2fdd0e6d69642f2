/*
 * Carries only a configuration id plus last-modifier and modification time, serializable, with
 * accessors and equality generated by Lombok @Data.
 */
package com.ixdezo.pai.core.blogic.dto.commonfile;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class CommonFileConfigurationF02ReqtM01 implements Serializable {

	private static final long serialVersionUID = -2768408676984081074L;

	private String configurationId;
	private String lastModifiedBy;
	private Date lastModifiedDate;

}
