/*
 * Response carrying one page of file rows, as CommonFileF04RespS01 entries, plus paging
 * information, built on ServiceResponseBase.
 */
package com.ixdezo.pai.core.blogic.dto.commonfile;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.bean.ServiceResponseBase;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Generated equals and hashCode compare only empList and pageControllerInfo, ignoring inherited
 * ServiceResponseBase fields.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CommonFileF04RespM01 extends ServiceResponseBase implements Serializable{
	
	private static final long serialVersionUID = -2768408676984081074L;
	
	/**
	 * 文件列表
	 */
	private ArrayList<CommonFileF04RespS01> empList = null;
	
	/**
	 * 分页信息
	 */
	private PageControllerInfo pageControllerInfo;

	public ArrayList<CommonFileF04RespS01> getEmpList() {
		return empList;
	}

	public PageControllerInfo getPageControllerInfo() {
		return pageControllerInfo;
	}

	/**
	 * Stores the caller's list by reference, so later changes to that list show through
	 * getEmpList.
	 */
	public void setEmpList(ArrayList<CommonFileF04RespS01> empList) {
		this.empList = empList;
	}

	public void setPageControllerInfo(PageControllerInfo pageControllerInfo) {
		this.pageControllerInfo = pageControllerInfo;
	}
	
}
