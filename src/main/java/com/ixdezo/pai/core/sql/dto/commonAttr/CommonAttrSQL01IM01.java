/*
 * Input for an attribute query on an object, a relation or a relation exception, chosen by
 * objectType (1, 2 or 3).
 */
package com.ixdezo.pai.core.sql.dto.commonAttr;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonAttrSQL01IM01 implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 类型：1 对象，2 关系，3 关系例外 */
    private String objectType;

    /** 对象或关系的Id（关系例外时为a表的主键Id） */
    private String id;

    /** 关系Id（关系例外时） */
    private String relationId;
}
