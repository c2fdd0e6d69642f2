/*
 * Inserts one token row through the TokenF01SQL01 statement and returns the affected row count and
 * the id that was used.
 */
package com.ixdezo.pai.core.blogic.java.token;

import com.ixdezo.pai.core.blogic.dto.token.TokenF01ReqtM01;
import com.ixdezo.pai.core.blogic.dto.token.TokenF01RespM01;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.token.TokenF01SQL01IM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 新增Token
 *
 */
@Service(value="TokenF01BLogic")
@Transactional(rollbackFor = Exception.class)
public class TokenF01BLogic implements BizLogic<TokenF01ReqtM01, TokenF01RespM01> {

	@Autowired
	private UpdateDAO updateDAO;

	/**
	 * 业务逻辑执行入口。
	 *
	 * @param params
	 *            输入参数DTO
	 * @return 返回参数DTO
	 * @throws Exception
	 *             发生异常
	 */
	@Override
	public TokenF01RespM01 execute(TokenF01ReqtM01 params) throws Exception {
		TokenF01RespM01 result = new TokenF01RespM01();
		TokenF01SQL01IM01 dbcIU001 = new TokenF01SQL01IM01();
		BeanCopierEx.copy(params, dbcIU001);
		// 生成Token
		if (StringUtils.isBlank(params.getId())) {
			// A caller-supplied id is kept, and only a null or blank one is replaced by a random
			// UUID string, e.g. "" becomes a 36-character value.
			dbcIU001.setId(UUID.randomUUID().toString());
		}
		Integer rows = updateDAO.execute("TokenF01SQL01", dbcIU001);
		result.setResult(rows);
		// The id is read back from the statement DTO, so the caller receives the generated UUID
		// when one was made.
		result.setId(dbcIU001.getId());
		return result;
	}
}
