/*
 * Holds the settings under the "aes" prefix, read from aes.properties and bound by Spring Boot,
 * and refresh scope lets the bean be rebuilt when configuration changes at runtime. Unknown or
 * unconvertible properties are ignored instead of failing startup. Every value, the encryption
 * flag and the multi-login switch included, is kept as a plain string for callers to interpret.
 */
package com.ixdezo.pai.core.config;

import com.ixdezo.pai.core.common.config.ApolloBaseConfig;

import java.io.Serializable;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Component;

/**
 * ConfigurationProperties規約は
 * １　１つの設定ファイル(xxx.properties,xxx.yml)
 * ２　@Component
 * ３　@ConfigurationProperties
 * ４　@RefreshScope　Apollo動的更新用
 *
 */
@Data
@Component
@ConfigurationProperties(prefix = "aes",ignoreUnknownFields = true,ignoreInvalidFields = true)
@RefreshScope
@PropertySource("classpath:aes.properties")
public class AesConfig extends ApolloBaseConfig implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 暗号化フラグ
     */
    private String isEncrypt;
    /**
     * 暗号化キー
     */
    private String key;
    /**
     * トークンキー
     */
    private String tokenKey;

    /**
     * 二重ログイン
     */
    private String forbidMultiPointAuth;


}
