/*
 * Builds a SystemMessage whose text is resolved once, at construction, from the key and arguments,
 * so it follows the locale of the creating thread.
 */
package com.ixdezo.pai.core.common.domain;

import com.ixdezo.pai.core.bean.SystemMessage;
import com.ixdezo.pai.core.common.util.I18nUtil;

/**
 * 多语言消息：由消息键和参数取得消息内容
 */
public class I18nMessage extends SystemMessage {

    private static final long serialVersionUID = 1L;

    public I18nMessage(String key, Object... args) {
        super(key, I18nUtil.getMessage(key, args));
    }
}
