/*
 * Carries the fields of one sampleItem row to the insert bean, which fills a blank id with a
 * random UUID before writing; the update request reuses these fields.
 */
package com.ixdezo.pai.core.blogic.master.blogic.dto.sampleItem.v0_1;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.ixdezo.pai.core.common.constraints.NotBlank;
import lombok.Data;

import java.io.Serializable;

/** Sample generated object sampleItem (namespace com.ixdezo.pai.core.blogic.master, v0.1): insert request. */
@Data
public class SampleItemF01ReqtM01 implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    /**
     * Fixes the JSON key as pId; from the Lombok getter getPId alone Jackson would derive a
     * different property name.
     */
    @JsonProperty("pId")
    private String pId;
    private String name;
    @NotBlank
    private String code;
    private String formDataId;
    private String objectPId;
}
