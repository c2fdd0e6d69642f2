/*
 * Looks up a bean by name through SpringContextHolder; I18nUtil depends on a null result when the
 * bean is absent.
 */
package com.ixdezo.pai.core.common.util;

import com.ixdezo.pai.core.util.SpringContextHolder;

/**
 * Spring上下文工具：按名称取得Bean，不存在时返回 null
 */
public class SpringContextUtil {

    public static Object getBean(String name) {
        return SpringContextHolder.getBean(name);
    }
}
