/*
 * Updates a file configuration record. The request is copied into the input bean for
 * CommonFileConfigurationF02SQL01, and that statement runs through the update DAO. No ID is
 * generated here, so the record to change is identified only by what the request supplies through
 * the copy. The response carries just the Integer the DAO returns.
 */
package com.ixdezo.pai.core.blogic.java.commonfile;

import com.ixdezo.pai.core.blogic.dto.commonfile.CommonFileConfigurationF02ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonfile.CommonFileConfigurationF02RespM01;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonfile.CommonFileConfigurationF02SQL01IM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * ファイル設定更新
 *
 */
@Service("CommonFileConfigurationF02BLogic")
public class CommonFileConfigurationF02BLogic implements
		BizLogic<CommonFileConfigurationF02ReqtM01, CommonFileConfigurationF02RespM01> {

	private final Logger log = LoggerFactory.getLogger(CommonFileConfigurationF02BLogic.class);

	@Autowired
	private UpdateDAO updateDAO;

	@Override
	public CommonFileConfigurationF02RespM01 execute(CommonFileConfigurationF02ReqtM01 params) throws Exception {
		// 処理実行
		CommonFileConfigurationF02RespM01 result = new CommonFileConfigurationF02RespM01();
		CommonFileConfigurationF02SQL01IM01 dbcIU001 = new CommonFileConfigurationF02SQL01IM01();
		BeanCopierEx.copy(params, dbcIU001);
		Integer rows = updateDAO.execute("CommonFileConfigurationF02SQL01", dbcIU001);
		// The count is stored unchecked. A call that matches nothing still returns normally, and
		// DAO exceptions propagate from execute.
		result.setResult(rows);
		return result;

	}

}
