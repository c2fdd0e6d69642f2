/*
 * Looks up the roles linked to one employee and returns their role details. execute runs query
 * UserRoleF05SQL01 with the request's employee object id, joins the returned role ids into one
 * quoted, comma-separated string, and passes that string to query UserRoleF05SQL02. The rows of
 * the second query are passed through BeanCopierEx.copy into UserRoleVO objects and set on the
 * response. When the first query yields no rows, the second query is skipped and an empty list is
 * set instead.
 */
package com.ixdezo.pai.core.blogic.java.userRole;

import com.ixdezo.pai.core.blogic.dto.userRole.UserRoleF05ReqtM01;
import com.ixdezo.pai.core.blogic.dto.userRole.UserRoleF05RespM01;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.userRole.UserRoleF05SQL01IM01;
import com.ixdezo.pai.core.sql.dto.userRole.UserRoleF05SQL01OM01;
import com.ixdezo.pai.core.sql.dto.userRole.UserRoleF05SQL02IM01;
import com.ixdezo.pai.core.sql.dto.userRole.UserRoleF05SQL02IS01;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.vo.auth.UserRoleVO;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/***************************************************************
 * 业务逻辑：用户信息获取用户角色信息服务 (超管修改用户 编辑)
 */

@Service("UserRoleF05BLogic")
@Transactional(rollbackFor = Exception.class)
public class UserRoleF05BLogic implements BizLogic<UserRoleF05ReqtM01, UserRoleF05RespM01> {
    // LOG
    private final Logger log = LoggerFactory.getLogger(UserRoleF05BLogic.class);

    // DAO
    @Autowired
    private QueryDAO queryDAO;

    /**
     * Runs inside the class-level transaction, which Spring rolls back on any Exception, checked
     * ones included.
     */
    @Override
    public UserRoleF05RespM01 execute(UserRoleF05ReqtM01 params) throws Exception {

        log.info("请求参数UserRoleF05ReqtM01：" + params);

        UserRoleF05RespM01 result = new UserRoleF05RespM01();

        UserRoleF05SQL01IM01 dbcIU005 = new UserRoleF05SQL01IM01();
        dbcIU005.setEmployeeObjId(params.getEmployeeObjId());

        List<UserRoleF05SQL01OM01> queryList = queryDAO.executeForObjectList(
            "UserRoleF05SQL01", dbcIU005);

        String roleIds = "";
        if (queryList != null && queryList.size() > 0) {
            for (UserRoleF05SQL01OM01 userRoleF05SQL01OM01 : queryList) {
                roleIds += MessageFormat.format("{0}{1}{2}{3}", "'", userRoleF05SQL01OM01.getRoleId(), "'", ",");
            }
            // Reached only when at least one row was appended, so there is always a trailing comma
            // to remove here.
            roleIds = roleIds.substring(0, roleIds.length() - 1);
        }


        UserRoleF05SQL02IM01 dbcIRoleU005;
        List<UserRoleF05SQL02IS01> roleQueryList;
        // A blank string means the employee has no roles; the response then carries an empty list
        // rather than null.
        if(StringUtils.isNotBlank(roleIds)){
            dbcIRoleU005 = new UserRoleF05SQL02IM01();
            dbcIRoleU005.setRoleIds(roleIds);

            roleQueryList = queryDAO.executeForObjectList(
                "UserRoleF05SQL02", dbcIRoleU005);
            ArrayList<UserRoleVO> roleList = BeanCopierEx.copy(roleQueryList, UserRoleVO.class);
            result.setUserRoleVOs(roleList);
        }else {
            result.setUserRoleVOs(new ArrayList<UserRoleVO>());
        }
        return result;
    }
}
