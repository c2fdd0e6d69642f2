/*
 * Input that identifies a name within a namespace for an object lookup.
 */
package com.ixdezo.pai.core.sql.dto.commonObject;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonObjectF07SQL01IM01 implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 命名空间 */
    private String namespace;

    /** 名称 */
    private String name;
}
