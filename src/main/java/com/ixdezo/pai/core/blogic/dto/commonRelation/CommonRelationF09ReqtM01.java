/*
 * Request carrying one relation's primary key for fetching that relation object. The key is not
 * validated and may be null.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelation;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

@Data
@ApiModel(description = "根据关系id查询关系对象输入dto")
public class CommonRelationF09ReqtM01 implements Serializable {

	private static final long serialVersionUID = 2619814179381319059L;

	@ApiModelProperty(value = "关系主键Id")
	private String id;
}
