/*
 * Checked exception carrying one or more SystemMessage objects, with the first message's text as
 * the exception message.
 */
package com.ixdezo.pai.core.exception;

import com.ixdezo.pai.core.bean.SystemMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务逻辑异常
 */
public class BizLogicException extends Exception {

    private static final long serialVersionUID = 1L;

    private final List<SystemMessage> messageList;

    public BizLogicException(SystemMessage message) {
        super(message.getMessage());
        this.messageList = new ArrayList<>();
        this.messageList.add(message);
    }

    public BizLogicException(List<SystemMessage> messageList) {
        // An empty list gives a null exception message, and the list is kept by reference rather
        // than copied.
        super(messageList.isEmpty() ? null : messageList.get(0).getMessage());
        this.messageList = messageList;
    }

    public List<SystemMessage> getMessageList() {
        return messageList;
    }
}
