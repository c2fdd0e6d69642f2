/*
 * Executes the TokenF06SQL01 update statement with the request's values and hands back how many
 * rows it changed.
 */
package com.ixdezo.pai.core.blogic.java.token;

import com.ixdezo.pai.core.blogic.dto.token.TokenF06ReqtM01;
import com.ixdezo.pai.core.blogic.dto.token.TokenF06RespM01;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.token.TokenF06SQL01IM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service(value="TokenF06BLogic")
@Transactional(rollbackFor = Exception.class)
public class TokenF06BLogic implements BizLogic<TokenF06ReqtM01, TokenF06RespM01> {

	private final Logger log = LoggerFactory.getLogger(TokenF06BLogic.class);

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
	public TokenF06RespM01 execute(TokenF06ReqtM01 params) throws Exception {
		TokenF06RespM01 result = new TokenF06RespM01();
		TokenF06SQL01IM01 dbcIU001 = new TokenF06SQL01IM01();
		// No field is set by hand, so the statement's parameters come only from what the request
		// carries.
		BeanCopierEx.copy(params, dbcIU001);
		//执行更新
		Integer rows = updateDAO.execute("TokenF06SQL01", dbcIU001);
		// The count is returned as reported; callers must check it themselves, since a result of
		// zero raises nothing here.
		result.setResult(rows);
		return result;
	}
}
