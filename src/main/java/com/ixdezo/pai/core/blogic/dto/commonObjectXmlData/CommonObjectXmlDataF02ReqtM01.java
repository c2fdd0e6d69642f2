/*
 * Request for deleting XML data by key.
 */
package com.ixdezo.pai.core.blogic.dto.commonObjectXmlData;

import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "XML数据删除的RequestDTO")
public class CommonObjectXmlDataF02ReqtM01 implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The constraint sees the whole comma-joined string, not each part, so "a,,b" is one value to
     * it.
     */
    @ApiModelProperty(value = "主键Id（多个时以逗号分隔）")
    @NotBlank(message = "{com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF02ReqtM01.id.NotBlank}")
    private String id;

}
