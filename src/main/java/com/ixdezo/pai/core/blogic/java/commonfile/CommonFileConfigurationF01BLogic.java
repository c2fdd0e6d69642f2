/*
 * Registers a file configuration record. The request is copied into the input bean for
 * CommonFileConfigurationF01SQL01, the bean is given a new random UUID string as its
 * configurationId, and the statement runs through the update DAO. The response returns both the
 * Integer the DAO gives back and the generated ID, so callers can refer to the new record at once.
 */
package com.ixdezo.pai.core.blogic.java.commonfile;

import com.ixdezo.pai.core.blogic.dto.commonfile.CommonFileConfigurationF01ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonfile.CommonFileConfigurationF01RespM01;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonfile.CommonFileConfigurationF01SQL01IM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * ファイル設定登録
 *
 */
@Service("CommonFileConfigurationF01BLogic")
public class CommonFileConfigurationF01BLogic implements
		BizLogic<CommonFileConfigurationF01ReqtM01, CommonFileConfigurationF01RespM01> {

	private final Logger log = LoggerFactory.getLogger(CommonFileConfigurationF01BLogic.class);

	@Autowired
	private UpdateDAO updateDAO;

	@Override
	public CommonFileConfigurationF01RespM01 execute(CommonFileConfigurationF01ReqtM01 params) throws Exception {
		// 処理実行
		CommonFileConfigurationF01RespM01 result = new CommonFileConfigurationF01RespM01();
		CommonFileConfigurationF01SQL01IM01 dbcIU001 = new CommonFileConfigurationF01SQL01IM01();
		BeanCopierEx.copy(params, dbcIU001);
		// This is set after the copy, so a configurationId sent in the request cannot survive into
		// the insert. Each call gets its own random value.
		dbcIU001.setConfigurationId(UUID.randomUUID().toString());
		Integer rows = updateDAO.execute("CommonFileConfigurationF01SQL01", dbcIU001);
		result.setResult(rows);
		// The ID is read from the bean that was sent to the DAO, so the caller gets the same key
		// that was stored.
		result.setId(dbcIU001.getConfigurationId());
		return result;

	}

}
