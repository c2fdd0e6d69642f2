/*
 * One file-configuration row of a paged response: an id and four integer settings added to the
 * fields of SqlOutputBaseDto.
 */
package com.ixdezo.pai.core.blogic.dto.commonfile;

import com.ixdezo.pai.core.sql.dto.SqlOutputBaseDto;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hashCode compare only the five fields declared here; inherited SqlOutputBaseDto
 * fields are ignored since callSuper is false.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CommonFileConfigurationF04RespS01 extends SqlOutputBaseDto implements Serializable{
	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -2768408676984081074L;
	
	private String configurationId;
	
	/**
	 * Integer fields stay null when unset, and unboxing such a value to int throws
	 * NullPointerException.
	 */
	private Integer isStar;
	
	private Integer configType;
	
	private Integer downloadType;
	
	private Integer uploadType;

	public String getConfigurationId() {
		return configurationId;
	}

	public Integer getIsStar() {
		return isStar;
	}

	public Integer getConfigType() {
		return configType;
	}

	public Integer getDownloadType() {
		return downloadType;
	}

	public Integer getUploadType() {
		return uploadType;
	}

	public void setConfigurationId(String configurationId) {
		this.configurationId = configurationId;
	}

	public void setIsStar(Integer isStar) {
		this.isStar = isStar;
	}

	public void setConfigType(Integer configType) {
		this.configType = configType;
	}

	public void setDownloadType(Integer downloadType) {
		this.downloadType = downloadType;
	}

	public void setUploadType(Integer uploadType) {
		this.uploadType = uploadType;
	}
}
