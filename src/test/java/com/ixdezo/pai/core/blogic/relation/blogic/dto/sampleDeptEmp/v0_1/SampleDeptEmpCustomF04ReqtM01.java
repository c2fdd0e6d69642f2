/*
 * Request for the sample custom list of sampleDeptEmp, carrying the columns to return and an SQL
 * filter text, both read by SampleDeptEmpCustomF04BLogic.
 */
package com.ixdezo.pai.core.blogic.relation.blogic.dto.sampleDeptEmp.v0_1;

import com.ixdezo.pai.core.vo.CommonRelationQueryFilterVO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/** Sample generated relation sampleDeptEmp: custom list request. */
@Data
public class SampleDeptEmpCustomF04ReqtM01 implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<CommonRelationQueryFilterVO> fields;
    private String filter;
}
