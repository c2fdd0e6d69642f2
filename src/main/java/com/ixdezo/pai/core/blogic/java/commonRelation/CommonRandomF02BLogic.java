/*
 * Runs the single-row query "CommonRandomF02SQL01" with parameters copied from the request. The
 * matching row is mapped straight into the response type, and nothing is written.
 */
package com.ixdezo.pai.core.blogic.java.commonRelation;

import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRandomF02ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRandomF02RespM01;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonRelation.CommonRandomF02SQL01IM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 查询随机值
 */
@Service("CommonRandomF02BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonRandomF02BLogic
		implements
			BizLogic<CommonRandomF02ReqtM01, CommonRandomF02RespM01> {
	private final Logger log = LoggerFactory.getLogger(CommonRandomF02BLogic.class);

	@Autowired
	protected QueryDAO queryDAO;

	@Override
	public CommonRandomF02RespM01 execute( CommonRandomF02ReqtM01 params ) throws Exception {
		CommonRandomF02RespM01  result = new CommonRandomF02RespM01();
		CommonRandomF02SQL01IM01 dbcIU001 = new CommonRandomF02SQL01IM01();
		BeanCopierEx.copy(params, dbcIU001);
		
		// The empty response built above is discarded. The caller gets exactly what
		// executeForObject returns for this query, including its result when no row matches.
		result = queryDAO.executeForObject("CommonRandomF02SQL01", dbcIU001, CommonRandomF02RespM01.class);
		return result;
	}
}
