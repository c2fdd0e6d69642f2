/*
 * Serializable holder of one id, with Lombok-generated accessors, equals, hashCode and toString.
 */
package com.ixdezo.pai.core.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 关系的A对象或B对象
 */
@Data
public class CommonRelationAttr implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 对象id */
    private String id;
}
