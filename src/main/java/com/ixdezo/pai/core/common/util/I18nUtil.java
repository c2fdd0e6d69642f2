/*
 * Resolves a message key against the messageSource bean in the current thread's locale, falling
 * back to the key itself.
 */
package com.ixdezo.pai.core.common.util;

import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * 多语言消息工具
 */
public class I18nUtil {

    /**
     * 取得消息；消息源未就绪或未定义时返回消息键
     */
    public static String getMessage(String key, Object... args) {
        MessageSource messageSource = (MessageSource) SpringContextUtil.getBean("messageSource");
        if (messageSource == null) {
            return key;
        }
        // The key doubles as the default message, so an undefined key such as user.notfound comes
        // back unchanged instead of raising an exception.
        return messageSource.getMessage(key, args, key, LocaleContextHolder.getLocale());
    }
}
