/*
 * Holds paging input and output. Lombok @Data generates the accessors, equals and hashCode, and
 * every field is a nullable wrapper, so unset values stay null.
 */
package com.ixdezo.pai.core.bean;

import lombok.Data;

import java.io.Serializable;

/**
 * 分页信息：请求的页码、每页件数、排序，以及查询后的总件数、总页数
 */
@Data
public class PageControllerInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 页码 */
    private Integer pageNum;

    /** 每页件数 */
    private Integer pageSize;

    /** 排序 */
    private String orderBy;

    /** 总件数 */
    private Long total;

    /** 总页数 */
    private Integer pages;
}
