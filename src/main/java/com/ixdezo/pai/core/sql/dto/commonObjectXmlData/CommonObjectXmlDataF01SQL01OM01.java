/*
 * Declares an empty serializable type with no fields, accessors or Lombok annotations.
 */
package com.ixdezo.pai.core.sql.dto.commonObjectXmlData;

import java.io.Serializable;

public class CommonObjectXmlDataF01SQL01OM01 implements Serializable {
    private static final long serialVersionUID = -5855249579312108939L;

}
