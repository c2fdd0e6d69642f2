/*
 * Response for the relation query, returning the matching rows together with paging information
 * and the inherited ServiceResponseBase fields.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelation;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @see 根据条件(条件可以为空,即查询所有)查询object的对象的RespDTO
 */
@Data
@ApiModel(description = "根据条件(条件可以为空,即查询所有)查询object的对象RespDTO")
public class CommonRelationF08RespM01 extends ServiceResponseBase implements Serializable {

	private static final long serialVersionUID = -2768408676984081074L;

	/**
	 * Defaults to null rather than an empty list, so readers must handle null when nothing was
	 * set.
	 */
	@ApiModelProperty("返回的list")
	private ArrayList<CommonRelationF08RespS01> empList = null;

	@ApiModelProperty("分页DTO")
	private PageControllerInfo pageControllerInfo;


}
