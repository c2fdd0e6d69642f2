/*
 * Holds a single query result field, the object's XML text, with Lombok generating its getter,
 * setter, equality and text form.
 */
package com.ixdezo.pai.core.sql.dto.commonObject;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;

@Data
@NoArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
public class CommonObjectF11SQL01OM01 implements Serializable {
    private static final long serialVersionUID = 7893926915151514950L;
    private String objectXml;
}
