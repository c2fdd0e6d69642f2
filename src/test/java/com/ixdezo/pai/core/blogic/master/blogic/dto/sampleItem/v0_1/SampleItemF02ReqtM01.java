package com.ixdezo.pai.core.blogic.master.blogic.dto.sampleItem.v0_1;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.io.Serializable;

/** Sample generated object sampleItem: delete request, one row by id or the rows under parents pIds ("a,b"). */
@Data
public class SampleItemF02ReqtM01 implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    /**
     * Comma-separated parent ids, for example "a,b". Blank means delete by id only.
     */
    @JsonProperty("pIds")
    private String pIds;
}
