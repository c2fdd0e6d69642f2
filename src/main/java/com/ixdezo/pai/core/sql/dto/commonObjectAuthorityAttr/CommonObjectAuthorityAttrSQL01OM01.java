/*
 * Holds one query result row with an object's name, its type and its XML text; Lombok generates
 * the accessors, equality over these three fields, and toString.
 */
package com.ixdezo.pai.core.sql.dto.commonObjectAuthorityAttr;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;

@Data
@NoArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
public class CommonObjectAuthorityAttrSQL01OM01 implements Serializable {
    private static final long serialVersionUID = -3019297947941363383L;
    private String type;
    private String objectXml;
    private String objectName;
}
