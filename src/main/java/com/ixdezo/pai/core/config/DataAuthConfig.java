/*
 * Binds the data field permission settings under the "data-auth" prefix and checks them at startup
 * once Spring has set them. In cluster mode the check requires a bean named "redisTemplate". It
 * then walks every field expression key and, for each key that also has a full class name, loads
 * that class, creates an instance and reads its responseCode property. Any failure stops bean
 * creation, so a bad class path shows up at startup rather than at first use.
 */
package com.ixdezo.pai.core.config;

import com.ixdezo.pai.core.bean.SystemMessage;
import com.ixdezo.pai.core.common.config.ApolloBaseConfig;
import com.ixdezo.pai.core.common.util.SpringContextUtil;
import com.ixdezo.pai.core.exception.BizLogicException;

import java.io.Serializable;
import java.util.Map;

import jodd.bean.BeanUtil;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.context.annotation.PropertySource;
import org.springframework.stereotype.Component;
import org.springframework.util.StopWatch;

/**
 * 数据字段权限
 */
@Data
@Component
@ConfigurationProperties(prefix = "data-auth", ignoreUnknownFields = true, ignoreInvalidFields = true)
@PropertySource(value = "classpath:dataAuth.properties", ignoreResourceNotFound = true)
@RefreshScope
@ConditionalOnClass(BeanUtil.class)
public class DataAuthConfig extends ApolloBaseConfig implements InitializingBean, Serializable {

    private final Logger log = LoggerFactory.getLogger(this.getClass());
    private static final long serialVersionUID = 1L;
    /**
     * 数据字段权限开关
     */
    private String enabled;
    /**
     * 数据字段权限sql占位符
     */
    private String dataFieldPlaceHolder;
    /**
     * 数据字段权限集群模式开关 1:集群模式 其他:非集群模式
     */
    private String dataFieldClusterFlag;
    /**
     * <p>数据字段权限表达式<p/>
     * value={field : fieldExp}
     */
    private Map<String, Map<String,String>> dataFieldExp;
    /**
     * 接口数据过滤
     */
    private Map<String, Map<String,String>> dataFilter;
    /**
     * 类名对应全局类名
     */
    private Map<String, String> dataFieldFullClassName;

    @Override
    public void afterPropertiesSet() throws Exception {
        // Only the exact string "1" selects cluster mode; null or any other value skips the Redis
        // check.
        if (StringUtils.equals("1", dataFieldClusterFlag)) {
            Object redisTemplate = SpringContextUtil.getBean("redisTemplate");
            // A null result is treated as missing Redis setup and stops startup with a
            // BizLogicException.
            if (redisTemplate == null) {
                log.error("数据字段权限设置为集群模式，请在pom以及yml里面添加redis的配置，否则无法从redis中获取数据。");
                throw new BizLogicException(new SystemMessage("DataAuthConfigMSG01", "数据字段权限设置为集群模式，请在pom以及yml里面添加redis的配置，否则无法从redis中获取数据。"));
            }
        }
        log.info("---数据字段权限ClassDescriptor缓存开始---");
        // If either map is absent there is nothing to verify, so the method logs why and returns
        // early, leaving the bean usable.
        if (dataFieldExp == null) {
            log.info("---数据字段权限未在配置文件中配置表达式，缓存结束---");
            return ;
        }
        if (dataFieldFullClassName == null) {
            log.info("---数据字段权限未在配置文件中配置全局类名，缓存结束---");
            return ;
        }
        StopWatch stopWatch = new StopWatch();
        stopWatch.start();
        int fullClassCount = 0;
        // 确认配置的类可以实例化并具有responseCode属性
        for (String key :dataFieldExp.keySet()) {
            // Expression keys without a matching class name are skipped silently, so the logged
            // count can be smaller than the number of expressions.
            if (dataFieldFullClassName.containsKey(key)) {
                try {
                    Class<Serializable> clazz = (Class<Serializable>)Class.forName(dataFieldFullClassName.get(key));
                    // Creating the instance needs an accessible no-argument constructor, and
                    // reading responseCode fails if the class lacks that property; the catch block
                    // reports the class name and rethrows.
                    BeanUtil.pojo.getProperty(clazz.newInstance(), "responseCode");
                    fullClassCount++;
                } catch (Exception ex) {
                    log.error("根据fullClassName：{}创建实例对象异常，请确认类路径是否正常，以及是否继承ServiceResponseBase",dataFieldFullClassName.get(key));
                    throw ex;
                }
            }
        }
        stopWatch.stop();
        log.info("---数据字段权限ClassDescriptor缓存结束，共缓存{}个class，耗时{}ms---",fullClassCount,(stopWatch.getTotalTimeMillis()));
    }
}
