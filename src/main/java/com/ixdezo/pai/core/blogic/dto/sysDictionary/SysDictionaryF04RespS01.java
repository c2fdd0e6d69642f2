/*
 * Detail row of the dictionary query, extending the SQL output base DTO. Its Lombok equality uses
 * callSuper = false, so only the fields declared here count.
 */
package com.ixdezo.pai.core.blogic.dto.sysDictionary;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixdezo.pai.core.sql.dto.SqlOutputBaseDto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @Description [com_ixdezo_pai_core_sysDictionary][数据字典]查询方法的ResponseDTO（明细）
 */
@ApiModel(description = "[com_ixdezo_pai_core_sysDictionary][数据字典]查询方法的ResponseDTO（明细）")
@Data
@EqualsAndHashCode(callSuper = false)
public class SysDictionaryF04RespS01 extends SqlOutputBaseDto implements Serializable {

	private static final long serialVersionUID = -5019639421137120668L;

	@ApiModelProperty("主键id")
	private String id;

	/**
	 * name and description keep multilingual JSON as raw strings here, while the batch-insert
	 * request takes them as JsonNode.
	 */
	@ApiModelProperty("字典项名（多语言JSON）")
	private String name;

	@ApiModelProperty("字典项描述（多语言JSON）")
	private String description;

	@ApiModelProperty("标识(目前积木区分用)")
	private String sign;

	@ApiModelProperty("值")
	private String code;

	@ApiModelProperty("类型")
	private String type;

	/**
	 * A BigDecimal, so fractional sort positions keep their exact digits.
	 */
	@ApiModelProperty("排序")
	private BigDecimal orderIndex;

	@ApiModelProperty("父id")
	@JsonProperty("pId")
	private String pId;

}
