/*
 * Response for deleting a master object with its details. It adds no fields, so only the inherited
 * code and messages report the outcome.
 */
package com.ixdezo.pai.core.blogic.dto.commonMasterDetail;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "主从对象删除的ResponseDTO")
public class CommonMasterDetailF02RespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = 1L;

}
