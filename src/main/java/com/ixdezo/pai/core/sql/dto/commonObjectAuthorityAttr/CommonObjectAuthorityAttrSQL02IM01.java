/*
 * SQL input parameter carrying one object id; Lombok generates accessors, a no-args constructor,
 * toString and equals and hashCode over that single field.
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
public class CommonObjectAuthorityAttrSQL02IM01 implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 对象id */
    private String objectId;
}
