/*
 * Serializable key and value pair with a main flag; Lombok @Data generates accessors, naming the
 * boolean getter isMain.
 */
package com.ixdezo.pai.core.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.io.Serializable;

/**
 * 多语言描述
 */
@ApiModel(description = "多语言描述")
@Data
public class CommonLanguage implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 语言（en、zh_CN ...） */
    private String key;

    /** 描述 */
    private String value;

    /** 是否主语言 */
    private boolean main;
}
