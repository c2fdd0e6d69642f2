/*
 * Carries a custom dictionary query's result back to the caller. The rows are generic key-value
 * maps and come with paging information, on top of the shared response fields inherited from
 * ServiceResponseBase; Lombok's @Data generates all accessors.
 */
package com.ixdezo.pai.core.blogic.dto.sysDictionary;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * @Description [com_ixdezo_pai_core_sysDictionary][数据字典]查询方法的ResponseDTO
 */
@ApiModel(description = "[com_ixdezo_pai_core_sysDictionary][数据字典]查询方法的ResponseDTO")
@Data
public class SysDictionaryCustomF04RespM01 extends ServiceResponseBase implements Serializable {

	private static final long serialVersionUID = -5019639421137120668L;

	@ApiModelProperty("根据字段名和过滤条件进行自定义的查询的数据集合")
	private List<Map<String, Object>> data;

	@ApiModelProperty("分页DTO")
	private PageControllerInfo pageControllerInfo;

}
