/*
 * Input for looking up a random-string record by the string value alone.
 */
package com.ixdezo.pai.core.sql.dto.commonRelation;

import lombok.Data;

import java.io.Serializable;

/**
 * 随机数查询（F02SQL01）输入参数
 */
@Data
public class CommonRandomF02SQL01IM01 implements Serializable {

    private static final long serialVersionUID = 7964032679665090610L;

    /** 随机字符串 */
    private String number;

}
