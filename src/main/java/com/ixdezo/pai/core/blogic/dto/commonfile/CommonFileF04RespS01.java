/*
 * One file row in a paged file listing: identifier, size, original name, three path strings, and
 * view and download counters, added to the fields of SqlOutputBaseDto. Every field is a boxed
 * type, so any of them may be null when a row leaves it unset.
 */
package com.ixdezo.pai.core.blogic.dto.commonfile;

import com.ixdezo.pai.core.sql.dto.SqlOutputBaseDto;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper false, two rows with equal fields here compare equal even if their inherited
 * SqlOutputBaseDto fields differ.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CommonFileF04RespS01 extends SqlOutputBaseDto implements Serializable{
	private static final long serialVersionUID = -2768408676984081074L;
	
	private String fileId;
	
	/**
	 * Long rather than Integer, so sizes above Integer.MAX_VALUE (2147483647) still fit.
	 */
	private Long fileSize;
	
	private String originalFileName;
	
	private String realPath;
	
	private String thumbPath;
	
	private String relativePath;

	/**
	 * Counters are plain stored values; nothing in this class increments them.
	 */
	private Integer viewNumber;
	
	private Integer downloadNumber;

	public String getFileId() {
		return fileId;
	}

	public Long getFileSize() {
		return fileSize;
	}

	public String getOriginalFileName() {
		return originalFileName;
	}

	public String getRealPath() {
		return realPath;
	}

	public String getThumbPath() {
		return thumbPath;
	}

	public String getRelativePath() {
		return relativePath;
	}

	public Integer getViewNumber() {
		return viewNumber;
	}

	public Integer getDownloadNumber() {
		return downloadNumber;
	}

	public void setFileId(String fileId) {
		this.fileId = fileId;
	}

	public void setFileSize(Long fileSize) {
		this.fileSize = fileSize;
	}

	public void setOriginalFileName(String originalFileName) {
		this.originalFileName = originalFileName;
	}

	public void setRealPath(String realPath) {
		this.realPath = realPath;
	}

	public void setThumbPath(String thumbPath) {
		this.thumbPath = thumbPath;
	}

	public void setRelativePath(String relativePath) {
		this.relativePath = relativePath;
	}

	public void setViewNumber(Integer viewNumber) {
		this.viewNumber = viewNumber;
	}

	public void setDownloadNumber(Integer downloadNumber) {
		this.downloadNumber = downloadNumber;
	}
}
