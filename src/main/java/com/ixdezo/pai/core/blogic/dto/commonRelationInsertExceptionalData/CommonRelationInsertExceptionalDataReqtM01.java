/*
 * Request payload used when a relation-table insert must also add relation-exception data. It
 * names the relation, the project, and the a-side and b-side object ids. No field has a validation
 * constraint, so any of them may arrive null.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelationInsertExceptionalData;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "关系表插入数据的时候，需要往关系特例加数据的RequestDTO")
public class CommonRelationInsertExceptionalDataReqtM01    implements Serializable{

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "关系id")
    private String relationId;

    @ApiModelProperty(value = "项目名称")
    private String projectName;

    @ApiModelProperty(value = "b对象id")
    private String bId;

    @ApiModelProperty(value = "a对象id")
    private String aId;
}
