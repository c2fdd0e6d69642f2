/*
 * Serializable model with no fields of its own; Lombok @Data contributes only equals, hashCode and
 * toString.
 */
package com.ixdezo.pai.core.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

/**
 * 公共远程调用DTO（对象方法的远程调用定义）
 */
@ApiModel(description = "公共远程调用DTO")
@Data
public class CommonRemote implements Serializable {

    private static final long serialVersionUID = 1L;
}
