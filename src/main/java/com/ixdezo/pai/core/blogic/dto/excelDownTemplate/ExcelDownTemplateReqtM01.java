/*
 * Request for downloading an Excel template: the client sends the chosen attribute names and a
 * person id. The object name, object-or-relation flag and object id never come from JSON, so they
 * must be set through setters before use.
 */
package com.ixdezo.pai.core.blogic.dto.excelDownTemplate;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serial;
import java.io.Serializable;
import java.util.List;

/***
 *
 * 模板导出.
 * 
 * 
 */
@Data
@ApiModel
public class ExcelDownTemplateReqtM01 implements Serializable {

    @Serial
    private static final long serialVersionUID = 1495675280489558317L;

    @ApiModelProperty(value = "对象或关系名", hidden = true)
    @JsonIgnore
    private String objectName;

    @ApiModelProperty(value = "1.对象 0.关系", hidden = true)
    @JsonIgnore
    private String isObject;

    /**
     * 字段名集合
     */
    @ApiModelProperty(required = true, value = "选择导出的属性名集合")
    private List<String> filedsList;

    /**
     * Checked by the project's own NotBlank constraint, and the message is a resource key in
     * braces rather than literal text.
     */
    @ApiModelProperty(value = "人员ID")
    @NotBlank(message = "{com.ixdezo.pai.core.excelDownTemplate.ExcelDownTemplateReqtM01.empId.NotBlank}")
    private String empId;

    @ApiModelProperty(value = "对象或关系id", hidden = true)
    @JsonIgnore
    private String objectId;
}
