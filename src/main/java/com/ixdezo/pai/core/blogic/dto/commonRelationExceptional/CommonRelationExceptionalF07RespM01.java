/*
 * Response for the publish step that writes relation exceptions into their table. It reports how
 * many rows were updated alongside the inherited code and messages.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelationExceptional;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;

@ApiModel(description = "关系特例在发布时，需要更新数据到关系特例表的respDTO")
@Data
public class CommonRelationExceptionalF07RespM01 extends ServiceResponseBase implements Serializable {
	private static final long serialVersionUID = -294377745413475336L;

	@ApiModelProperty(value = "更新的关系特例件数")
	private Integer result;
}
