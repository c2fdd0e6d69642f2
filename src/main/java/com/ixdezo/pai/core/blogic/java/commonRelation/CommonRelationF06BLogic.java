/*
 * Checks out a relation for editing by locking it to the current user. The relation row is loaded
 * by id and passed through a fixed series of checks. The first check that fails adds its message
 * to the response and returns at once, with nothing written. Only when every check passes does the
 * update "CommonRelationF06SQL02" set the locker to the current login and the status to locked.
 * All of this runs in one transaction that rolls back on any Exception.
 */
package com.ixdezo.pai.core.blogic.java.commonRelation;

import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRelationF06ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRelationF06RespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.common.security.SecurityUtils;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonRelation.CommonRelationF06SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonRelation.CommonRelationF06SQL01OM01;
import com.ixdezo.pai.core.sql.dto.commonRelation.CommonRelationF06SQL02IM01;
import com.ixdezo.pai.core.util.BizCommonConstant;
import com.ixdezo.pai.core.utils.Pub;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 变更关系
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class CommonRelationF06BLogic
		implements
			BizLogic<CommonRelationF06ReqtM01, CommonRelationF06RespM01> {
	private static final Logger log = LoggerFactory.getLogger(CommonRelationF06BLogic.class);

	@Autowired
	private QueryDAO queryDAO;

	@Autowired
	private UpdateDAO updateDAO;


	@Override
	public CommonRelationF06RespM01 execute( CommonRelationF06ReqtM01 params ) throws Exception {
		CommonRelationF06RespM01 result = new CommonRelationF06RespM01();
		// 查询关系
		CommonRelationF06SQL01IM01 commonRelationF06SQL01IM01 = new CommonRelationF06SQL01IM01();
		commonRelationF06SQL01IM01.setRelationId(params.getRelationId());
		CommonRelationF06SQL01OM01 commonRelationF06SQL01OM01 = queryDAO.executeForObject("CommonRelationF06SQL01",
				commonRelationF06SQL01IM01, CommonRelationF06SQL01OM01.class);
		// Step1: 判断关系是否存在，不存在报错
		if(commonRelationF06SQL01OM01==null){
			Pub.addSystemMessage(new I18nMessage("CommonRelationMSG04"),result);
			return result;
		}
		// Step2: 判断关系是否已删除，已被删除不可变更
		if(commonRelationF06SQL01OM01.getIsDel()==1){
			Pub.addSystemMessage(new I18nMessage("CommonRelationMSG05"),result);
			return result;
		}
		// Step3: 判断关系的所有人和当前登录人一致则不能变更
		if(StringUtils.equals(SecurityUtils.getCurrentUserLogin(),commonRelationF06SQL01OM01.getOwner())){
			Pub.addSystemMessage(new I18nMessage("CommonRelationMSG06",new Object[] { commonRelationF06SQL01OM01.getOwner()}),result);
			return result;
		}
		// Step4: 锁定判断
		if(commonRelationF06SQL01OM01.getStatus()== BizCommonConstant.OBJECT_STATUS_LOCKED){
			Pub.addSystemMessage(new I18nMessage("CommonRelationMSG07",new Object[] { commonRelationF06SQL01OM01.getLocker()}),result);
			return result;
		}
		// Step5: 判断关系是否正在发布中，不可变更
		if(commonRelationF06SQL01OM01.getStatus()== BizCommonConstant.OBJECT_STATUS_RELEASING){
			Pub.addSystemMessage(new I18nMessage("CommonRelationMSG08"),result);
			return result;
		}
		// Step6: 锁定关系
		CommonRelationF06SQL02IM01 commonRelationF06SQL02IM01 = new CommonRelationF06SQL02IM01();
		commonRelationF06SQL02IM01.setRelationId(params.getRelationId());
		commonRelationF06SQL02IM01.setLocker(SecurityUtils.getCurrentUserLogin());
		commonRelationF06SQL02IM01.setStatus(BizCommonConstant.OBJECT_STATUS_LOCKED);
		// The returned row count is not checked, so the response looks the same whether or not a
		// row was updated.
		updateDAO.execute("CommonRelationF06SQL02", commonRelationF06SQL02IM01);
		return result;
	}


}
