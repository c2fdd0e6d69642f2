/*
 * Loads a login user for Spring Security through two business-logic calls: the first looks up the
 * user by name, the second lists the roles of that user's employee. Each role code becomes a
 * ROLE_-prefixed authority, and the result is packed into a PaiCoreUser together with the user id
 * and employee id.
 */
package com.ixdezo.pai.core.common.security;

import com.ixdezo.pai.core.blogic.dto.user.UserF05ReqtM01;
import com.ixdezo.pai.core.blogic.dto.user.UserF05RespM01;
import com.ixdezo.pai.core.blogic.dto.userRole.UserRoleF05ReqtM01;
import com.ixdezo.pai.core.blogic.dto.userRole.UserRoleF05RespM01;
import com.ixdezo.pai.core.common.domain.PaiCoreUser;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.vo.auth.UserRoleVO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;

/**
 * 自定义用户信息服务：由用户名取得用户（UserF05）及其员工的角色（UserRoleF05，权限为 ROLE_角色编码）
 */
@Service("customUserDetailsService")
public class CustomUserDetailsService implements UserDetailsService {

    @Autowired
    private BizLogic<UserF05ReqtM01, UserF05RespM01> userF05BLogic;

    @Autowired
    private BizLogic<UserRoleF05ReqtM01, UserRoleF05RespM01> userRoleF05BLogic;

    @Override
    public UserDetails loadUserByUsername(String username) throws UsernameNotFoundException {
        try {
            UserF05ReqtM01 userF05ReqtM01 = new UserF05ReqtM01();
            userF05ReqtM01.setUserName(username);
            UserF05RespM01 user = userF05BLogic.execute(userF05ReqtM01);
            // A response code of "300" becomes UsernameNotFoundException with the first message
            // text, so the authentication provider treats it as a failed lookup; an empty message
            // list would instead fail on get(0) and be wrapped below.
            if ("300".equals(user.getResponseCode())) {
                throw new UsernameNotFoundException(user.getMessageList().get(0).getMessage());
            }
            UserRoleF05ReqtM01 userRoleF05ReqtM01 = new UserRoleF05ReqtM01();
            userRoleF05ReqtM01.setEmployeeObjId(user.getEmpId());
            List<GrantedAuthority> authorities = new ArrayList<>();
            for (UserRoleVO userRoleVO : userRoleF05BLogic.execute(userRoleF05ReqtM01).getUserRoleVOs()) {
                // E.g. role code ADMIN becomes authority ROLE_ADMIN, which
                // SecurityUtils.getGrantedAuthority later picks out by the same prefix.
                authorities.add(new SimpleGrantedAuthority("ROLE_" + userRoleVO.getRoleCode()));
            }
            return new PaiCoreUser(user.getUserName(), user.getPassword(), authorities, user.getId(), user.getEmpId());
        } catch (UsernameNotFoundException e) {
            // UsernameNotFoundException is rethrown unchanged so callers still see a not-found
            // result; every other failure, including a null response, is wrapped as
            // IllegalStateException.
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
