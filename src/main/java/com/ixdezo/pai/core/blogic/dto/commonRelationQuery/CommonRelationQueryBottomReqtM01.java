/*
 * Request for the deepest, de-duplicated relation rows reachable from one data record. The client
 * sends the record's id, an ordered chain of relation filters, optional field filters and a filter
 * for the last level. The three JsonIgnore fields at the end cannot be bound from JSON, so they
 * can only be set in code.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelationQuery;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ixdezo.pai.core.common.constraints.NotBlank;
import com.ixdezo.pai.core.common.constraints.NotEmpty;
import com.ixdezo.pai.core.vo.CommonRelationQueryBottomFilterVO;
import com.ixdezo.pai.core.vo.CommonRelationQueryFilterVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 通过objectId、dataId去查询最底层的不重复的关系数据
 */
@Data
@ApiModel(description = "通过objectId、dataId去查询最底层的不重复的关系数据ResquestDTO")
public class CommonRelationQueryBottomReqtM01 implements Serializable {
    private static final long serialVersionUID = 4417999621735768690L;

    @ApiModelProperty(value = "某条具体的数据主键id")
    @NotBlank(message = "{commonRelationQueryBottomReqtM01.objectDataId.NotBlank}")
    private String objectDataId;

    /**
     * The list must follow the relation path in order with no gaps, and NotEmpty rejects an empty
     * chain.
     */
    @ApiModelProperty(value = "关系的请求参数集合：按照顺序并且连续")
    @NotEmpty(message = "{commonRelationQueryBottomReqtM01.rels.NotEmpty}")
    private List<CommonRelationQueryBottomFilterVO> rels;

    /**
     * Declared as ArrayList rather than List, so code that sets this field must pass an ArrayList.
     * It may be null because no constraint applies.
     */
    @ApiModelProperty(value = "对象的字段过滤")
    private ArrayList<CommonRelationQueryFilterVO> objFields;

    @ApiModelProperty(value = "关系的字段过滤")
    private ArrayList<CommonRelationQueryFilterVO> relFields;

    /**
     * This filter applies only to the last relation level. The filters in rels apply to the levels
     * before it.
     */
    @ApiModelProperty(value = "最底层的关系的过滤条件")
    private String filter;

    @JsonIgnore
    @ApiModelProperty(value = "对象objectCols" ,hidden = true)
    private String objectCols;

    @JsonIgnore
    @ApiModelProperty(value = "自身的关系relationFields" ,hidden = true)
    private String relationFields;

    /**
     * Like objectCols and relationFields, this field is absent from JSON and from the Swagger
     * model.
     */
    @JsonIgnore
    @ApiModelProperty(value = "查询的sqlId" ,hidden = true)
    private String sqlId;
}
