/*
 * Serializable result type with no fields, so instances carry no data of their own.
 */
package com.ixdezo.pai.core.sql.dto.commonfile;

import java.io.Serializable;

public class CommonFileConfigurationF01SQL01OM01 implements Serializable {
    /** serialVersionUID */
    private static final long serialVersionUID = -2768408676984081074L;
}
