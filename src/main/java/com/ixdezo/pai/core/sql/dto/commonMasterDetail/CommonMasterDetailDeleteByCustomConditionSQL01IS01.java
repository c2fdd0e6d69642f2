/*
 * One field-equals-value pair in a custom delete condition. value is an Object, so any column type
 * can be passed through.
 */
package com.ixdezo.pai.core.sql.dto.commonMasterDetail;

import lombok.Data;

import java.io.Serializable;

/**
 * 自定义删除条件（字段=值）
 */
@Data
public class CommonMasterDetailDeleteByCustomConditionSQL01IS01 implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 字段名 */
    private String field;

    /** 值 */
    private Object value;

}
