/*
 * Input for an id-path query on the B side, passing both the B-side id and its current idPath.
 */
package com.ixdezo.pai.core.sql.dto.commonIdPathAndLevel;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonIdPathAndLevelF03SQL01IM01 implements Serializable {
    private static final long serialVersionUID = 1L;

    /** B側ID */
    private String bId;

    /** B側idPath */
    private String idPath;
}
