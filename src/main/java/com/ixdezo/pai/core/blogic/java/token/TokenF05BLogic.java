/*
 * Runs the TokenF05SQL01 update statement with the request copied into its parameter DTO and
 * returns the affected row count.
 */
package com.ixdezo.pai.core.blogic.java.token;

import com.ixdezo.pai.core.blogic.dto.token.TokenF05ReqtM01;
import com.ixdezo.pai.core.blogic.dto.token.TokenF05RespM01;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.token.TokenF05SQL01IM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service(value="TokenF05BLogic")
@Transactional(rollbackFor = Exception.class)
public class TokenF05BLogic implements BizLogic<TokenF05ReqtM01, TokenF05RespM01> {

	private final Logger log = LoggerFactory.getLogger(TokenF05BLogic.class);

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
	public TokenF05RespM01 execute(TokenF05ReqtM01 params) throws Exception {
		TokenF05RespM01 result = new TokenF05RespM01();
		TokenF05SQL01IM01 dbcIU001 = new TokenF05SQL01IM01();
		// The SQL parameter DTO is filled only by this copy, so the statement sees exactly the
		// values carried by the request.
		BeanCopierEx.copy(params, dbcIU001);
		//执行更新
		Integer rows = updateDAO.execute("TokenF05SQL01", dbcIU001);
		// The row count is passed back unchanged; zero means no row matched, and no error is
		// raised for it.
		result.setResult(rows);
		return result;
	}
}
