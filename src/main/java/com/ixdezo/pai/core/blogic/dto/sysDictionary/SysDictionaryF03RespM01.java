/*
 * Response for updating dictionary entries, reporting the affected rows along with the inherited
 * code and messages.
 */
package com.ixdezo.pai.core.blogic.dto.sysDictionary;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description [com_ixdezo_pai_core_sysDictionary][数据字典]更新方法的ResponseDTO
 */
@ApiModel(description = "[com_ixdezo_pai_core_sysDictionary][数据字典]更新方法的ResponseDTO")
@Data
public class SysDictionaryF03RespM01 extends ServiceResponseBase implements Serializable {

	private static final long serialVersionUID = -5019639421137120668L;

	/**
	 * An Integer wrapper, null until the service sets it; once set, zero means nothing was
	 * changed.
	 */
	@ApiModelProperty("受影响的行数")
	private Integer result;

}
