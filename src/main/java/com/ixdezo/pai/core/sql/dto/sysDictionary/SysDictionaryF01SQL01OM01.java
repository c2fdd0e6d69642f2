/*
 * Serializable class with no fields beyond its serialization version identifier.
 */
package com.ixdezo.pai.core.sql.dto.sysDictionary;

import java.io.Serializable;

public class SysDictionaryF01SQL01OM01 implements Serializable {
    private static final long serialVersionUID = -5019639421137120668L;

}
