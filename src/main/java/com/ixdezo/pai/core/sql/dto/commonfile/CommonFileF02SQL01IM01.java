/*
 * Input for updating a stored file's record: its size, original name, storage, thumbnail and
 * access paths, and its view and download counters. Audit fields come from SqlAuditBaseDto. The
 * numbers use wrapper types, so each may be left null.
 */
package com.ixdezo.pai.core.sql.dto.commonfile;

import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 修改文件信息
 */
@Data
public class CommonFileF02SQL01IM01 extends SqlAuditBaseDto implements Serializable {
    private static final long serialVersionUID = -2768408676984081074L;
    /**
     * 文件id
     */
    private String fileId;

    /**
     * 文件大小
     */
    private Long fileSize;

    /**
     * 原始文件名
     */
    private String originalFileName;

    /**
     * 存储路径
     */
    private String realPath;

    /**
     * 缩略图
     */
    private String thumbPath;

    /**
     * 访问路径
     */
    private String relativePath;

    /**
     * 预览数
     */
    private Integer viewNumber;

    /**
     * 下载数
     */
    private Integer downloadNumber;
}
