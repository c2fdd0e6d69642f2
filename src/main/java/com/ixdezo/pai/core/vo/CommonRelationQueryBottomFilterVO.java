/*
 * Serializable holder of one relation id, with accessors, equals, hashCode and toString generated
 * by Lombok.
 */
package com.ixdezo.pai.core.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 关联对象查询的关系（按链的顺序）
 */
@Data
public class CommonRelationQueryBottomFilterVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 关系id */
    private String relId;
}
