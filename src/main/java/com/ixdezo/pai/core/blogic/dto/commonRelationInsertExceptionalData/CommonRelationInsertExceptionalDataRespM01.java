/*
 * Response for that insert. Its only member is the static serial id, so it carries no instance
 * data.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelationInsertExceptionalData;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "关系表插入数据的时候，需要往关系特例加数据的ResponseDTO")
public class CommonRelationInsertExceptionalDataRespM01    implements Serializable{

    private static final long serialVersionUID = 1L;

}
