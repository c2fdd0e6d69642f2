/*
 * Input carrying the primary key of the row to check before deletion.
 */
package com.ixdezo.pai.core.sql.dto.commonObjectDeleteCheck;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonObjectDeleteCheckF01SQL01IM01 implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 要删除的数据主键Id */
    private String id;
}
