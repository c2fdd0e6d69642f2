package com.ixdezo.pai.core.service.impl;

import com.ixdezo.pai.core.common.config.antMatcherRule.CustomAntMatchRulePathVO;
import com.ixdezo.pai.core.common.config.antMatcherRule.CustomAntMatchRuleVO;
import com.ixdezo.pai.core.common.config.antMatcherRule.CustomK2AuthConfig;
import com.ixdezo.pai.core.service.CustomAntMatcherRuleService;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.stereotype.Service;
import org.springframework.util.AntPathMatcher;
import org.springframework.util.CollectionUtils;
import org.springframework.util.PathMatcher;
import org.springframework.util.StringUtils;

@Service
public class CustomAntMatcherRuleServiceConfigImpl implements CustomAntMatcherRuleService {

    private static final Logger log = LoggerFactory.getLogger(CustomAntMatcherRuleServiceConfigImpl.class);

    @Resource
    private CustomK2AuthConfig customK2AuthConfig;

    private final PathMatcher antPathMatcher = new AntPathMatcher();

    @Autowired
    private MetadataMatcherRuleServiceConfigImpl metadataMatcherRuleServiceConfigImpl;

    @Override
    public boolean hasPermission(HttpServletRequest request, Authentication authentication) {

        //首先判定自定义规则
        if (customAntMatcherHasPermission(request, authentication)) {
            // A true result short-circuits, but a false still lets the metadata rules grant
            // access, so a rule with ifPass false cannot deny on its own.
            return true;
        }
        //最后判定元数据规则
        return metadataMatcherRuleServiceConfigImpl.hasPermission(request, authentication);
    }

    /**
     * 判定对于当前请求url的权限
     * @param request
     * @param authentication
     * @return
     */
    private boolean customAntMatcherHasPermission(HttpServletRequest request, Authentication authentication) {
        String requestUrlPath = request.getRequestURI();
        String requestMethod = request.getMethod();
        //判定是否属于/api /**
        if (!antPathMatcher.match("/api/**", requestUrlPath)) {
            log.info("CustomAntMatcherRuleServiceConfigImpl 此次请求与/api/**不匹配,不进行认证校验!");
            // Non-API paths skip rule lookup. Spring Security reports an
            // AnonymousAuthenticationToken as authenticated, so anonymous requests pass this
            // branch.
            return authentication.isAuthenticated();
        }

        // StringUtils.isEmpty(Object) is true for null or an empty String, so here it works as a
        // null check on the config bean.
        if (StringUtils.isEmpty(customK2AuthConfig) || CollectionUtils.isEmpty(customK2AuthConfig.getAntMatchRules())) {
            //没有自定义规则置空
            log.info("CustomAntMatcherRuleServiceConfigImpl 未在yml中进行过滤规则相关配置,按照授权信息认证校验!");
            return authentication.isAuthenticated() && !(authentication instanceof AnonymousAuthenticationToken);
        }

        //允许进行校验
        CustomAntMatchRuleVO findCustomAntMatchRuleVO = null;
        for (CustomAntMatchRuleVO item : customK2AuthConfig.getAntMatchRules()) {
            for (CustomAntMatchRulePathVO customAntMatchRulePathVO : item.getPaths()) {
                if (antPathMatcher.match(customAntMatchRulePathVO.getPath(), requestUrlPath)) {
                    // The method comparison is case-sensitive, so a configured "get" never equals
                    // the servlet's "GET".
                    if (requestMethod.equals(customAntMatchRulePathVO.getMethod())) {
                        findCustomAntMatchRuleVO = item;
                        break;
                    } else if (StringUtils.isEmpty(customAntMatchRulePathVO.getMethod())) {
                        findCustomAntMatchRuleVO = item;
                        break;
                    }
                }
            }
            // 第一个匹配的规则生效
            if (findCustomAntMatchRuleVO != null) {
                break;
            }
        }

        if (StringUtils.isEmpty(findCustomAntMatchRuleVO)) {
            //未发现规则,按照初始流程处理
            log.info("CustomAntMatcherRuleServiceConfigImpl 未在yml中进行过滤规则相关配置,按照授权信息认证校验!");
            return authentication.isAuthenticated() && !(authentication instanceof AnonymousAuthenticationToken);
        }

        //找到了符合的规则
        List<SimpleGrantedAuthority> nowUserAuthorities = (List<SimpleGrantedAuthority>)authentication.getAuthorities();
        //判定角色
        if (CollectionUtils.isEmpty(findCustomAntMatchRuleVO.getRoles())) {
            //不选择具体角色代表所有角色抽象,直接按照规则执行
            log.info("CustomAntMatcherRuleServiceConfigImpl 在yml中找到了匹配的过滤规则{},执行此规则结果{}!", findCustomAntMatchRuleVO.getId(), findCustomAntMatchRuleVO.getIfPass());
            // With no roles listed, ifPass alone decides for every caller, anonymous included.
            return findCustomAntMatchRuleVO.getIfPass();
        } else {
            //选择了具体角色,进行校验
            boolean ifFindRole = false;
            for (SimpleGrantedAuthority item : nowUserAuthorities) {
                for (String role : findCustomAntMatchRuleVO.getRoles()) {
                    // Roles compare ignoring case, so a rule role "admin" matches the authority
                    // "ADMIN".
                    if (item.getAuthority().equalsIgnoreCase(role)) {
                        ifFindRole = true;
                        break;
                    }
                }
                if (ifFindRole) {
                    break;
                }
            }
            log.info("CustomAntMatcherRuleServiceConfigImpl 在yml中找到了匹配的过滤规则{},执行此规则结果{}!", findCustomAntMatchRuleVO.getId(), (ifFindRole && findCustomAntMatchRuleVO.getIfPass()));

            // Both conditions must hold: a missing role denies even when ifPass is true, and
            // ifPass false denies even holders of the role.
            return ifFindRole && findCustomAntMatchRuleVO.getIfPass();
        }
    }

}
