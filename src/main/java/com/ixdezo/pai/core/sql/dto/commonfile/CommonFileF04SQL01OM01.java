/*
 * Carries file metadata (an id, size, original name, three paths, and view and download counts) as
 * a Lombok bean with generated getters, setters and toString; equals and hashCode compare only
 * these fields, not those inherited from SqlOutputBaseDto.
 */
package com.ixdezo.pai.core.sql.dto.commonfile;

import com.ixdezo.pai.core.sql.dto.SqlOutputBaseDto;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode(callSuper=false)
@ToString
public class CommonFileF04SQL01OM01 extends SqlOutputBaseDto implements Serializable {

	private static final long serialVersionUID = -2768408676984081074L;

	private String fileId;
	/**
	 * A Long, so sizes beyond the Integer range still fit.
	 */
	private Long fileSize;
	private String originalFileName;
	private String realPath;
	private String thumbPath;
	private String relativePath;
	private Integer viewNumber;
	private Integer downloadNumber;
}
