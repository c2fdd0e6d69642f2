/*
 * Decides whether the current user may take a relation-exceptional record for editing and, if so,
 * locks it to that user. execute reads the record once, then applies a fixed series of checks: not
 * found, deleted, owned by the current user, locked, releasing. The first that matches adds its
 * message to the response and returns. Only when none match is the status set to locked with the
 * current login as locker, and the response then comes back with no message added here.
 */
package com.ixdezo.pai.core.blogic.java.commonRelationExceptional;

import com.ixdezo.pai.core.blogic.dto.commonRelationExceptional.CommonRelationExceptionalF06ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonRelationExceptional.CommonRelationExceptionalF06RespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.common.security.SecurityUtils;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonRelationExceptional.CommonRelationExceptionalF06SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonRelationExceptional.CommonRelationExceptionalF06SQL01OM01;
import com.ixdezo.pai.core.sql.dto.commonRelationExceptional.CommonRelationExceptionalF06SQL02IM01;
import com.ixdezo.pai.core.util.BizCommonConstant;
import com.ixdezo.pai.core.utils.Pub;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Function：判断当前用户是否能修改关系属性<br>
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class CommonRelationExceptionalF06BLogic
        implements BizLogic<CommonRelationExceptionalF06ReqtM01, CommonRelationExceptionalF06RespM01> {
    private static final Logger log = LoggerFactory.getLogger(CommonRelationExceptionalF06BLogic.class);

    @Autowired
    private QueryDAO queryDAO;

    @Autowired
    private UpdateDAO updateDAO;

    @Override
    public CommonRelationExceptionalF06RespM01 execute(CommonRelationExceptionalF06ReqtM01 params) throws Exception
    {
        CommonRelationExceptionalF06RespM01  result = new  CommonRelationExceptionalF06RespM01();
        CommonRelationExceptionalF06SQL01IM01 commonRelationExceptionalF06SQL01IM01 = new CommonRelationExceptionalF06SQL01IM01();
        commonRelationExceptionalF06SQL01IM01.setRelationExceptionalId(params.getRelationExceptionalId());
        // This single read supplies every field the checks use: isDel, owner, status and locker.
        CommonRelationExceptionalF06SQL01OM01 commonRelationExceptionalF06SQL01OM01 = queryDAO.executeForObject("CommonRelationExceptionalF06SQL01", commonRelationExceptionalF06SQL01IM01, CommonRelationExceptionalF06SQL01OM01.class);
        // 没有查找到对应的关系
        if( commonRelationExceptionalF06SQL01OM01 == null) {
            Pub.addSystemMessage(new I18nMessage("CommonRelationMSG04"), result);
            return result;
        }
        // 查找到关系已经被删除
        if(commonRelationExceptionalF06SQL01OM01.getIsDel().byteValue() == 1) {
            // The deleted check comes before the ownership check, so a deleted record reports
            // CommonRelationMSG05 even to its owner.
            Pub.addSystemMessage(new I18nMessage("CommonRelationMSG05"), result);
            return result;
        }
        // 关系负责人与当前用户一致
        if(StringUtils.equals(SecurityUtils.getCurrentUserLogin(), commonRelationExceptionalF06SQL01OM01.getOwner())) {
            // Matching the owner ends the call without locking the record; the owner's login is
            // passed to message CommonRelationMSG06.
            Pub.addSystemMessage(new I18nMessage("CommonRelationMSG06", new Object[] {commonRelationExceptionalF06SQL01OM01.getOwner()}), result);
            return result;
        }
        // 关系处于锁定状态
        if(commonRelationExceptionalF06SQL01OM01.getStatus() == BizCommonConstant.OBJECT_STATUS_LOCKED) {
            // The current locker is passed to CommonRelationMSG07; this check runs after the
            // ownership check, so an owner never reaches it.
            Pub.addSystemMessage(new I18nMessage("CommonRelationMSG07", new Object[] {commonRelationExceptionalF06SQL01OM01.getLocker()}), result);
            return result;
        }
        // 关系处于发布中
        if(commonRelationExceptionalF06SQL01OM01.getStatus() == BizCommonConstant.OBJECT_STATUS_RELEASING) {
            Pub.addSystemMessage(new I18nMessage("CommonRelationMSG08"), result);
            return result;
        }
        // 上述验证通过后，将当前关系异常数据的状态修改为锁定
        CommonRelationExceptionalF06SQL02IM01 commonRelationExceptionalF06SQL02IM01 = new CommonRelationExceptionalF06SQL02IM01();
        commonRelationExceptionalF06SQL02IM01.setRelationExceptionalId(params.getRelationExceptionalId());
        commonRelationExceptionalF06SQL02IM01.setLocker(SecurityUtils.getCurrentUserLogin());
        // This writes the state the lock check above looks for, so a repeat call, even by the same
        // user, stops at CommonRelationMSG07 unless that user is the owner.
        commonRelationExceptionalF06SQL02IM01.setStatus(BizCommonConstant.OBJECT_STATUS_LOCKED);
        updateDAO.execute("CommonRelationExceptionalF06SQL02",commonRelationExceptionalF06SQL02IM01);
        return result;
    }

}
