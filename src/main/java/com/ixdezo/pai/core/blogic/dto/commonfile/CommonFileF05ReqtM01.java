/*
 * Request carrying a list of file id strings as its only field.
 */
package com.ixdezo.pai.core.blogic.dto.commonfile;

import com.ixdezo.pai.core.common.constraints.NotEmpty;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class CommonFileF05ReqtM01 implements Serializable{
	
	private static final long serialVersionUID = -2768408676984081074L;
	
	/**
	 * Marked with the project's NotEmpty constraint; the getter hands out the list itself, so
	 * changes made through it alter this request.
	 */
	@NotEmpty
	private ArrayList<String> fileIdList;

	public ArrayList<String> getFileIdList() {
		return fileIdList;
	}

	public void setFileIdList(ArrayList<String> fileIdList) {
		this.fileIdList = fileIdList;
	}
	
}
