/*
 * Clears the fields of a business-logic result that the current user's roles may not see. The
 * aspect fires after a method in the blogic.java package tree returns normally, and is only
 * registered when a bean named dataAuthConfig exists. It returns early when the enabled setting is
 * not "1", when the result is null, when the user has no authorities, or when the user holds
 * ROLE_ADMIN. Otherwise it reloads the field expressions through the DataAuthConfigBLogic bean,
 * stores them on the config bean, and passes the result to
 * DataFieldAuthHelper.executeDataFieldAuth, which changes the result in place while the call is
 * timed.
 */
package com.ixdezo.pai.core.common.aop.dataFiled;

import com.ixdezo.pai.core.blogic.dto.dataAuth.DataAuthConfigReqtM01;
import com.ixdezo.pai.core.common.dataAuth.DataAuthConfigBLogic;
import com.ixdezo.pai.core.common.security.SecurityUtils;
import com.ixdezo.pai.core.common.util.SpringContextUtil;
import com.ixdezo.pai.core.config.DataAuthConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.core.env.Environment;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;
import org.springframework.util.StopWatch;

/**
 * 数据字段权限AOP.
 */

@Aspect
@Component
@ConditionalOnBean(name = "dataAuthConfig")
public class DataFieldAspect {

    private final Logger log = LoggerFactory.getLogger(this.getClass());

    private final Environment env;

    private final DataAuthConfig dataAuthConfig;

    public DataFieldAspect(Environment env, DataAuthConfig dataAuthConfig) {
        this.env = env;
        this.dataAuthConfig = dataAuthConfig;
    }

    /**
     * within() matches every type in this package and its subpackages, so
     * UserRoleF05BLogic.execute is advised.
     */
    @Pointcut("within(com.ixdezo.pai.core.blogic.java..*)")
    public void dataFieldPointcut() {
    }


    @AfterReturning(value = "dataFieldPointcut()", returning = "result")
    public void dataFieldAfterReturning(JoinPoint joinPoint, Object result) throws Exception {
        // StringUtils.equals is null-safe, so a missing setting counts the same as any value other
        // than "1".
        if (!StringUtils.equals(this.dataAuthConfig.getEnabled(), "1")) {
            return;
        }

        try {
            //如果没有返回值，略过验证
            if (result == null) {
                return;
            }

            //没有权限信息时略过验证
            List<String> authorities = SecurityUtils.getGrantedAuthority();
            if (authorities == null || authorities.size() == 0) {
                return;
            }

            //对超管不做验证
            for (String authority : authorities) {
                // The authority is upper-cased first, so role_admin or Role_Admin also skip all
                // field filtering.
                if (authority.toUpperCase().equals("ROLE_ADMIN")) {
                    return;
                }
            }

            // Fetched by name from the context; this local hides the injected field for the rest
            // of the method.
            DataAuthConfig dataAuthConfig = (DataAuthConfig) SpringContextUtil.getBean("dataAuthConfig");
            if (dataAuthConfig == null) {
                return;
            }

            DataAuthConfigBLogic dataAuthConfigBLogic = (DataAuthConfigBLogic) SpringContextUtil.getBean("DataAuthConfigBLogic");
            DataAuthConfigReqtM01 params = new DataAuthConfigReqtM01();
            // The expressions are requested with type "0" and written onto the config bean on
            // every call, so each invocation works from a fresh load.
            params.setType("0");

            dataAuthConfig.setDataFieldExp(dataAuthConfigBLogic.execute(params).getDataFieldExp());
            if (null == dataAuthConfig.getDataFieldExp()) {
                return;
            }
            //提取所有的表达式
            Map<String, String> clusterExpMap = new HashMap<>();
            if (StringUtils.equals("1", dataAuthConfig.getDataFieldClusterFlag())) {
                //获取集群环境内配置提取的表达式
                Object object = SpringContextUtil.getBean("redisTemplate");
                // Without a redisTemplate bean only a warning is logged, and processing continues
                // with the local map.
                if (object == null) {
                    log.warn("数据字段权限设置为集群模式，但是没有配置redis配置，将降级为本地模式。");
                } else {
                    RedisTemplate redisTemplate = (RedisTemplate) object;
                }
            }

            // 记录时间
            StopWatch stopWatch = new StopWatch();
            stopWatch.start();

            String className = result.getClass().getName();

            log.info("对类:[{}]设置数据字段权限开始", className);
            // The helper sets properties on the result object itself, so the caller receives the
            // same instance with hidden fields nulled.
            DataFieldAuthHelper.executeDataFieldAuth(result, dataAuthConfig, SecurityUtils.getGrantedAuthority(), clusterExpMap);
            stopWatch.stop();

            log.info("对类:[{}]设置数据字段权限结束,耗时{}毫秒", className, stopWatch.getTotalTimeMillis());
        } catch (Exception e) {
            // Logged and rethrown, so a failure here reaches the caller of the advised method
            // instead of letting the result through unfiltered.
            log.error("dataField Exception: {}", e.getMessage(), e);
            throw e;
        }
    }
}
