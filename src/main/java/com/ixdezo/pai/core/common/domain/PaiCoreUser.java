package com.ixdezo.pai.core.common.domain;

import java.io.Serializable;
import java.util.Collection;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.User;

/**
 *
 * 用户认证信息父类定义
 * 说明:
 * 1.SpringSecurity规范中仅定义了用户名，密码；
 * 2.在认证信息中增加userid和empid的定义，以方便各应用系统获取该值。
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class PaiCoreUser extends User implements Serializable{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -2082514434157446183L;

    /**
     * 用户标识
     */
    @Deprecated
    private String userId;

    /**
     * 员工标识
     */
    @Deprecated
    private String empId;
    
    /**
     * 用户明细信息
     */
    private PaiCoreUserDetail paiCoreUserDetail;

    /**
     * 构造函数
     *
     * @param username      用户名
     * @param password      密码
     * @param authorities   权限信息
     * @param userId        用户ID
     * @param empId         员工ID
     */
    public PaiCoreUser(String username,
                       String password,
                       Collection<? extends GrantedAuthority> authorities,
                       String userId,
                       String empId){
        // Spring's User constructor throws IllegalArgumentException for a null or empty username
        // or a null password, so these checks happen before any field is set.
        super(username, password, authorities);
        this.userId = userId;
        this.empId = empId;
        
        //依据userId和empId初始化用户明细信息
        PaiCoreUserDetail paiCoreUserDetail = new PaiCoreUserDetail();
        // The detail takes the same ids as the deprecated fields, so both views agree for objects
        // built by this constructor. Tenant is always null here.
        paiCoreUserDetail.setEmployeeId(empId);
        paiCoreUserDetail.setUserId(userId);
        //租户标识设置成null
        paiCoreUserDetail.setTenantId(null);
        this.paiCoreUserDetail = paiCoreUserDetail;
    }

    /**
     * 构造函数
     *
     * @param username        用户名
     * @param password        密码
     * @param authorities     权限信息
     * @param userId          用户ID
     * @param empId           员工ID
     * @param paiCoreUserDetail  用户明细信息
     */
    public PaiCoreUser(String username,
                       String password,
                       Collection<? extends GrantedAuthority> authorities,
                       String userId,
                       String empId,
                       PaiCoreUserDetail paiCoreUserDetail){
        super(username, password, authorities);
        this.userId = userId;
        this.empId = empId;
        
        // The detail is stored as given. It is not filled from userId and empId, so the ids may
        // differ or the detail may be null.
        this.paiCoreUserDetail = paiCoreUserDetail;
    }

}
