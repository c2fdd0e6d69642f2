package com.ixdezo.pai.core.blogic.relation.blogic.java;

import com.ixdezo.pai.core.bean.ServiceResponseBase;
import lombok.Data;

/** Sample generated insert response: the new row's id. */
@Data
public class SampleF01RespM01 extends ServiceResponseBase {
    /**
     * Fixed so that serialized responses stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;
    private String id;
}
