/*
 * Deletes a data dictionary entry. The request is copied into the input bean for
 * CommonDicF03SQL01, that statement runs through the update DAO, and the Integer it returns goes
 * into the response unchanged. Nothing is added to the bean here, so what the statement matches
 * rests only on what the copy carries over from the request.
 */
package com.ixdezo.pai.core.blogic.java.commondic;

import com.ixdezo.pai.core.blogic.dto.commondic.CommonDicF03ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commondic.CommonDicF03RespM01;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commondic.CommonDicF03SQL01IM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * データ辞書削除
 *
 */
@Service("CommonDicF03BLogic")
public class CommonDicF03BLogic implements
		BizLogic<CommonDicF03ReqtM01, CommonDicF03RespM01> {

	private final Logger log = LoggerFactory.getLogger(CommonDicF03BLogic.class);

	@Autowired
	private UpdateDAO updateDAO;

	@Override
	public CommonDicF03RespM01 execute(CommonDicF03ReqtM01 params) throws Exception {
		// 処理実行
		CommonDicF03RespM01 result = new CommonDicF03RespM01();
		CommonDicF03SQL01IM01 dbcIU001 = new CommonDicF03SQL01IM01();
		BeanCopierEx.copy(params, dbcIU001);
		Integer rows = updateDAO.execute("CommonDicF03SQL01", dbcIU001);
		// The value is passed on unchecked, so the caller must judge whether the deletion took
		// effect.
		result.setResult(rows);
		return result;

	}

}
