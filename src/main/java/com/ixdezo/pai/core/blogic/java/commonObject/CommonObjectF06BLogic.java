/*
 * Tries to lock a common object for editing by the current user. It loads the object and runs
 * checks in a fixed order: the object must exist, must not be deleted, must not be owned by this
 * user, must not be locked and must not be releasing. The first failing check adds its message and
 * returns without any update. Only when every check passes does it write the current user as
 * locker and set the status to locked.
 */
package com.ixdezo.pai.core.blogic.java.commonObject;

import com.ixdezo.pai.core.blogic.dto.commonObject.CommonObjectF06ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObject.CommonObjectF06RespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.common.security.SecurityUtils;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonObject.CommonObjectF06SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonObject.CommonObjectF06SQL01OM01;
import com.ixdezo.pai.core.sql.dto.commonObject.CommonObjectF06SQL02IM01;
import com.ixdezo.pai.core.util.BizCommonConstant;
import com.ixdezo.pai.core.utils.Pub;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 取锁Blogic
 * </p>
 *
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class CommonObjectF06BLogic
        implements BizLogic<CommonObjectF06ReqtM01, CommonObjectF06RespM01> {

    /**
     * The logger is declared here, but this method writes nothing to it.
     */
    private final Logger log = LoggerFactory
            .getLogger(CommonObjectF06BLogic.class);

    /**
     * DAO
     */
    @Autowired
    private QueryDAO queryDAO;

    /**
     * DAO
     */
    @Autowired
    private UpdateDAO updateDAO;

    /**
     * Every outcome returns a response, not an exception. The caller tells a refusal from a lock
     * by whether a system message was added.
     */
    @Override
    public CommonObjectF06RespM01 execute(CommonObjectF06ReqtM01 params)
            throws Exception {
        // Each early return hands back this response with only its message added.
        CommonObjectF06RespM01 result = new CommonObjectF06RespM01();

        // Only the objectId is needed to load the state that the checks below use.
        CommonObjectF06SQL01IM01 commonObjectF06SQL01IM01 = new CommonObjectF06SQL01IM01();
        commonObjectF06SQL01IM01.setObjectId(params.getObjectId());

        // lock对象有效性检查
        CommonObjectF06SQL01OM01 commonObjectF06SQL01OM01 = queryDAO
                .executeForObject("CommonObjectF06SQL01",
                        commonObjectF06SQL01IM01,
                        CommonObjectF06SQL01OM01.class);

        // An unknown objectId is refused with a message, not an error.
        if (commonObjectF06SQL01OM01 == null) {
            Pub.addSystemMessage(new I18nMessage("CommonObjectMSG35"), result);
            return result;
        }
        // 已删除的对象不能锁定
        if (1 == commonObjectF06SQL01OM01.getIsDel()) {
            // The deleted check comes before the owner check, so even the owner cannot lock a
            // deleted object.
            Pub.addSystemMessage(new I18nMessage("CommonObjectMSG36"), result);
            return result;
        }

        // 当前用户为拥有人时不加锁
        if (StringUtils.equals(SecurityUtils.getCurrentUserLogin(),
                commonObjectF06SQL01OM01.getOwner())) {
            // Runs before the locked check, so the owner gets this message even if someone else
            // already holds the lock.
            Pub.addSystemMessage(new I18nMessage("CommonObjectMSG37",
                    new Object[] { commonObjectF06SQL01OM01.getOwner() }),
                    result);
            return result;
        }

        // 被锁的对象不可能编辑
        if (commonObjectF06SQL01OM01.getStatus() == BizCommonConstant.OBJECT_STATUS_LOCKED) {
            // The message names the current locker. This check also refuses the current user when
            // they already hold the lock.
            Pub.addSystemMessage(new I18nMessage("CommonObjectMSG38",
                    new Object[] { commonObjectF06SQL01OM01.getLocker() }),
                    result);
            return result;
        }

        // 正在发布的对象不能锁定编辑
        if (commonObjectF06SQL01OM01.getStatus() == BizCommonConstant.OBJECT_STATUS_RELEASING) {
            // An object that is being released cannot be locked until its status changes.
            Pub.addSystemMessage(new I18nMessage("CommonObjectMSG39"), result);
            return result;
        }

        // 为CommonObject对象加锁
        CommonObjectF06SQL02IM01 commonObjectF06SQL02IM01 = new CommonObjectF06SQL02IM01();
        // The lock is keyed by the same objectId that was checked above.
        commonObjectF06SQL02IM01.setObjectId(params.getObjectId());
        // The locker is the same login that was compared with the owner above.
        commonObjectF06SQL02IM01.setLocker(SecurityUtils.getCurrentUserLogin());
        // Setting this status is what makes a later call fail the locked check for other users.
        commonObjectF06SQL02IM01.setStatus(BizCommonConstant.OBJECT_STATUS_LOCKED);
        // An update with no result check: the response carries no message when the lock is taken.
        updateDAO.execute("CommonObjectF06SQL02", commonObjectF06SQL02IM01);
        return result;
    }
}
