/*
 * Protects requests as an OAuth2 resource server using tokens read through CustomJwtTokenStore. No
 * session is kept, and each request is authorized by one expression that passes the request and
 * authentication to the customAntMatcherRuleServiceConfigImpl bean.
 */
package com.ixdezo.pai.core.config;

import com.ixdezo.pai.core.common.security.CustomJwtTokenStore;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableResourceServer;
import org.springframework.security.oauth2.config.annotation.web.configuration.ResourceServerConfigurerAdapter;
import org.springframework.security.oauth2.config.annotation.web.configurers.ResourceServerSecurityConfigurer;
import org.springframework.security.oauth2.provider.expression.OAuth2WebSecurityExpressionHandler;

/**
 * 资源服务器：/api/** 由 customAntMatcherRuleServiceConfigImpl 判定权限，token 为本服务密钥对签名的JWT
 */
@Configuration
@EnableResourceServer
public class ResourceServerConfig extends ResourceServerConfigurerAdapter {

    @Autowired
    private CustomJwtTokenStore customJwtTokenStore;

    @Autowired
    private ApplicationContext applicationContext;

    @Override
    public void configure(ResourceServerSecurityConfigurer resources) {
        // 访问规则表达式中引用Bean（@customAntMatcherRuleServiceConfigImpl）
        OAuth2WebSecurityExpressionHandler expressionHandler = new OAuth2WebSecurityExpressionHandler();
        expressionHandler.setApplicationContext(applicationContext);
        // stateless(true) means only token-based authentication is accepted on these resources.
        resources.tokenStore(customJwtTokenStore).expressionHandler(expressionHandler).stateless(true);
    }

    @Override
    public void configure(HttpSecurity http) throws Exception {
        // CSRF protection is off and no HTTP session is created, since each request carries its
        // own bearer token.
        http.csrf().disable()
                .sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS)
                .and()
                .authorizeRequests()
                .anyRequest().access("@customAntMatcherRuleServiceConfigImpl.hasPermission(request, authentication)");
    }
}
