/*
 * Serializable output row holding a common object's id, naming, type, aId and bId, relation
 * identifiers and a dataXml string. It extends SqlOutputBaseDto rather than the audit base.
 */
package com.ixdezo.pai.core.sql.dto.commonObjectXmlData;

import com.ixdezo.pai.core.sql.dto.SqlOutputBaseDto;
import lombok.Data;

import java.io.Serializable;

@Data
public class CommonObjectXmlDataF04SQL01OM01 extends SqlOutputBaseDto implements Serializable {
    private static final long serialVersionUID = -5855249579312108939L;

    /** common object id */
    private String id;

    /** name space */
    private String nameSpace;

    /** object Name */
    private String objectName;

    private String objectId;

    private String relationId;

    private String relationExceptionalId;

    private String type;

    private String aId;

    private String bId;

    /**
     * XML content is held as a plain string, and nothing here parses or validates it.
     */
    private String dataXml;
}
