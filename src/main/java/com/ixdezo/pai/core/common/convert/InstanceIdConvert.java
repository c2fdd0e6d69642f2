/*
 * A Logback pattern converter that outputs the startup instance ID. The ID is held in the
 * CustomLogProperties bean, fetched from the Spring context through SpringContextHolder whenever
 * an event is converted.
 */
package com.ixdezo.pai.core.common.convert;

import ch.qos.logback.classic.pattern.ClassicConverter;
import ch.qos.logback.classic.spi.ILoggingEvent;

import com.ixdezo.pai.core.common.config.CustomLogProperties;
import com.ixdezo.pai.core.util.SpringContextHolder;

/**
 * @Description: 自定义logback转化类：启动实例ID
 * @Title: InstanceIdConvert
 * @Package com.ixdezo.pai.core.common.convert
 */
public class InstanceIdConvert extends ClassicConverter {

    @Override
    public String convert(ILoggingEvent iLoggingEvent) {
        CustomLogProperties prop = SpringContextHolder.getBean(CustomLogProperties.class);
        return prop.getInstanceId();
    }
}
