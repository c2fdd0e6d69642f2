package com.ixdezo.pai.core.common.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * token校验配置：tokenCheck 为 "1" 时校验token是否仍在库中
 */
@Data
@Component("k2TokenConfig")
@ConfigurationProperties(prefix = "k2.token")
public class K2TokenConfig {

    /** token校验开关 */
    private String tokenCheck;
}
