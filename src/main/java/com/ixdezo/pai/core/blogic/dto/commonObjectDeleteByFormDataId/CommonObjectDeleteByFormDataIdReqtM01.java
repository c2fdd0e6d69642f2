/*
 * Request used to delete an object identified by its form data id; Lombok @Data supplies its
 * accessors and equality methods.
 */
package com.ixdezo.pai.core.blogic.dto.commonObjectDeleteByFormDataId;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * 删除对象以formDataId
 */
@Data
@ApiModel
public class CommonObjectDeleteByFormDataIdReqtM01 implements Serializable{
    
    private static final long serialVersionUID = 1495675280489558317L;

    @ApiModelProperty(value = "formDataId")
    private String formDataId;
    
    @ApiModelProperty(value = "对象名称")
    @JsonIgnore
    private String objectName;
}
