package com.ixdezo.pai.core.common.config;

import lombok.Data;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 日志输出用的应用信息（应用名、端口、实例ID）
 */
@Data
@Component
public class CustomLogProperties {

    /** 应用名 */
    @Value("${spring.application.name:pai-core}")
    private String appName = "pai-core";

    /** 应用端口 */
    @Value("${server.port:8080}")
    private String appPort = "8080";

    /** 实例ID */
    @Value("${logging.instance-id:${spring.application.name:pai-core}}")
    private String instanceId = "pai-core";
}
