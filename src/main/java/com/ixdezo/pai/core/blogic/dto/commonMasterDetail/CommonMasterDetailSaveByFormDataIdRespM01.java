/*
 * Response for instantiating a form-designer form. The only added field is an Integer status code,
 * null until set, whose two values are listed on its annotation.
 */
package com.ixdezo.pai.core.blogic.dto.commonMasterDetail;

import com.ixdezo.pai.core.bean.ServiceResponseBase;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
@ApiModel(description = "表单设计器表单实例化的ResponseDTO")
public class CommonMasterDetailSaveByFormDataIdRespM01 extends ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "状态 1：弱对象配置保存完成，2：没有表单数据或配置信息")
    private Integer status;

}
