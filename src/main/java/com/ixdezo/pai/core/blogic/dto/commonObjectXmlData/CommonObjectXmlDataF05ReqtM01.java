/*
 * Carries the request for a cascading update when a relation's idPath changes. relationId, bId and
 * idPath are required, while originalIdPath and originalBId have no constraints and may be null.
 * Lombok @Data generates the accessors, and the constraint annotations take effect only when a
 * validator runs on the object.
 */
package com.ixdezo.pai.core.blogic.dto.commonObjectXmlData;

import com.ixdezo.pai.core.common.constraints.LengthMax;
import com.ixdezo.pai.core.common.constraints.NotBlank;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "更改idPath和level的时候需要级联更新相关的idPath和level的RequestDTO")
public class CommonObjectXmlDataF05ReqtM01 implements Serializable {

    private static final long serialVersionUID = -5855249579312108939L;

    /**
     * Must be non-blank and at most 36 characters; the braced messages are message-bundle keys,
     * not literal text.
     */
    @NotBlank(message = "{commonObjectXmlData.relationId.NotBlank}")
    @LengthMax(value = 36,message = "{commonObjectXmlData.relationId.LengthMax}")
    @ApiModelProperty(value = "关系id")
    private String relationId;

    @LengthMax(value = 36,message = "{commonObjectXmlData.bId.LengthMax}")
    @NotBlank(message = "{commonObjectXmlData.bId.NotBlank}")
    @ApiModelProperty(value = "b表的主键Id")
    private String bId;

    /**
     * Required but has no length cap, unlike the two ids, so a long path is not rejected for its
     * size.
     */
    @NotBlank(message = "{commonObjectXmlData.idPath.NotBlank}")
    @ApiModelProperty(value = "id的全路径")
    private String  idPath;

    /**
     * Optional; this and originalBId carry no constraints.
     */
    @ApiModelProperty(value = "原始的id的全路径")
    private String originalIdPath;


    @ApiModelProperty(value = "原始b表的主键Id")
    private String originalBId;

}
