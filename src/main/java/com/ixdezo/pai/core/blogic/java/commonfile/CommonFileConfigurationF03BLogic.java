/*
 * Deletes a file configuration record. The request is copied into the input bean for
 * CommonFileConfigurationF03SQL01, that statement runs through the update DAO, and the Integer it
 * returns is placed in the response without any check. What gets deleted depends only on the
 * fields the copy carries over from the request.
 */
package com.ixdezo.pai.core.blogic.java.commonfile;

import com.ixdezo.pai.core.blogic.dto.commonfile.CommonFileConfigurationF03ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonfile.CommonFileConfigurationF03RespM01;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonfile.CommonFileConfigurationF03SQL01IM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * ファイル設定削除
 *
 */
@Service("CommonFileConfigurationF03BLogic")
public class CommonFileConfigurationF03BLogic implements
		BizLogic<CommonFileConfigurationF03ReqtM01, CommonFileConfigurationF03RespM01> {

	private final Logger log = LoggerFactory.getLogger(CommonFileConfigurationF03BLogic.class);

	@Autowired
	private UpdateDAO updateDAO;

	@Override
	public CommonFileConfigurationF03RespM01 execute(CommonFileConfigurationF03ReqtM01 params) throws Exception {
		// 処理実行
		CommonFileConfigurationF03RespM01 result = new CommonFileConfigurationF03RespM01();
		CommonFileConfigurationF03SQL01IM01 dbcIU001 = new CommonFileConfigurationF03SQL01IM01();
		BeanCopierEx.copy(params, dbcIU001);
		Integer rows = updateDAO.execute("CommonFileConfigurationF03SQL01", dbcIU001);
		// The caller must inspect this value to tell whether a record was removed, because nothing
		// here fails on zero.
		result.setResult(rows);
		return result;

	}

}
