package com.ixdezo.pai.core.blogic.relation.blogic.dto.sampleEmp.v0_1;

import com.ixdezo.pai.core.common.constraints.NotBlank;
import lombok.Data;

import java.io.Serializable;

/** Sample generated object sampleEmp (namespace com.ixdezo.pai.core.blogic.relation, v0.1): insert request. */
@Data
public class SampleEmpF01ReqtM01 implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Replaced with a fresh UUID by the insert job.
     */
    private String id;
    /**
     * name is required, so a blank name is refused.
     */
    @NotBlank
    private String name;
}
