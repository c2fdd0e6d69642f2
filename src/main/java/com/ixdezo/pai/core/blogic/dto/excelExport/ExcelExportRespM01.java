/*
 * Export response that adds no fields beyond ServiceResponseBase and a serialization version, so
 * results travel in the inherited members.
 */
package com.ixdezo.pai.core.blogic.dto.excelExport;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serial;
import java.io.Serializable;

@Data
@ApiModel
public class ExcelExportRespM01 extends ServiceResponseBase implements Serializable {

    @Serial
    private static final long serialVersionUID = 1495675280489558317L;

}
