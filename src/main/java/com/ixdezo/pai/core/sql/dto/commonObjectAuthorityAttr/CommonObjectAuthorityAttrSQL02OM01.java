/*
 * Holds one relation row between two objects, A and B, each given by id and name, along with the
 * relation's id, XML, name, mapping type and description. Because callSuper is false, fields
 * inherited from SqlAuditBaseDto are left out of equality and the hash code.
 */
package com.ixdezo.pai.core.sql.dto.commonObjectAuthorityAttr;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;

@Data
@NoArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
public class CommonObjectAuthorityAttrSQL02OM01 extends SqlAuditBaseDto implements Serializable {
    private static final long serialVersionUID = -3019297947941363383L;
    private String relationId;
    private String relationXml;
    private String relationName;
    private String objectAId;
    private String objectAName;
    private String objectBId;
    private String objectBName;
    private String mappingType;
    private String relationDesc;
}
