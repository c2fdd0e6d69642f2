package com.ixdezo.pai.core.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 公共远程调用
 */
@Data
public class CommonRemote implements Serializable {

    private static final long serialVersionUID = 1L;

}
