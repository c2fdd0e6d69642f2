/*
 * Reads a JWT access token through the parent store and rejects it when it has expired. It then
 * copies the user detail map from the token's additional information into BLContext as a
 * PaiCoreUserDetail. Tokens with the "web-app" scope, or without a user_name entry, are returned
 * at that point. Any other token is accepted only when the tokenCheck setting of k2TokenConfig is
 * not "1", or when the mysqlTokenManager bean reports that its jti exists. Both beans are fetched
 * by name on every read, so the application context must be set before the first call.
 */
package com.ixdezo.pai.core.common.security;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixdezo.pai.core.common.config.K2TokenConfig;
import com.ixdezo.pai.core.common.domain.PaiCoreUserDetail;
import com.ixdezo.pai.core.common.util.SpringContextUtil;
import com.ixdezo.pai.core.context.BLContext;
import com.ixdezo.pai.core.util.BizCommonConstant;

import java.util.LinkedHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.security.oauth2.common.OAuth2AccessToken;
import org.springframework.security.oauth2.common.exceptions.InvalidTokenException;
import org.springframework.security.oauth2.provider.token.store.JwtAccessTokenConverter;
import org.springframework.security.oauth2.provider.token.store.JwtTokenStore;

public class CustomJwtTokenStore extends JwtTokenStore implements ApplicationContextAware {

    private final Logger log = LoggerFactory.getLogger(CustomJwtTokenStore.class);

    private ApplicationContext applicationContext;

    public CustomJwtTokenStore(JwtAccessTokenConverter jwtTokenEnhancer) {
        super(jwtTokenEnhancer);
    }

    @Override
    public OAuth2AccessToken readAccessToken(String tokenValue) {
        // The parent store decodes tokenValue with the converter passed to the constructor, so
        // signature errors surface here before any check below.
        OAuth2AccessToken accessToken = super.readAccessToken(tokenValue);

        // Expiry is checked first, so an expired token never reaches BLContext or the token-id
        // lookup.
        if(accessToken.isExpired()){
            throw new InvalidTokenException("登陆账号已过期！");
        }

        // 从accessToken的additionalInformation属性中获取paiCoreUserDetail，然后转成对象，放在上下文BLContext中
        LinkedHashMap paiCoreUserDetailMap = (LinkedHashMap) accessToken.getAdditionalInformation().get(BizCommonConstant.PAI_CORE_USER_DETAIL);
        // This runs before the scope check, so "web-app" tokens also fill BLContext. The entry
        // must be a LinkedHashMap, or the cast above throws ClassCastException.
        if(paiCoreUserDetailMap != null) {
            // The mapper is fetched by the name "objectMapperEx", and convertValue maps the
            // entry's keys onto PaiCoreUserDetail fields.
            ObjectMapper objectMapper = (ObjectMapper) SpringContextUtil.getBean("objectMapperEx");
            PaiCoreUserDetail paiCoreUserDetail = objectMapper.convertValue(paiCoreUserDetailMap, PaiCoreUserDetail.class);
            BLContext.setValue(BizCommonConstant.PAI_CORE_USER_DETAIL,paiCoreUserDetail);
        }

        // 普通系统token直接返回
        if (accessToken.getScope().contains("web-app")) {
            // Tokens with the "web-app" scope skip the stored-token check entirely.
            return accessToken;
        }

        // 不含用户登录信息的token，直接返回
        if (!accessToken.getAdditionalInformation().containsKey("user_name")) {
            // A token without a user_name entry is returned without the stored-token check.
            return accessToken;
        }

        // This line sits outside the try block, so a token without jti throws NullPointerException
        // instead of InvalidTokenException.
        String tokenId = accessToken.getAdditionalInformation().get("jti").toString();

        try {
            // The config bean is fetched on every read, so a changed tokenCheck value applies from
            // the next request.
            K2TokenConfig k2TokenConfig = (K2TokenConfig)applicationContext.getBean("k2TokenConfig");
            //判断是否开启token校验
            if (!"1".equals(k2TokenConfig.getTokenCheck())) {
                // Any tokenCheck value other than "1", null included, turns the stored-token check
                // off.
                return accessToken;
            }
            //获取配置的tokenManager，查看该token是否合法，若非法抛出异常
            ITokenManager tokenManager = (ITokenManager) applicationContext.getBean("mysqlTokenManager");
            // Only a token id known to the token manager passes; a false result falls through to
            // the rejection below.
            if (tokenManager.hasToken(tokenId)) {
                return accessToken;
            }
        } catch (Exception e) {
            // A lookup failure is logged and not rethrown, so the token is rejected with the same
            // expiry message as an unknown id.
            log.error("从数据库中读取token时出现错误，tokenId：" + tokenId, e);
        }
        throw new InvalidTokenException("登陆账号已过期！");
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

}
