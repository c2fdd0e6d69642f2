/*
 * Input identifying one record by primary key together with its A-side and B-side ids for an
 * id-path and level step.
 */
package com.ixdezo.pai.core.sql.dto.commonIdPathAndLevel;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonIdPathAndLevelF04SQL01IM01 implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 主键ID */
    private String id;

    /** A側ID */
    private String aId;

    /** B側ID */
    private String bId;
}
