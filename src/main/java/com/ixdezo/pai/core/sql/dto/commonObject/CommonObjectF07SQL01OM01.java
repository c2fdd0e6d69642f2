/*
 * Output row pairing a kind (1 object, 2 relation, 3 relation exception) with its reference count.
 */
package com.ixdezo.pai.core.sql.dto.commonObject;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonObjectF07SQL01OM01 implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 类别：1--对象，2--关系，3--关系特例 */
    private String type;

    /** 引用件数 */
    private Integer count;
}
