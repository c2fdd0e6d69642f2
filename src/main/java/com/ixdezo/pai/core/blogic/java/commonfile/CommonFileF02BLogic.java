/*
 * Updates a file record. The request is copied into the input bean for CommonFileF02SQL01, and
 * that statement runs through the update DAO. Nothing is generated or added, so the target record
 * is identified only by what the request provides. The response carries only the Integer the DAO
 * returns.
 */
package com.ixdezo.pai.core.blogic.java.commonfile;

import com.ixdezo.pai.core.blogic.dto.commonfile.CommonFileF02ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonfile.CommonFileF02RespM01;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonfile.CommonFileF02SQL01IM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * ファイル更新
 *
 */
@Service("CommonFileF02BLogic")
public class CommonFileF02BLogic implements
		BizLogic<CommonFileF02ReqtM01, CommonFileF02RespM01> {

	private final Logger log = LoggerFactory.getLogger(CommonFileF02BLogic.class);

	@Autowired
	private UpdateDAO updateDAO;

	@Override
	public CommonFileF02RespM01 execute(CommonFileF02ReqtM01 params) throws Exception {
		// 処理実行
		CommonFileF02RespM01 result = new CommonFileF02RespM01();
		CommonFileF02SQL01IM01 dbcIU001 = new CommonFileF02SQL01IM01();
		BeanCopierEx.copy(params, dbcIU001);
		Integer rows = updateDAO.execute("CommonFileF02SQL01", dbcIU001);
		// The value is passed on unchecked. A call that matches nothing returns normally, and DAO
		// exceptions propagate.
		result.setResult(rows);
		return result;

	}

}
