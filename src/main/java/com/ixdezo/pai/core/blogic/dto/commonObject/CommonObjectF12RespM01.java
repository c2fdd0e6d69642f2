/*
 * Response for the default-attribute lookup that adds a list of default attributes to
 * ServiceResponseBase.
 */
package com.ixdezo.pai.core.blogic.dto.commonObject;

import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.vo.CommonAttr;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;

@ApiModel (description = "选择父对象、映射类别之后，返回默认的对象属性 关系：pId、objectPId")
@Data
public class CommonObjectF12RespM01 extends ServiceResponseBase implements Serializable {
	
	private static final long serialVersionUID = -294377745413475336L;
	
	@ApiModelProperty(value = "返回的属性集合")
	private ArrayList<CommonAttr> defaultAttrs = new ArrayList<CommonAttr>();
}
