/*
 * Request naming a SQL id, plus a project, a b-table key and a full id path, for deleting id-path
 * and level data. All four are plain strings with no validation here.
 */
package com.ixdezo.pai.core.blogic.dto.commonIdPathAndLevel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "提供SQLID删除ID路径和层数据的RequestDto")
public class CommonIdPathAndLevelF03ReqtM01 implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "sqlId")
    private String sqlId;

    @ApiModelProperty(value = "项目名")
    private String projectName;

    @ApiModelProperty(value = "b表的主键Id")
    private String bId;

    @ApiModelProperty(value = "id的全路径")
    private String idPath;

}
