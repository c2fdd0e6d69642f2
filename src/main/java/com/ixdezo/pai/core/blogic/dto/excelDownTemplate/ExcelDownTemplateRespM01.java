/*
 * Template-download response that adds only a serialization version to ServiceResponseBase, so any
 * result data travels in the inherited fields.
 */
package com.ixdezo.pai.core.blogic.dto.excelDownTemplate;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serial;
import java.io.Serializable;

@Data
@ApiModel
public class ExcelDownTemplateRespM01 extends ServiceResponseBase implements Serializable {

    @Serial
    private static final long serialVersionUID = 1495675280489558317L;

}
