/*
 * Declares shared infrastructure beans: the application's JSON mapper, a RestTemplate for remote
 * calls, a MySQL SQL wall provider, and the PageHelper interceptor configured from pagehelper.*
 * properties.
 */
package com.ixdezo.pai.core.config;

import com.alibaba.druid.wall.WallProvider;
import com.alibaba.druid.wall.spi.MySqlWallProvider;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.pagehelper.PageInterceptor;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.http.converter.json.Jackson2ObjectMapperBuilder;
import org.springframework.web.client.RestTemplate;

import java.util.Properties;

/**
 * 按名称引用的公共Bean：objectMapperEx、remoteRestTemplate、mysqlWallProvider，以及分页插件
 */
@Configuration
public class PaiCoreBeanConfig {

    /**
     * 唯一的ObjectMapper：忽略未知属性，属性名不区分大小写
     */
    @Bean("objectMapperEx")
    @Primary
    public ObjectMapper objectMapperEx(Jackson2ObjectMapperBuilder builder) {
        // Starting from Spring Boot's builder keeps its registered modules; e.g. a JSON field
        // USERNAME fills property userName, and an unexpected field is skipped instead of failing,
        // and @Primary makes this the mapper injected by type.
        return builder.featuresToDisable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
                .featuresToEnable(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES)
                .build();
    }

    /**
     * 调用其他服务的RestTemplate
     */
    @Bean("remoteRestTemplate")
    public RestTemplate remoteRestTemplate() {
        // Built with default settings, with no custom message converters, interceptors or
        // timeouts.
        return new RestTemplate();
    }

    /**
     * MySQL的SQL注入检查
     */
    @Bean("mysqlWallProvider")
    public WallProvider mysqlWallProvider() {
        return new MySqlWallProvider();
    }

    /**
     * PageHelper分页插件
     */
    @Bean
    @ConfigurationProperties(prefix = "pagehelper")
    public Properties pageHelperProperties() {
        // Spring Boot binds the pagehelper-prefixed settings into this empty Properties after the
        // method returns.
        return new Properties();
    }

    @Bean
    public PageInterceptor pageInterceptor(Properties pageHelperProperties) {
        PageInterceptor interceptor = new PageInterceptor();
        // Receives that bound Properties as its parameter, so the interceptor sees the configured
        // pagehelper values.
        interceptor.setProperties(pageHelperProperties);
        return interceptor;
    }
}
