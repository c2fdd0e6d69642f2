/*
 * Carries bId and aId as the input to one SQL statement, and Lombok generates their accessors.
 */
package com.ixdezo.pai.core.sql.dto.commonObjectXmlData;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonObjectXmlDataF06SQL01IM01 implements Serializable {
    private static final long serialVersionUID = -5855249579312108939L;
    /**
     * 对象ID
     */
    private String bId;
    /**
     * 关系ID
     */
    private String aId;

}
