/*
 * Request model for an Excel import. Every field is marked JsonIgnore, so Jackson neither reads
 * them from a request body nor writes them out. Callers must fill them through the setters that
 * Lombok's @Data generates.
 */
package com.ixdezo.pai.core.blogic.dto.excelImport;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 
 * Excel导入RequestModel.
 *
 */
@Data
@ApiModel
public class ExcelImportReqtM01  implements Serializable {

    private static final long serialVersionUID = 1495675280489558317L;

    /**
     * Hidden from the Swagger model as well as from JSON, like the next two fields.
     */
    @ApiModelProperty(value = "对象或关系名", hidden = true)
    @JsonIgnore
    private String objectName;

    /**
     * Kept as a string that holds "1" for an object and "0" for a relation, not as a boolean.
     */
    @ApiModelProperty(value = "1.对象 0.关系", hidden = true)
    @JsonIgnore
    private String isObject;

    @ApiModelProperty(value = "对象或关系id", hidden = true)
    @JsonIgnore
    private String objectId;

    // 关系Id
    @ApiModelProperty("关系Id")
    @JsonIgnore
    private String relationId;

    @ApiModelProperty("版本号")
    @JsonIgnore
    private String version;

    @ApiModelProperty("命名空间")
    @JsonIgnore
    private String namespace;



}
