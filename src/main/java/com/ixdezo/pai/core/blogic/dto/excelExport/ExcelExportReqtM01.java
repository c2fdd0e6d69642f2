/*
 * Request for exporting object or relation data to Excel. The client picks the fields, a search
 * condition, a deleted-data flag, the header language, and either all rows or a page range.
 * Jackson ignores the object id, object flag, version and namespace, so the service must set them
 * itself. Validation requires isExportAll and a non-empty field list.
 */
package com.ixdezo.pai.core.blogic.dto.excelExport;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ixdezo.pai.core.common.constraints.NotEmpty;
import com.ixdezo.pai.core.common.constraints.NotNull;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serial;
import java.io.Serializable;
import java.util.List;

/***
 *
 * 选择导出的属性条目数据
 * 
 * 
 */
@Data
@ApiModel
public class ExcelExportReqtM01 implements Serializable {

    @Serial
    private static final long serialVersionUID = 1495675280489558317L;

    /**
     * Row count for the export, set beside pageNum and pageSize, and isExportAll decides whether
     * paging applies at all.
     */
    @ApiModelProperty(value = "导出条数")
    private Integer exportPageSize;

    /**
     * 是否导出全部数据 1--全部 0--按页数导出
     */
    @ApiModelProperty(value = "是否导出全部：1--全部，0--按页数导出")
    @NotNull(message = "{com.ixdezo.pai.core.employeeObjExcelExport.isExportAll.NotNull}")
    private Integer isExportAll;

    /**
     * 对象名称
     */
    @ApiModelProperty(required = true, value = "对象名（包括对象名、关系名）")
    private String objectName;

    /**
     * 字段名集合
     */
    @ApiModelProperty(required = true, value = "选择导出的属性名集合")
    @NotEmpty(message = "{com.ixdezo.pai.core.employeeObjExcelExport.filedsList.NotEmpty}")
    private List<String> filedsList;

    /**
     * 查询条件
     */
    @ApiModelProperty(required = true, value = "查询条件")
    private String serchCondition;

    /**
     * 是否包含已删除数据
     */
    @ApiModelProperty(required = true, value = "是否包含已删除数据")
    private String isDel;

    @ApiModelProperty(value = "填写批注说明")
    private String fillComments;

    /**
     * 当前页码
     */
    @ApiModelProperty(value = "当前页码 ")
    private Integer pageNum;

    /**
     * 每页显示的条数
     */
    @ApiModelProperty(value = "每页显示的条数 ")
    private Integer pageSize;

    @ApiModelProperty(value = "1.对象 0.关系", hidden = true)
    @JsonIgnore
    private String isObject;

    @ApiModelProperty(value = "对象或关系id", hidden = true)
    @JsonIgnore
    private String objectId;
    
    @ApiModelProperty(value = "版本号")
    @JsonIgnore
    private String version;

    @ApiModelProperty(value = "命名空间")
    @JsonIgnore
    private String namespace;
    
    /**
     * Header language code: "1" gives Chinese headers, while "0" or null gives English, which is
     * the default.
     */
    @ApiModelProperty(value = "导出excel列头是否 中文还是英文 默认英文 1中文 0.null 英文")
    private String columnLanguage;
}
