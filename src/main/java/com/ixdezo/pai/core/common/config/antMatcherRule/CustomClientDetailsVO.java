/*
 * Describes one configured authentication client as a serializable bean. It holds the client's
 * credentials, permitted scopes and grant types, redirect targets, granted authorities, token
 * lifetimes and any extra information.
 */
package com.ixdezo.pai.core.common.config.antMatcherRule;

import lombok.Data;
import org.springframework.security.core.authority.SimpleGrantedAuthority;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已配置的认证客户端信息
 */
@Data
public class CustomClientDetailsVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String clientId;

    private String clientSecret;

    /**
     * Every collection and the map start empty, so a client loaded without those entries yields
     * empty values instead of null.
     */
    private Collection<String> scope = new ArrayList<>();

    private Collection<String> resourceIds = new ArrayList<>();

    private Collection<String> authorizedGrantTypes = new ArrayList<>();

    private Collection<String> registeredRedirectUris = new ArrayList<>();

    private Collection<String> autoApproveScopes = new ArrayList<>();

    private List<SimpleGrantedAuthority> authorities = new ArrayList<>();

    /**
     * Both token lifetimes are counted in seconds and are Integer wrappers, so null leaves a
     * lifetime unset.
     */
    private Integer accessTokenValiditySeconds;

    private Integer refreshTokenValiditySeconds;

    private Map<String, Object> additionalInformation = new HashMap<>();
}
