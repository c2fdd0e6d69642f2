/*
 * Output of the token count by tokenId, where count is how many rows share that id.
 */
package com.ixdezo.pai.core.sql.dto.token;

import lombok.Data;

import java.io.Serializable;

/**
 * 根据tokenId查询token件数的SQL出参类
 */
@Data
public class TokenF07SQL01OM01 implements Serializable {

    private static final long serialVersionUID = 4427904458897121193L;

    /**
     * token件数
     */
    private Integer count;
}
