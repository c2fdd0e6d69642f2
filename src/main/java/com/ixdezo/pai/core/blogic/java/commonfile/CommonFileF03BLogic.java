/*
 * Deletes a file record. The request is copied into the input bean for CommonFileF03SQL01, that
 * statement runs through the update DAO, and the Integer it returns goes into the response
 * unchanged. What is deleted rests only on the fields the copy carries over from the request.
 */
package com.ixdezo.pai.core.blogic.java.commonfile;

import com.ixdezo.pai.core.blogic.dto.commonfile.CommonFileF03ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonfile.CommonFileF03RespM01;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonfile.CommonFileF03SQL01IM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * ファイル削除
 *
 */
@Service("CommonFileF03BLogic")
public class CommonFileF03BLogic implements
		BizLogic<CommonFileF03ReqtM01, CommonFileF03RespM01> {

	private final Logger log = LoggerFactory.getLogger(CommonFileF03BLogic.class);

	@Autowired
	private UpdateDAO updateDAO;

	@Override
	public CommonFileF03RespM01 execute(CommonFileF03ReqtM01 params) throws Exception {
		// 処理実行
		CommonFileF03RespM01 result = new CommonFileF03RespM01();
		CommonFileF03SQL01IM01 dbcIU001 = new CommonFileF03SQL01IM01();
		BeanCopierEx.copy(params, dbcIU001);
		Integer rows = updateDAO.execute("CommonFileF03SQL01", dbcIU001);
		// Nothing here fails on zero, so the caller must check this value to know whether a record
		// was removed.
		result.setResult(rows);
		return result;

	}

}
