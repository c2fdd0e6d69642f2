/*
 * Response returning an object's attributes as one comma-separated string in objectCols rather
 * than a list, on top of ServiceResponseBase, so callers split it themselves.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelation;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

@Data
@ApiModel(description = "据对象的id实时的返回该对象的所有属性象输出dto")
public class CommonRelationF10RespM01 extends ServiceResponseBase implements Serializable {

	private static final long serialVersionUID = 2619814179381319059L;

	@ApiModelProperty(value = "对象所有的属性：以逗号隔开的字符串")
	private String objectCols;

}
