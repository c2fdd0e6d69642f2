package com.ixdezo.pai.core.blogic.master.blogic.dto.sampleItem.v0_1;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;

/** Sample generated object sampleItem: list request, by id or by parents pId ("a,b"). */
@Data
public class SampleItemF04ReqtM01 implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    /**
     * May name several parents, as "a,b". F04 splits them on commas.
     */
    @JsonProperty("pId")
    private String pId;
}
