/*
 * Serializable class with no fields beyond its serialization version identifier.
 */
package com.ixdezo.pai.core.sql.dto.token;

import java.io.Serializable;

public class TokenF01SQL01OM01 implements Serializable {

    private static final long serialVersionUID = -1021706534205061349L;

}
