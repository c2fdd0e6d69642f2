/*
 * Saves, deletes and checks OAuth2 access tokens by filling a request DTO and passing it to an
 * injected BizLogic bean, one bean per operation. saveToken reads enableFlag from the current HTTP
 * request, taking the header first and the request parameter second. It records the token value,
 * expiry, jti id and refresh-token value. It stores the authenticated name as either a user id or
 * a client id, depending on the first granted authority. The other three methods each set one key
 * field and delegate, and hasToken counts a token as present only when exactly one record is
 * found.
 */
package com.ixdezo.pai.core.service;

import com.ixdezo.pai.core.blogic.dto.token.TokenF01ReqtM01;
import com.ixdezo.pai.core.blogic.dto.token.TokenF01RespM01;
import com.ixdezo.pai.core.blogic.dto.token.TokenF05ReqtM01;
import com.ixdezo.pai.core.blogic.dto.token.TokenF05RespM01;
import com.ixdezo.pai.core.blogic.dto.token.TokenF06ReqtM01;
import com.ixdezo.pai.core.blogic.dto.token.TokenF06RespM01;
import com.ixdezo.pai.core.blogic.dto.token.TokenF07ReqtM01;
import com.ixdezo.pai.core.blogic.dto.token.TokenF07RespM01;
import com.ixdezo.pai.core.common.domain.PaiCoreUser;
import com.ixdezo.pai.core.common.security.ITokenManager;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.oauth2.common.OAuth2AccessToken;
import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * mysql tokenManager类
 */
@Service("mysqlTokenManager")
public class MysqlTokenManager implements ITokenManager {
    private final Logger log = LoggerFactory.getLogger(MysqlTokenManager.class);

    /**
     * F01 保存Token信息
     */
    @Autowired
    private BizLogic<TokenF01ReqtM01, TokenF01RespM01> tokenF01BLogic;

    /**
     * F05 删除Token信息(指定UserId删除)
     */
    @Autowired
    private BizLogic<TokenF05ReqtM01, TokenF05RespM01> tokenF05BLogic;

    /**
     * F06 删除Token信息(指定Token删除)
     */
    @Autowired
    private BizLogic<TokenF06ReqtM01, TokenF06RespM01> tokenF06BLogic;

    /**
     * F07 确认指定的Token存在
     */
    @Autowired
    private BizLogic<TokenF07ReqtM01, TokenF07RespM01> tokenF07BLogic;

    /**
     * 客户端认证角色名称前缀
     */
    private static String ROLE_CLIENT_PREFIX = "ROLE_SCOPE_";

    /**
     * 保存token信息
     *
     * @param accessToken    token信息
     * @param authentication 用户信息
     */
    @Override
    public void saveToken(OAuth2AccessToken accessToken, OAuth2Authentication authentication) throws Exception {
        // 获取请求头信息
        HttpServletRequest request =
                ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        // currentRequestAttributes throws IllegalStateException when no request is bound to the
        // thread, so saveToken must run during request handling; an empty or missing header falls
        // back to the request parameter.
        String enableFlag = request.getHeader("enableFlag");
        if (StringUtils.isEmpty(enableFlag)) {
            enableFlag = request.getParameter("enableFlag");
        }
        // 设置参数
        TokenF01ReqtM01 tokenF01ReqtM01 = new TokenF01ReqtM01();

        // Only the literal "0" sets the flag. Any other value, or no value, leaves enableFlag
        // unset on the DTO, so the DTO's or the F01 logic's default applies.
        if ("0".equals(enableFlag)) {
            tokenF01ReqtM01.setEnableFlag((byte) 0);
        }
        tokenF01ReqtM01.setExpiredTime(accessToken.getExpiration());

        if (accessToken.getRefreshToken() != null) {
            tokenF01ReqtM01.setRefreshTokenValue(accessToken.getRefreshToken().getValue());
        }
        // The jti entry must be present in the additional information; if it is missing, get
        // returns null and toString throws NullPointerException.
        tokenF01ReqtM01.setTokenId(accessToken.getAdditionalInformation().get("jti").toString());
        tokenF01ReqtM01.setTokenValue(accessToken.getValue());
        String userId = null;
        Object principal = authentication.getPrincipal();
        // For a PaiCoreUser principal the id is read from the user authentication's principal; for
        // any other principal its toString value is used.
        if (principal instanceof PaiCoreUser) {
            PaiCoreUser userDetail = (PaiCoreUser) authentication.getUserAuthentication().getPrincipal();
            userId = userDetail.getUserId();
        } else {
            userId = principal.toString();
        }

        // With no authorities, the id is always stored as a user id.
        if (authentication.getAuthorities() == null || authentication.getAuthorities().size() == 0) {
            tokenF01ReqtM01.setUserId(userId);
        } else {
            Iterator<GrantedAuthority> grantedAuthorities = authentication.getAuthorities().iterator();
            // Only the first authority in iteration order is examined. For example,
            // [ROLE_SCOPE_read, ROLE_ADMIN] stores a clientId, while [ROLE_ADMIN, ROLE_SCOPE_read]
            // stores a userId.
            if (grantedAuthorities.hasNext()) {
                GrantedAuthority grantedAuthority = grantedAuthorities.next();
                if (grantedAuthority.getAuthority().startsWith(ROLE_CLIENT_PREFIX)) {
                    tokenF01ReqtM01.setClientId(userId);
                } else {
                    tokenF01ReqtM01.setUserId(userId);
                }
            }
        }
        tokenF01BLogic.execute(tokenF01ReqtM01);
    }

    /**
     * 删除token信息(指定userId删除)
     *
     * @param userId user id
     */
    @Override
    public void deleteTokenByUserId(String userId) throws Exception {
        // 设置参数
        TokenF05ReqtM01 tokenF05ReqtM01 = new TokenF05ReqtM01();
        tokenF05ReqtM01.setUserId(userId);
        tokenF05BLogic.execute(tokenF05ReqtM01);
    }

    /**
     * 删除token信息(指定token删除)
     *
     * @param tokenValue token value
     */
    @Override
    public void deleteTokenByTokenValue(String tokenValue) throws Exception {
        // 设置参数
        TokenF06ReqtM01 tokenF06ReqtM01 = new TokenF06ReqtM01();
        tokenF06ReqtM01.setTokenValue(tokenValue);
        tokenF06BLogic.execute(tokenF06ReqtM01);
    }

    /**
     * 判断指定的tokenId是否存在
     *
     * @param tokenId token id
     * @return 存在：true,不存在：false
     */
    @Override
    public boolean hasToken(String tokenId) throws Exception {
        TokenF07ReqtM01 tokenF07ReqtM01 = new TokenF07ReqtM01();
        tokenF07ReqtM01.setTokenId(tokenId);
        TokenF07RespM01 tokenF07RespM01 = tokenF07BLogic.execute(tokenF07ReqtM01);
        // Any other count, such as 0 or 2, returns false.
        if (tokenF07RespM01.getCount() == 1) {
            return true;
        }
        return false;
    }
}
