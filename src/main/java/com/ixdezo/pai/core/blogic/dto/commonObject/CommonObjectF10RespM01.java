package com.ixdezo.pai.core.blogic.dto.commonObject;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.vo.CommonAttr;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;

@Data
@ApiModel(description = "根据条件objectId查询object的对象RespDTO")
public class CommonObjectF10RespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "对象名")
    private String name;

    @ApiModelProperty(value = "父对象Id")
    private String pId;

    @ApiModelProperty(value = "对象名称(多语言)")
    private JsonNode nameDesc;

    @ApiModelProperty(value = "对象描述(多语言)")
    private JsonNode objDesc;

    @ApiModelProperty(value = "对象属性")
    private ArrayList<CommonAttr> attrs;

    @ApiModelProperty(value = "发布的生成的对象的表名")
    private String tableName;
}
