/*
 * Parent item of a dictionary batch insert, checked by the project's own constraint annotations.
 */
package com.ixdezo.pai.core.blogic.dto.sysDictionary;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.common.constraints.DecimalRange;
import com.ixdezo.pai.core.common.constraints.Digits;
import com.ixdezo.pai.core.common.constraints.LengthMax;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @Description [com_ixdezo_pai_core_sysDictionary][数据字典]批量插入方法的RequestDTO（母项）
 */
@ApiModel(description = "[com_ixdezo_pai_core_sysDictionary][数据字典]批量插入方法的RequestDTO（母项）")
@Data
public class SysDictionaryF05ReqtS01 implements Serializable {

	private static final long serialVersionUID = -5019639421137120668L;

	/**
	 * id carries only a LengthMax limit of 36, with no blank check, so an absent id is not
	 * rejected here.
	 */
	@ApiModelProperty(value = "主键id")
	@LengthMax(value = 36, message = "{com.ixdezo.pai.core.sysDictionary.id.LengthMax.v.0.1}")
	private String id;

	/**
	 * name and description are JsonNode, so the multilingual JSON is received as a tree instead of
	 * a string.
	 */
	@ApiModelProperty("字典项名（多语言JSON）")
	private JsonNode name;

	@ApiModelProperty("字典项描述（多语言JSON）")
	private JsonNode description;

	@ApiModelProperty("标识(目前积木区分用)")
	private String sign;

	@ApiModelProperty("值")
	private String code;

	@ApiModelProperty("类型")
	private String type;

	/**
	 * Two limits apply as their attributes declare: the value must lie between 0 and 9999.9999,
	 * with at most 4 integer and 4 fraction digits. For example, 12.5 fits both, while 10000
	 * exceeds the maximum and has five integer digits.
	 */
	@ApiModelProperty("排序")
	@DecimalRange(min = "0",max = "9999.9999", message = "{com.ixdezo.pai.core.sysDictionary.orderIndex.Decimal.v0.1}")
	@Digits(integer = 4, fraction = 4, message = "{com.ixdezo.pai.core.sysDictionary.orderIndex.Digits.v0.1}")
	private BigDecimal orderIndex;

	@ApiModelProperty("父id")
	@JsonProperty("pId")
	private String pId;

}
