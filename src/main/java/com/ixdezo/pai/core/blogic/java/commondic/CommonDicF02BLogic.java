/*
 * Updates a data dictionary entry by copying the request into the input bean for CommonDicF02SQL01
 * and running that statement through the update DAO. No ID is generated, so every key the
 * statement needs must come from the request through the copy. The response holds only the Integer
 * the DAO returns.
 */
package com.ixdezo.pai.core.blogic.java.commondic;

import com.ixdezo.pai.core.blogic.dto.commondic.CommonDicF02ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commondic.CommonDicF02RespM01;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commondic.CommonDicF02SQL01IM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * データ辞書更新
 *
 */
@Service("CommonDicF02BLogic")
public class CommonDicF02BLogic implements
		BizLogic<CommonDicF02ReqtM01, CommonDicF02RespM01> {

	private final Logger log = LoggerFactory.getLogger(CommonDicF02BLogic.class);

	@Autowired
	private UpdateDAO updateDAO;

	@Override
	public CommonDicF02RespM01 execute(CommonDicF02ReqtM01 params) throws Exception {
		// 処理実行
		CommonDicF02RespM01 result = new CommonDicF02RespM01();
		CommonDicF02SQL01IM01 dbcIU001 = new CommonDicF02SQL01IM01();
		BeanCopierEx.copy(params, dbcIU001);
		Integer rows = updateDAO.execute("CommonDicF02SQL01", dbcIU001);
		// The value is not checked here, so a call that affects nothing still returns normally,
		// and DAO exceptions propagate out of execute.
		result.setResult(rows);
		return result;

	}

}
