/*
 * Paged response DTO for the object query, extending the service response base with a list of
 * result rows and the paging details for that list.
 */
package com.ixdezo.pai.core.blogic.dto.commonObject;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * CommonObjectF09RespM01 根据条件查询object的对象RespDTO
 */
@ApiModel(description="根据条件(条件可以为空,即查询所有)查询object的对象RespDTO")
@Data
@Setter
@Getter
public class CommonObjectF09RespM01 extends ServiceResponseBase implements Serializable {


	private static final long serialVersionUID = -2768408676984081074L;

	/**
	 * Stays null rather than empty until a list is set, so readers must check for null.
	 */
	@ApiModelProperty(value="返回的list")
	private ArrayList<CommonObjectF09RespS01> empList = null;

	/** 分页DTO */
	@ApiModelProperty(value="分页DTO")
	private PageControllerInfo pageControllerInfo;

}
