/*
 * Input naming the B-side id for an id-path and level query. Lombok names its accessors getBId and
 * setBId.
 */
package com.ixdezo.pai.core.sql.dto.commonIdPathAndLevel;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonIdPathAndLevelF01SQL03IM01 implements Serializable {
    private static final long serialVersionUID = 1L;

    /** B側ID */
    private String bId;
}
