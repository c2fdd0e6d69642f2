/*
 * Base of the response DTOs below. A new instance starts with code "100" and an empty, mutable
 * message list, so subclasses need not set either.
 */
package com.ixdezo.pai.core.bean;

import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 服务响应基类：responseCode "100" 正常，"300" 错误
 */
@Data
public class ServiceResponseBase implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 响应码 */
    private String responseCode = "100";

    /** 消息列表 */
    private ArrayList<SystemMessage> messageList = new ArrayList<>();
}
