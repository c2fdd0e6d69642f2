/*
 * Response for inserting a dictionary entry, returning the affected row count and the new key.
 * callSuper = false makes equals and hashCode compare only result and id and ignore the inherited
 * code and messages.
 */
package com.ixdezo.pai.core.blogic.dto.commondic;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * [数据字典]插入方法的ResponseDTO
 */
@Data
@EqualsAndHashCode(callSuper=false)
@ApiModel(description = "[数据字典]插入方法的ResponseDTO")
public class CommonDicF01RespM01 extends ServiceResponseBase implements Serializable{

	private static final long serialVersionUID = -2768408676984081074L;

	@ApiModelProperty("受影响的行数")
	private Integer result;

	@ApiModelProperty("主键id")
	private String id;
}
