/*
 * Runs MyBatis update statements after stamping audit fields on the parameters: creation fields
 * are filled only when empty and modification fields are overwritten each time, using the current
 * login name and time.
 */
package com.ixdezo.pai.core.dao.impl;

import com.ixdezo.pai.core.common.security.SecurityUtils;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.sql.dto.SqlAuditBaseDto;
import com.ixdezo.pai.core.utils.DateUtil;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import java.util.Collection;
import java.util.Date;

/**
 * 更新DAO的MyBatis实现；执行前填写审计字段
 */
@Repository("updateDAO")
public class UpdateDAOMyBatisImpl implements UpdateDAO {

    @Autowired
    private SqlSessionTemplate sqlSessionTemplate;

    @Override
    public int execute(String sqlId, Object bindParams) {
        // For a collection each element is stamped separately; null or non-audit parameters pass
        // through fillAudit unchanged.
        if (bindParams instanceof Collection) {
            ((Collection<?>) bindParams).forEach(this::fillAudit);
        } else {
            fillAudit(bindParams);
        }
        // Returns the affected row count reported by MyBatis for the statement.
        return sqlSessionTemplate.update(sqlId, bindParams);
    }

    private void fillAudit(Object bindParams) {
        if (!(bindParams instanceof SqlAuditBaseDto)) {
            return;
        }
        SqlAuditBaseDto audit = (SqlAuditBaseDto) bindParams;
        String user = SecurityUtils.getCurrentUserLogin();
        Date now = DateUtil.getCurDate();
        // Existing creation values are kept, so an update does not rewrite who created the row;
        // user is null when no one is logged in.
        if (audit.getCreatedBy() == null) {
            audit.setCreatedBy(user);
        }
        if (audit.getCreatedDate() == null) {
            audit.setCreatedDate(now);
        }
        audit.setLastModifiedBy(user);
        audit.setLastModifiedDate(now);
    }
}
