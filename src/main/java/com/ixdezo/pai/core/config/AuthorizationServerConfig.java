/*
 * Configures the OAuth2 authorization server: clients come from CustomClientDetailsService, and
 * users are authenticated by a DaoAuthenticationProvider over CustomUserDetailsService with the
 * shared PasswordEncoder. Each issued token passes through an enhancer chain that adds the user
 * detail, converts the token to a signed JWT and then stores it through mysqlTokenManager. The
 * same converter and CustomJwtTokenStore are registered for reading tokens back.
 */
package com.ixdezo.pai.core.config;

import com.ixdezo.pai.core.common.domain.PaiCoreUser;
import com.ixdezo.pai.core.common.security.CustomClientDetailsService;
import com.ixdezo.pai.core.common.security.CustomJwtAccessTokenConverter;
import com.ixdezo.pai.core.common.security.CustomJwtTokenStore;
import com.ixdezo.pai.core.common.security.CustomUserDetailsService;
import com.ixdezo.pai.core.common.security.ITokenManager;
import com.ixdezo.pai.core.util.BizCommonConstant;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.authentication.ProviderManager;
import org.springframework.security.authentication.dao.DaoAuthenticationProvider;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.oauth2.common.DefaultOAuth2AccessToken;
import org.springframework.security.oauth2.config.annotation.configurers.ClientDetailsServiceConfigurer;
import org.springframework.security.oauth2.config.annotation.web.configuration.AuthorizationServerConfigurerAdapter;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableAuthorizationServer;
import org.springframework.security.oauth2.config.annotation.web.configurers.AuthorizationServerEndpointsConfigurer;
import org.springframework.security.oauth2.config.annotation.web.configurers.AuthorizationServerSecurityConfigurer;
import org.springframework.security.oauth2.provider.token.TokenEnhancer;
import org.springframework.security.oauth2.provider.token.TokenEnhancerChain;

/**
 * 认证服务器：/oauth/token（password、client_credentials），客户端为 k2.auth.clients，
 * 用户由 customUserDetailsService 取得，JWT 由 customJwtAccessTokenConverter 签名，发行的token由 mysqlTokenManager 保存
 */
@Configuration
@EnableAuthorizationServer
public class AuthorizationServerConfig extends AuthorizationServerConfigurerAdapter {

    @Autowired
    private PasswordEncoder passwordEncoder;

    @Autowired
    private CustomUserDetailsService customUserDetailsService;

    @Autowired
    private CustomJwtAccessTokenConverter customJwtAccessTokenConverter;

    @Autowired
    private CustomJwtTokenStore customJwtTokenStore;

    @Autowired
    private ITokenManager mysqlTokenManager;

    @Bean
    public CustomClientDetailsService customClientDetailsService() {
        return new CustomClientDetailsService();
    }

    @Override
    public void configure(AuthorizationServerSecurityConfigurer security) {
        // Client secrets are checked with the same encoder used for user passwords.
        security.passwordEncoder(passwordEncoder);
    }

    @Override
    public void configure(ClientDetailsServiceConfigurer clients) throws Exception {
        clients.withClientDetails(customClientDetailsService());
    }

    @Override
    public void configure(AuthorizationServerEndpointsConfigurer endpoints) {
        // A dedicated ProviderManager is built here, so password grants authenticate only against
        // CustomUserDetailsService with this encoder.
        DaoAuthenticationProvider authenticationProvider = new DaoAuthenticationProvider();
        authenticationProvider.setUserDetailsService(customUserDetailsService);
        authenticationProvider.setPasswordEncoder(passwordEncoder);

        // 用户明细信息放入token的附加信息（paiCoreUserDetail），签名为JWT后保存
        TokenEnhancer userDetailEnhancer = (accessToken, authentication) -> {
            // Only a PaiCoreUser principal adds the detail; any other principal, such as one from
            // a client-only authentication, leaves the token unchanged.
            if (authentication.getPrincipal() instanceof PaiCoreUser) {
                // Existing additional information is copied before the entry is added, and the
                // cast requires the token services to have issued a DefaultOAuth2AccessToken.
                Map<String, Object> info = new LinkedHashMap<>(accessToken.getAdditionalInformation());
                info.put(BizCommonConstant.PAI_CORE_USER_DETAIL, ((PaiCoreUser) authentication.getPrincipal()).getPaiCoreUserDetail());
                ((DefaultOAuth2AccessToken) accessToken).setAdditionalInformation(info);
            }
            return accessToken;
        };
        TokenEnhancer saveTokenEnhancer = (accessToken, authentication) -> {
            try {
                mysqlTokenManager.saveToken(accessToken, authentication);
            } catch (Exception e) {
                // A storage failure is rethrown unchecked and aborts issuance, so no token is
                // returned unless saving succeeded.
                throw new IllegalStateException(e);
            }
            return accessToken;
        };
        TokenEnhancerChain tokenEnhancerChain = new TokenEnhancerChain();
        // Order matters: the detail must be added before the converter encodes the claims into the
        // JWT, and saving runs last so the stored token is the final signed value.
        tokenEnhancerChain.setTokenEnhancers(Arrays.asList(userDetailEnhancer, customJwtAccessTokenConverter, saveTokenEnhancer));

        // The user details service is also handed to the endpoints, which the framework uses when
        // it has to reload a user, as on token refresh.
        endpoints.authenticationManager(new ProviderManager(authenticationProvider))
                .userDetailsService(customUserDetailsService)
                .tokenStore(customJwtTokenStore)
                .accessTokenConverter(customJwtAccessTokenConverter)
                .tokenEnhancer(tokenEnhancerChain);
    }
}
