package com.ixdezo.pai.core.blogic.relation.blogic.dto.sampleDeptEmp.v0_1;

import com.ixdezo.pai.core.common.constraints.NotBlank;
import lombok.Data;

import java.io.Serializable;

/** Sample generated relation sampleDeptEmp (dept 1:N sampleEmp, v0.1): insert request. */
@Data
public class SampleDeptEmpF01ReqtM01 implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Replaced with a fresh UUID by the insert job.
     */
    private String id;
    /**
     * aId is required, since every relation row must name its A side.
     */
    @NotBlank
    private String aId;
    private String bId;
    private String remark;
}
