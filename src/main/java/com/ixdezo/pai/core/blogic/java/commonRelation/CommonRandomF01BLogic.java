/*
 * Inserts one record through the update statement "CommonRandomF01SQL01" and returns both the row
 * count and the generated key. The request is copied onto a SQL input object, and then the key,
 * creator and creation date are set here. Any such values sent by the caller are therefore
 * overwritten. The class-level transaction rolls back on any Exception thrown in execute.
 */
package com.ixdezo.pai.core.blogic.java.commonRelation;

import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRandomF01ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRandomF01RespM01;
import com.ixdezo.pai.core.common.security.SecurityUtils;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonRelation.CommonRandomF01SQL01IM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.utils.DateUtil;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 创建随机数
 */
@Service("CommonRandomF01BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonRandomF01BLogic
		implements
			BizLogic<CommonRandomF01ReqtM01, CommonRandomF01RespM01> {
	private final Logger log = LoggerFactory.getLogger(CommonRandomF01BLogic.class);

	@Autowired
	private UpdateDAO updateDAO;

	@Override
	public CommonRandomF01RespM01 execute( CommonRandomF01ReqtM01 params ) throws Exception {
		CommonRandomF01RespM01  result = new CommonRandomF01RespM01();
		CommonRandomF01SQL01IM01 dbcIU001 = new CommonRandomF01SQL01IM01();
		BeanCopierEx.copy(params, dbcIU001);
		//主键UUID
		dbcIU001.setRelationRandomId(UUID.randomUUID().toString());
		// The creator is the login that SecurityUtils resolves for the current request, never a
		// value supplied by the caller.
		dbcIU001.setCreatedBy(SecurityUtils.getCurrentUserLogin());
		dbcIU001.setCreatedDate(DateUtil.getCurDate());
		//创建随机数据
		Integer rows = updateDAO.execute("CommonRandomF01SQL01",dbcIU001);
		result.setResult(rows);
		// The id returned is the UUID generated above, so callers learn the new key without a
		// second query.
		result.setId(dbcIU001.getRelationRandomId());
		return result;
	}
}
