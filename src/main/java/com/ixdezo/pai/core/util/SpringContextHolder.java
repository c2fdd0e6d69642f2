/*
 * Keeps the ApplicationContext that Spring injects in a static field so that static code can look
 * up beans. Both lookups fall back instead of throwing when the context is not available.
 */
package com.ixdezo.pai.core.util;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Spring上下文持有者；上下文未就绪（如日志初始化时）也可调用
 */
@Component
public class SpringContextHolder implements ApplicationContextAware {

    /**
     * Static and shared by all callers; it stays null until Spring calls setApplicationContext.
     */
    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) throws BeansException {
        // Written from an instance method so that static callers outside Spring management can
        // reach beans later.
        applicationContext = context;
    }

    /**
     * 按名称取得Bean，上下文未就绪或Bean不存在时返回 null
     */
    public static Object getBean(String name) {
        // The containsBean check returns null instead of letting getBean throw for an unknown
        // name.
        if (applicationContext == null || !applicationContext.containsBean(name)) {
            return null;
        }
        return applicationContext.getBean(name);
    }

    /**
     * 按类型取得Bean，上下文未就绪或已关闭时返回该类的新实例
     */
    public static <T> T getBean(Class<T> clazz) {
        if (applicationContext != null) {
            try {
                // getBean throws BeansException when no bean or several beans match, and
                // IllegalStateException when the context is closed or not yet refreshed.
                return applicationContext.getBean(clazz);
            } catch (BeansException | IllegalStateException e) {
                // 上下文已关闭
            }
        }
        // Calls the no-argument constructor; the object is not a Spring bean and gets no
        // injection, and a class without such a constructor makes this throw.
        return BeanUtils.instantiateClass(clazz);
    }
}
