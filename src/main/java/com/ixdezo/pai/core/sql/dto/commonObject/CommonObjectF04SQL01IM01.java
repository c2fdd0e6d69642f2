/*
 * Input for the query of objects whose version is above zero. It carries no query fields.
 */
package com.ixdezo.pai.core.sql.dto.commonObject;

import lombok.Data;

import java.io.Serializable;

/**
 * 查询ver大于0的对象的SQL入参
 */
@Data
public class CommonObjectF04SQL01IM01 implements Serializable {
    private static final long serialVersionUID = 1L;
}
