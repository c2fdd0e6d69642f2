/*
 * Registers a data dictionary entry. The request is copied into the input bean for the
 * CommonDicF01SQL01 statement, the bean gets a fresh random UUID string as its ID, and the
 * statement runs through the update DAO. The response carries the Integer the DAO returns and the
 * generated ID, so the caller learns the new key without a follow-up query.
 */
package com.ixdezo.pai.core.blogic.java.commondic;

import com.ixdezo.pai.core.blogic.dto.commondic.CommonDicF01ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commondic.CommonDicF01RespM01;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commondic.CommonDicF01SQL01IM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * データ辞書登録
 *
 */
@Service("CommonDicF01BLogic")
public class CommonDicF01BLogic implements
		BizLogic<CommonDicF01ReqtM01, CommonDicF01RespM01> {

	private final Logger log = LoggerFactory.getLogger(CommonDicF01BLogic.class);

	@Autowired
	private UpdateDAO updateDAO;

	@Override
	public CommonDicF01RespM01 execute(CommonDicF01ReqtM01 params) throws Exception {
		// 処理実行
		CommonDicF01RespM01 result = new CommonDicF01RespM01();
		CommonDicF01SQL01IM01 dbcIU001 = new CommonDicF01SQL01IM01();
		BeanCopierEx.copy(params, dbcIU001);
		// This is set after the copy, so any dicId value the copy wrote is replaced by the
		// generated one.
		dbcIU001.setDicId(UUID.randomUUID().toString());
		Integer rows = updateDAO.execute("CommonDicF01SQL01", dbcIU001);
		result.setResult(rows);
		// The ID is read back from the input bean, so the response holds exactly the value that
		// was sent to the DAO.
		result.setId(dbcIU001.getDicId());
		return result;

	}

}
