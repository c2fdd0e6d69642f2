/*
 * Request to save a master record and its child records in one call: every record arrives in a
 * single map, while the master ids and the force-insert flag are kept out of JSON.
 */
package com.ixdezo.pai.core.blogic.dto.commonMasterDetail;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ixdezo.pai.core.common.constraints.NotNull;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Map;

@Data
@ApiModel(description = "主子表同时保存的RequestDto")
public class CommonMasterDetailF01ReqtM01 implements Serializable {

    private static final long serialVersionUID = -8403846980439210385L;

    /**
     * The description requires each key to be an object id; values are untyped, so their structure
     * is left to the code that reads the map.
     */
    @ApiModelProperty(value = "数据：key必须是对象id")
    @NotNull(message = "{CommonMasterDetailF01ReqtM01.data.NotNull}")
    private Map<String, Object> data;

    @JsonIgnore
    @ApiModelProperty(value = "主表对象Id", hidden = true)
    private String masterObjectId;

    @JsonIgnore
    @ApiModelProperty(value = "对象的parentId", hidden = true)
    private String masterObjectParentId;

    /**
     * Held as a String rather than a boolean; the description says an insert is done even when an
     * id is supplied.
     */
    @JsonIgnore
    @ApiModelProperty(value = "强制新增，用于表单结构化数据保存，当传入id时也做新增操作", hidden = true)
    private String forceInsert;

}
