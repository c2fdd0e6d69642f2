/*
 * Output row of a count query in the id-path and level logic, with the count held in result.
 */
package com.ixdezo.pai.core.sql.dto.commonIdPathAndLevel;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonIdPathAndLevelF01SQL02OM01 implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 件数 */
    private Integer result;
}
