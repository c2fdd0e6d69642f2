/*
 * Input filter for an object query by object type id, project category and the project's English
 * name.
 */
package com.ixdezo.pai.core.sql.dto.commonObject;

import lombok.Data;

import java.io.Serializable;

@Data
public class CommonObjectF09SQL01IM01 implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 对象类型ID */
    private String objectTypeId;

    /** 项目分类 */
    private String projectType;

    /** 项目名称（英文） */
    private String projectName;
}
