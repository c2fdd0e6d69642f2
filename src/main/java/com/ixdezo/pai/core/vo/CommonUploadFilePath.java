/*
 * Holds where one uploaded file is stored and what it was, with Lombok generating the accessors,
 * equals, hashCode and toString.
 */
package com.ixdezo.pai.core.vo;

import lombok.Data;

@Data
public class CommonUploadFilePath {
    //文件实际存储路径（带文件名）
    private String realPath;
    //文件相对存储路径（带文件名）
    private String relativePath;
    //文件缩略图存储路径（带文件名）
    private String thumbPath;
    //文件原始名称
    private String originalFileName;
    //文件大小
    private Long fileSize;

    /**
     * Fills every field except thumbPath, which stays null until setThumbPath is called.
     */
    public CommonUploadFilePath(String realPath,String relativePath,String originalFileName,Long fileSize){
        this.realPath=realPath;
        this.relativePath=relativePath;
        this.originalFileName=originalFileName;
        this.fileSize=fileSize;
    }

    /**
     * Leaves all fields null for callers that fill them through the setters.
     */
    public CommonUploadFilePath() {
       
    }
}
