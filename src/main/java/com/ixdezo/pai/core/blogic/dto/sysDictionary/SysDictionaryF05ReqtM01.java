/*
 * Request body for a batch insert of dictionary entries: a single entry object and a list of
 * entries. Each field carries a constraint annotation whose message is given as a bracketed key
 * rather than literal text.
 */
package com.ixdezo.pai.core.blogic.dto.sysDictionary;

import com.ixdezo.pai.core.common.constraints.NotEmpty;
import com.ixdezo.pai.core.common.constraints.NotNull;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description [com_ixdezo_pai_core_sysDictionary][数据字典]批量插入方法的RequestDTO
 */
@ApiModel(description = "[com_ixdezo_pai_core_sysDictionary][数据字典]批量插入方法的RequestDTO")
@Data
public class SysDictionaryF05ReqtM01 implements Serializable {

    private static final long serialVersionUID = -5019639421137120668L;

    @NotNull(message = "{SysDictionaryF05ReqtM01.sysdict.NotNull}")
    @ApiModelProperty(value = "对象", required = true)
    private SysDictionaryF05ReqtS01 sysdict;

    /**
     * Unlike sysdict, this is not flagged required in the Swagger model, although its constraint
     * rejects an empty list.
     */
    @NotEmpty(message = "{SysDictionaryF05ReqtM01.sysdictList.NotEmpty}")
    @ApiModelProperty("多个的对象list")
    private ArrayList<SysDictionaryF05ReqtS02> sysdictList;

}
