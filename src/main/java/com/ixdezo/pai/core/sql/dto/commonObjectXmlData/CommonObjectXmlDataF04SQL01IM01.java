/*
 * Input that locates object XML data by primary key, namespace and object name.
 */
package com.ixdezo.pai.core.sql.dto.commonObjectXmlData;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonObjectXmlDataF04SQL01IM01 implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 主键id */
    private String id;

    /** 命名空间 */
    private String nameSpace;

    /** 对象名 */
    private String objectName;
}
