/*
 * Spring MVC interceptor that brackets each request: preHandle parses pageNum, pageSize and a
 * checked orderBy into a PageControllerInfo kept in BLContext, and afterCompletion clears
 * BLContext.
 */
package com.ixdezo.pai.core.common.config;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.context.BLContext;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.servlet.HandlerInterceptor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 分页和排序拦截器：把请求的 pageNum、pageSize、orderBy 放入 BLContext 的 "pageInfo"
 */
public class PageAndSortInterceptor implements HandlerInterceptor {

    /**
     * A comma-separated list of word-and-dot identifiers, each optionally followed by asc or desc
     * in any case. "name asc, t.code DESC" passes; "name; drop" fails.
     */
    private static final String ORDER_BY_PATTERN = "^\\s*[\\w.]+(\\s+(?i)(asc|desc))?(\\s*,\\s*[\\w.]+(\\s+(?i)(asc|desc))?)*\\s*$";

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) {
        PageControllerInfo pageInfo = new PageControllerInfo();
        pageInfo.setPageNum(toInteger(request.getParameter("pageNum")));
        pageInfo.setPageSize(toInteger(request.getParameter("pageSize")));
        String orderBy = request.getParameter("orderBy");
        // String.matches needs the whole value to match; a blank or failing orderBy leaves the
        // field unset, so no sort is applied.
        if (StringUtils.isNotBlank(orderBy) && orderBy.matches(ORDER_BY_PATTERN)) {
            pageInfo.setOrderBy(orderBy);
        }
        BLContext.setValue("pageInfo", pageInfo);
        // Always true, so the request always proceeds, and Spring then always calls
        // afterCompletion.
        return true;
    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
        // Runs even when the handler threw (ex non-null), so what preHandle stored is removed at
        // the end of every request.
        BLContext.clear();
    }

    private Integer toInteger(String value) {
        try {
            // isNumeric is false for null, "", "-1" and "1.5", giving null; "20" gives 20,
            // "99999999999" passes isNumeric but overflows and lands in the catch.
            return StringUtils.isNumeric(value) ? Integer.valueOf(value) : null;
        } catch (NumberFormatException e) {
            // 超出int范围的值同样忽略
            return null;
        }
    }
}
