/*
 * Response for updating XML data. It adds no fields, so success or failure shows only in the
 * inherited response code and message list.
 */
package com.ixdezo.pai.core.blogic.dto.commonObjectXmlData;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "XML数据更新的ResponseDTO")
public class CommonObjectXmlDataF03RespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = 1L;

}
