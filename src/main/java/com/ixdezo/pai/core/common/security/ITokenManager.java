package com.ixdezo.pai.core.common.security;

import org.springframework.security.oauth2.common.OAuth2AccessToken;
import org.springframework.security.oauth2.provider.OAuth2Authentication;

/**
 * Persists issued tokens by jti. CustomJwtTokenStore accepts a user token only when hasToken(jti)
 * is true, and any exception there rejects the token.
 */
public interface ITokenManager {

    /**
     * 存储token
     *
     * @param token          访问token
     * @param authentication 认证信息
     * @throws Exception
     */
    void saveToken(OAuth2AccessToken token, OAuth2Authentication authentication) throws Exception;

    /**
     * 根据userId删除token
     *
     * @param userId 用户ID
     * @throws Exception
     */
    void deleteTokenByUserId(String userId) throws Exception;

    /**
     * 根据tokenId查询token是否存在
     *
     * @param tokenId token标识
     * @return token是否存在
     * @throws Exception
     */
    boolean hasToken(String tokenId) throws Exception;

    /**
     * 根据token删除
     *
     * @param tokenValue token值
     * @throws Exception
     */
    void deleteTokenByTokenValue(String tokenValue) throws Exception;
}
