/*
 * Carries a request for the rows of one child level under a single master record: the record id,
 * an ordered list of object filters, optional field filters and a filter string. Lombok @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.ixdezo.pai.core.blogic.dto.commonMasterDetail;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ixdezo.pai.core.common.constraints.NotBlank;
import com.ixdezo.pai.core.common.constraints.NotEmpty;
import com.ixdezo.pai.core.vo.CommonChildDetailFilterVO;
import com.ixdezo.pai.core.vo.CommonRelationQueryFilterVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
@ApiModel(description = "根据主表的某条具体数据的id查询某个层级子表数据的RequestDto")
public class CommonChildDetailReqtM01  implements Serializable {

    private static final long serialVersionUID = -8403846980439210385L;

    @ApiModelProperty(value = "主表数据id")
    @NotBlank(message = "{CommonChildDetailReqtM01.objectDataId.NotBlank}")
    private String objectDataId;

    /**
     * Must not be empty, and the description asks for the entries to be in order and contiguous,
     * so the position of each entry carries meaning.
     */
    @ApiModelProperty(value = "objectId集合：按照顺序并且连续")
    @NotEmpty(message = "{CommonChildDetailReqtM01.objectIds.NotEmpty}")
    private List<CommonChildDetailFilterVO> objectIds;

    @ApiModelProperty(value = "对象的字段过滤")
    private List<CommonRelationQueryFilterVO> objFields;

    @ApiModelProperty(value = "对象的过滤条件")
    private String filter;

    @JsonIgnore
    @ApiModelProperty(value = "对象objectCols", hidden = true)
    private String objectCols;

    @JsonIgnore
    @ApiModelProperty(value = "查询的sqlId", hidden = true)
    private String sqlId;

}
