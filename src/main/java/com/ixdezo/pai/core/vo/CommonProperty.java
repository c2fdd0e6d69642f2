package com.ixdezo.pai.core.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 方法的参数及返回值
 */
@Data
public class CommonProperty implements Serializable {

    private static final long serialVersionUID = 1L;

}
