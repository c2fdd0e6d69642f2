/*
 * Result of an Excel import: record counts and a file path, added to the response fields inherited
 * from ServiceResponseBase, with Lombok generating the accessors.
 */
package com.ixdezo.pai.core.blogic.dto.excelImport;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 
 * Excel导入RespModel.
 *
 */
@Data
@ApiModel
public class ExcelImportRespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = 1495675280489558317L;

    /**
     * A boxed Integer, so each count stays null until set, although Swagger marks it required.
     */
    @ApiModelProperty(value = "总记录数", required = true)
    private Integer recordCount;

    @ApiModelProperty(value = "成功记录数", required = true)
    private Integer successCount;

    @ApiModelProperty(value = "失败记录数", required = true)
    private Integer failureCount;

    @ApiModelProperty("第一个原始文件虚拟地址")
    private String relativePath;




}
