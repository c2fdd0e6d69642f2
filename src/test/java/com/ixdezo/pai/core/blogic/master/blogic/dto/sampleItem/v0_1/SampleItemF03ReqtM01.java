package com.ixdezo.pai.core.blogic.master.blogic.dto.sampleItem.v0_1;

/** Sample generated object sampleItem: update request (the insert fields, by id). */
public class SampleItemF03ReqtM01 extends SampleItemF01ReqtM01 {
    /**
     * No fields of its own. The update statement gets all insert fields, including id.
     */
    private static final long serialVersionUID = 1L;
}
