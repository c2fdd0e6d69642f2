/*
 * Request for saving an object and its relation in one call. The object's values and the
 * relation's values come as two open key-value maps.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelationQuery;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Map;

@ApiModel(description = "同时保存对象跟关系的数据的ResquestDTO")
@Data
public class CommonObjRelSameSaveReqtM01 implements Serializable{
    private static final long serialVersionUID = 4417999621735768690L;

    @ApiModelProperty(value = "对象的数据")
    private Map<String, Object> basic;

    @ApiModelProperty(value = "关系的数据")
    private Map<String, Object> ext;

    /**
     * JsonIgnore keeps relId out of JSON binding in both directions, so a client cannot supply it.
     * It can only be set in code, and Swagger hides it as well.
     */
    @JsonIgnore
    @ApiModelProperty(value = "关系id", hidden = true)
    private String relId;
}
