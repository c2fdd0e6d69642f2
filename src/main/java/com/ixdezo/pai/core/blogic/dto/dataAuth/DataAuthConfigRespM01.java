/*
 * Response carrying the same two nested maps as the data-authorization request, added to the
 * fields inherited from ServiceResponseBase. @Data generates the accessors.
 */
package com.ixdezo.pai.core.blogic.dto.dataAuth;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serial;
import java.io.Serializable;
import java.util.Map;

/**
 *
 *
 * 授权设计
 *
 *
 */
@Data
@ApiModel
public class DataAuthConfigRespM01 extends ServiceResponseBase implements Serializable {

	@Serial
	private static final long serialVersionUID = 1495675280489558317L;
	
	private Map<String, Map<String, String>> dataFieldExp;
	
	private Map<String, Map<String, String>> dataFilter;


}
