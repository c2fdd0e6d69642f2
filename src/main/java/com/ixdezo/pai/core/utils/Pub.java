/*
 * Builds paging information from a query result, whether or not it is a PageHelper page, and marks
 * a service response as failed while appending a message.
 */
package com.ixdezo.pai.core.utils;

import com.github.pagehelper.Page;
import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.bean.SystemMessage;

import java.util.List;

/**
 * 公共处理
 */
public class Pub {

    /**
     * 由查询结果取得分页信息（非分页结果时总件数为件数）
     */
    public static PageControllerInfo getPageControllerInfo(List<?> list) {
        PageControllerInfo info = new PageControllerInfo();
        // PageHelper's Page is a List subclass returned by paged queries, so its paging metadata
        // is copied as is.
        if (list instanceof Page) {
            Page<?> page = (Page<?>) list;
            info.setPageNum(page.getPageNum());
            info.setPageSize(page.getPageSize());
            info.setOrderBy(page.getOrderBy());
            info.setTotal(page.getTotal());
            info.setPages(page.getPages());
        } else {
            // A plain list is reported as one page holding everything: 7 items give pageNum 1,
            // pageSize 7, total 7 and pages 1, and null counts as 0; orderBy is left unset.
            int size = list == null ? 0 : list.size();
            info.setPageNum(1);
            info.setPageSize(size);
            info.setTotal((long) size);
            info.setPages(1);
        }
        return info;
    }

    /**
     * 追加错误消息，响应码设为"300"
     */
    public static void addSystemMessage(SystemMessage message, ServiceResponseBase response) {
        // Every call sets the code to "300" again and appends, so messages accumulate across
        // calls.
        response.setResponseCode("300");
        response.getMessageList().add(message);
    }
}
