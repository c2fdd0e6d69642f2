/*
 * Output row describing a master object or one of its child objects, linked through parentId, with
 * name, namespace and current version. ver is a primitive float, so it defaults to 0 when never
 * set.
 */
package com.ixdezo.pai.core.sql.dto.commonMasterDetail;

import lombok.Data;

import java.io.Serializable;

/**
 * 主对象及其全部子对象的定义信息
 */
@Data
public class CommonMasterDetailF01SQL01OM01 implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 对象id */
    private String objectId;

    /** 父对象id */
    private String parentId;

    /** 对象名 */
    private String objectName;

    /** 当前版本号 */
    private float ver;

    /** 命名空间 */
    private String namespace;

}
