/*
 * Resolves an OAuth2 client's registration by id from the client list held by the injected
 * configuration bean, rather than from a database. It copies each field of the matching entry into
 * a new BaseClientDetails and returns it. If no entry matches, it logs an error and throws
 * NoSuchClientException.
 */
package com.ixdezo.pai.core.common.security;

import com.ixdezo.pai.core.common.config.antMatcherRule.CustomClientDetailsVO;
import com.ixdezo.pai.core.common.config.antMatcherRule.CustomK2AuthConfig;

import java.util.HashSet;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.oauth2.provider.ClientDetails;
import org.springframework.security.oauth2.provider.ClientDetailsService;
import org.springframework.security.oauth2.provider.ClientRegistrationException;
import org.springframework.security.oauth2.provider.NoSuchClientException;
import org.springframework.security.oauth2.provider.client.BaseClientDetails;
import org.springframework.util.StringUtils;

/**
 * 自定义认证客户端信息服务
 */
public class CustomClientDetailsService implements ClientDetailsService {

    private static final Logger log = LoggerFactory.getLogger(CustomClientDetailsService.class);

    @Resource
    private CustomK2AuthConfig customK2AuthConfig;

    @Override
    public ClientDetails loadClientByClientId(String clientId) throws ClientRegistrationException {
        BaseClientDetails matchClientDetails = null;
        // The loop has no break, so if several configured entries share an id the last one wins;
        // each match builds a fresh object and replaces the earlier one.
        for(CustomClientDetailsVO clientDetails:customK2AuthConfig.getClients()){
            // clientId is the receiver of equals, so a null clientId throws NullPointerException
            // as soon as the list has an entry.
            if(clientId.equals(clientDetails.getClientId())){
                matchClientDetails = new BaseClientDetails();
                matchClientDetails.setClientId(clientDetails.getClientId());
                matchClientDetails.setClientSecret(clientDetails.getClientSecret());
                matchClientDetails.setScope(clientDetails.getScope());
                matchClientDetails.setResourceIds(clientDetails.getResourceIds());
                matchClientDetails.setAuthorizedGrantTypes(clientDetails.getAuthorizedGrantTypes());
                // The configured redirect URIs are copied into a HashSet, so duplicates collapse;
                // a null list throws NullPointerException from the HashSet constructor.
                matchClientDetails.setRegisteredRedirectUri(new HashSet<>(clientDetails.getRegisteredRedirectUris()));
                matchClientDetails.setAutoApproveScopes(clientDetails.getAutoApproveScopes());
                matchClientDetails.setAuthorities(clientDetails.getAuthorities());
                matchClientDetails.setAccessTokenValiditySeconds(clientDetails.getAccessTokenValiditySeconds());
                matchClientDetails.setRefreshTokenValiditySeconds(clientDetails.getRefreshTokenValiditySeconds());
                matchClientDetails.setAdditionalInformation(clientDetails.getAdditionalInformation());
            }
        }
        // StringUtils.isEmpty(Object) is true for null, so this returns the match only when the
        // loop found one.
        if(!StringUtils.isEmpty(matchClientDetails))
            return matchClientDetails;

        log.error("CustomClientDetailsService 在已配置的client信息中未找到与clientId:{}匹配的client信息!",clientId);
        throw new NoSuchClientException("No client with requested id: " + clientId);
    }
}
