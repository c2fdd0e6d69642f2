/*
 * Response for the cascading update of related id paths and levels after one of them changes. It
 * adds nothing beyond the inherited code and messages.
 */
package com.ixdezo.pai.core.blogic.dto.commonObjectXmlData;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "更改idPath和level的时候级联更新相关的idPath和level的ResponseDTO")
public class CommonObjectXmlDataF05RespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = 1L;

}
