/*
 * Returns one page of dictionary entries as typed SysDictionaryF04RespS01 records together with
 * paging information, and extends ServiceResponseBase for the shared response fields. Lombok's
 * @Data generates getters, setters, equals, hashCode and toString.
 */
package com.ixdezo.pai.core.blogic.dto.sysDictionary;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description [com_ixdezo_pai_core_sysDictionary][数据字典]查询方法的ResponseDTO
 */
@ApiModel(description = "[com_ixdezo_pai_core_sysDictionary][数据字典]查询方法的ResponseDTO")
@Data
public class SysDictionaryF04RespM01 extends ServiceResponseBase implements Serializable {

	private static final long serialVersionUID = -5019639421137120668L;

	@ApiModelProperty("数据字典列表")
	private ArrayList<SysDictionaryF04RespS01> sysDictionaryList = null;
	
	@ApiModelProperty("分页DTO")
	private PageControllerInfo pageControllerInfo;

}
