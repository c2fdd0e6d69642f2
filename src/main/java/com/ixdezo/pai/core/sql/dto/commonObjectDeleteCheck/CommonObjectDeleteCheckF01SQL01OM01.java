/*
 * Serializable result holder of three string fields, with accessors, equality, hash code and
 * toString generated by Lombok @Data.
 */
package com.ixdezo.pai.core.sql.dto.commonObjectDeleteCheck;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonObjectDeleteCheckF01SQL01OM01 implements Serializable {
    private static final long serialVersionUID = -294377745413475336L;

    /** name desc */
    private String nameDesc;

    private String aId;

    private String bId;

}
