/*
 * Response for the combined object and relation save. It declares no fields of its own, so
 * everything it returns comes from ServiceResponseBase.
 */
package com.ixdezo.pai.core.blogic.dto.commonRelationQuery;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

@ApiModel(description = "同时保存对象跟关系的数据的ResponsetDTO")
@Data
public class CommonObjRelSameSaveRespM01 extends ServiceResponseBase implements Serializable{
    private static final long serialVersionUID = 4417999621735768690L;
}
