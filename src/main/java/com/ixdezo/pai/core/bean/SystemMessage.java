/*
 * Key and text pair carried in a response's message list.
 */
package com.ixdezo.pai.core.bean;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 系统消息
 */
@Data
@NoArgsConstructor
public class SystemMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 消息键 */
    private String key;

    /** 消息内容 */
    private String message;

    public SystemMessage(String key, String message) {
        this.key = key;
        this.message = message;
    }
}
