/*
 * Loads one RSA key pair from the configured keystore and builds from it the JWT converter that
 * signs tokens and the token store that reads them. Creating the converter bean also sets the
 * converter's static verifier fields, so those fields hold this key's public half only after that
 * bean exists.
 */
package com.ixdezo.pai.core.config;

import com.ixdezo.pai.core.common.security.CustomJwtAccessTokenConverter;
import com.ixdezo.pai.core.common.security.CustomJwtTokenStore;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.Resource;
import org.springframework.security.jwt.crypto.sign.RsaVerifier;
import org.springframework.security.oauth2.provider.token.store.KeyStoreKeyFactory;

import java.security.KeyPair;
import java.security.interfaces.RSAPublicKey;

/**
 * JWT token：密钥对（位置和密码为配置项）、转换器和 token store
 */
@Configuration
public class JwtTokenConfig {

    @Value("${pai.security.key-store}")
    private Resource keyStore;

    @Value("${pai.security.key-store-password}")
    private String keyStorePassword;

    @Value("${pai.security.key-alias}")
    private String keyAlias;

    @Bean
    public KeyPair tokenKeyPair() {
        // The same password unlocks both the store and the key under the alias; a wrong password
        // or missing alias makes bean creation fail at startup.
        return new KeyStoreKeyFactory(keyStore, keyStorePassword.toCharArray()).getKeyPair(keyAlias);
    }

    /**
     * JWT的签名和校验；两个校验器都使用本服务密钥对的公钥
     */
    @Bean
    public CustomJwtAccessTokenConverter customJwtAccessTokenConverter(KeyPair tokenKeyPair) {
        CustomJwtAccessTokenConverter converter = new CustomJwtAccessTokenConverter();
        converter.setKeyPair(tokenKeyPair);
        RsaVerifier verifier = new RsaVerifier((RSAPublicKey) tokenKeyPair.getPublic());
        // Static fields are shared by every converter instance, and both receive the same verifier
        // built from this service's public key.
        CustomJwtAccessTokenConverter.loadFromAuthVerifier = verifier;
        CustomJwtAccessTokenConverter.loadFromResourceVerifier = verifier;
        return converter;
    }

    @Bean
    public CustomJwtTokenStore customJwtTokenStore(CustomJwtAccessTokenConverter customJwtAccessTokenConverter) {
        // The store reads tokens through the same converter, so it verifies with the key pair that
        // signs them.
        return new CustomJwtTokenStore(customJwtAccessTokenConverter);
    }
}
