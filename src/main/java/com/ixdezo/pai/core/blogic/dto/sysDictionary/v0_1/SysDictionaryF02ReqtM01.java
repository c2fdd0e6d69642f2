/*
 * Delete request for one dictionary entry, kept under the v0_1 package.
 */
package com.ixdezo.pai.core.blogic.dto.sysDictionary.v0_1;

import com.ixdezo.pai.core.common.constraints.LengthMax;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description [com_ixdezo_pai_core_sysDictionary][数据字典]删除方法的RequestDTO
 */
@ApiModel(description = "[com_ixdezo_pai_core_sysDictionary][数据字典]删除方法的RequestDTO")
@Data
public class SysDictionaryF02ReqtM01 implements Serializable {

	private static final long serialVersionUID = -5019639421137120668L;

	/**
	 * Only LengthMax with a limit of 36 is declared on id, with no blank check, so null or empty
	 * ids are not rejected by this DTO.
	 */
	@ApiModelProperty(value = "主键id")
	@LengthMax(value = 36, message = "{com.ixdezo.pai.core.sysDictionary.id.LengthMax.v.0.1}")
	private String id;

}
