/*
 * Binds the "upload" prefix from excelUpload.properties into a refreshable bean that holds only
 * uploadUrl. Unknown keys are ignored, but ignoreInvalidFields keeps its default of false, unlike
 * the other configuration classes here.
 */
package com.ixdezo.pai.core.config;

import com.ixdezo.pai.core.common.config.ApolloBaseConfig;

import java.io.Serializable;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties(prefix = "upload",ignoreUnknownFields = true)
@PropertySource("classpath:excelUpload.properties")
@RefreshScope
public class UploadConfig extends ApolloBaseConfig implements Serializable {
    private static final long serialVersionUID = 5876079116064088598L;

    private String uploadUrl;

}
