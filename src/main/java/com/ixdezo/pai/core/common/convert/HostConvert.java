/*
 * A Logback pattern converter that prints this machine's IP address, resolving the local host
 * again for every logging event.
 */
package com.ixdezo.pai.core.common.convert;

import ch.qos.logback.classic.pattern.ClassicConverter;
import ch.qos.logback.classic.spi.ILoggingEvent;

import java.net.InetAddress;

import lombok.SneakyThrows;

/**
 * 自定义获取Host的类
 * 获取本机IP地址
 */
public class HostConvert extends ClassicConverter {
    @Override
    @SneakyThrows
    public String convert(ILoggingEvent iLoggingEvent) {
        InetAddress address = InetAddress.getLocalHost();
        return address.getHostAddress();
    }
}
