/*
 * Declares no fields, so instances carry no data beyond their type.
 */
package com.ixdezo.pai.core.sql.dto.commonfile;

import java.io.Serializable;

/**
 * @Description: 上传文件
 */
public class CommonFileF01SQL01OM01 implements Serializable {
    private static final long serialVersionUID = -2768408676984081074L;
}
