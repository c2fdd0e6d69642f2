/*
 * Request body for the default-attribute lookup; it declares no fields.
 */
package com.ixdezo.pai.core.blogic.dto.commonObject;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

@ApiModel (description = "选择父对象、映射类别之后，返回默认的对象属性 关系：pId、objectPId的RequestDTO")
@Data
public class CommonObjectF12ReqtM01 implements Serializable {
	
	private static final long serialVersionUID = 7893926915151514950L;
	
}
