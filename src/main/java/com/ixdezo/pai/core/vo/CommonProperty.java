/*
 * Serializable model with no fields of its own; Lombok @Data adds only equals, hashCode and
 * toString.
 */
package com.ixdezo.pai.core.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

/**
 * 对象方法的参数或返回值
 */
@ApiModel(description = "对象方法的参数或返回值")
@Data
public class CommonProperty implements Serializable {

    private static final long serialVersionUID = 1L;
}
