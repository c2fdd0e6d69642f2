/*
 * A Logback pattern converter that builds an instance name from three parts: the application name,
 * the local IP address and the port. It combines CustomLogProperties values with a fresh host
 * lookup for each event.
 */
package com.ixdezo.pai.core.common.convert;

import ch.qos.logback.classic.pattern.ClassicConverter;
import ch.qos.logback.classic.spi.ILoggingEvent;

import com.ixdezo.pai.core.common.config.CustomLogProperties;
import com.ixdezo.pai.core.util.SpringContextHolder;

import java.net.InetAddress;

import lombok.SneakyThrows;

/**
 * @Description 自定义logback转化类：服务名称
 * @Title InstanceNameConvert
 * @Package com.ixdezo.pai.core.common.convert
 */
public class InstanceNameConvert extends ClassicConverter {

    @Override
    @SneakyThrows
    public String convert(ILoggingEvent iLoggingEvent) {
        InetAddress address = InetAddress.getLocalHost();
        CustomLogProperties prop = SpringContextHolder.getBean(CustomLogProperties.class);
        String instanceName = prop.getAppName() + "-" + address.getHostAddress() + ":" + prop.getAppPort();
        return instanceName;
    }
}
