package com.ixdezo.pai.core.blogic.master.blogic.dto.sampleItem.v0_1;

import com.ixdezo.pai.core.vo.CommonRelationQueryFilterVO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/** Sample generated object sampleItem: custom list request (columns and a raw filter). */
@Data
public class SampleItemCustomF04ReqtM01 implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Columns to return. CustomF04 checks their names against the table's six columns before
     * querying.
     */
    private List<CommonRelationQueryFilterVO> fields;
    private String filter;
}
