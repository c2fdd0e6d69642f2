/*
 * Serializable result type with no fields or accessors, so an instance carries no data.
 */
package com.ixdezo.pai.core.sql.dto.commondic;

import java.io.Serializable;

public class CommonDicF01SQL01OM01 implements Serializable {


    private static final long serialVersionUID = -2768408676984081074L;

}
