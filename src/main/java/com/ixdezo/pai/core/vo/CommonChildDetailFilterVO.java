/*
 * Serializable holder of a single object id, with Lombok-generated accessors, equals, hashCode and
 * toString.
 */
package com.ixdezo.pai.core.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 子表层级的对象id
 */
@Data
public class CommonChildDetailFilterVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 对象id */
    private String objectId;

}
