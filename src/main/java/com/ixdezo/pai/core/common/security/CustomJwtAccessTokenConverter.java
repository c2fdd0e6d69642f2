/*
 * Decodes JWT access tokens and picks which of two static RSA verifiers checks each signature. A
 * token whose jti is listed in the comma-separated property k2.fixedTokenIds is checked with
 * loadFromResourceVerifier, and any other token with loadFromAuthVerifier. The claims are parsed
 * before the signature is verified, because the jti is needed to choose the key. Spring must set
 * the application context before decode runs, and the chosen static verifier must already be
 * assigned. Any verification failure becomes an InvalidTokenException.
 */
package com.ixdezo.pai.core.common.security;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.security.jwt.Jwt;
import org.springframework.security.jwt.JwtHelper;
import org.springframework.security.jwt.crypto.sign.RsaVerifier;
import org.springframework.security.oauth2.common.exceptions.InvalidTokenException;
import org.springframework.security.oauth2.common.util.JsonParser;
import org.springframework.security.oauth2.common.util.JsonParserFactory;
import org.springframework.security.oauth2.provider.token.store.JwtAccessTokenConverter;
import org.springframework.util.StringUtils;

/**
 * 解决auth 和资源服务器公钥不一致时，校验不通过的问题
 *
 * @see org.springframework.security.oauth2.provider.token.store.JwtAccessTokenConverter
 *
 */
public class CustomJwtAccessTokenConverter extends JwtAccessTokenConverter implements ApplicationContextAware {

    private static final Logger log = LoggerFactory.getLogger(CustomJwtAccessTokenConverter.class);

    private ApplicationContext applicationContext;

    private JsonParser objectMapper = JsonParserFactory.create();

    /**
     * These public static verifiers are shared by all instances and are assigned outside this
     * class. decode reads whichever one is chosen at the moment of each call.
     */
    public static RsaVerifier loadFromAuthVerifier;

    public static RsaVerifier loadFromResourceVerifier;

    @Override
    protected Map<String,Object> decode(String token) {
        // JwtHelper.decode only splits and decodes the token here; the signature is not checked
        // until verifySignature below.
        Jwt jwt = JwtHelper.decode(token);
        String claimsStr = jwt.getClaims();
        Map<String, Object> claims = objectMapper.parseMap(claimsStr);
        // The JSON parser yields Integer for small numbers, so an exp parsed as 1000 is replaced
        // by 1000L and later code always sees a Long.
        if (claims.containsKey("exp") && claims.get("exp") instanceof Integer) {
            Integer intValue = (Integer) claims.get("exp");
            claims.put("exp", new Long(intValue));
        }

        // The property is read on every decode, so a change in the environment applies to the next
        // token without rebuilding this bean.
        String fixedTokenIds = applicationContext.getEnvironment().getProperty("k2.fixedTokenIds");
        log.info("CustomJwtAccessTokenConverter 已配置需要兼容的tokenId为{}",fixedTokenIds);

        String jti = (String)claims.get("jti");
        log.info("CustomJwtAccessTokenConverter 要解析tokenId为{}",jti);

        RsaVerifier tmpVerifier;
        if(!StringUtils.isEmpty(fixedTokenIds)) {
            // Entries are not trimmed. With "a, b" the list is "a" and " b", so a jti of "b" is
            // checked with the auth verifier.
            List<String> compatibleJtiList = Arrays.asList(fixedTokenIds.split(","));
            // split never yields null, so a token without a jti is not in the list and is checked
            // with the auth verifier.
            if (compatibleJtiList.contains(jti)) {
                log.info("CustomJwtAccessTokenConverter jti:{}需要兼容,使用旧的公钥",jti);
                tmpVerifier = loadFromResourceVerifier;
            } else {
                log.info("CustomJwtAccessTokenConverter jti:{}不需要兼容,使用auth服务的公钥",jti);
                tmpVerifier = loadFromAuthVerifier;
            }
        }else {
            log.info("CustomJwtAccessTokenConverter jti:{}不需要兼容,使用auth服务的公钥",jti);
            tmpVerifier = loadFromAuthVerifier;
        }

        // verifySignature throws when the signature does not match the chosen key. Any exception,
        // including one from an unassigned verifier, is logged and wrapped below.
        try {
            jwt.verifySignature(tmpVerifier);
            return claims;
        }
        catch (Exception e) {
            log.error("CustomJwtAccessTokenConverter 校验失败,失败原因为:",e);
            throw new InvalidTokenException("Cannot convert access token to JSON", e);
        }
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }
}
