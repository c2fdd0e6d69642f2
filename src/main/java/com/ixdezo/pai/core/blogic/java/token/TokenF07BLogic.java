/*
 * Counts tokens matching the request by running the TokenF07SQL01 query once and copying its count
 * field into the response.
 */
package com.ixdezo.pai.core.blogic.java.token;

import com.ixdezo.pai.core.blogic.dto.token.TokenF07ReqtM01;
import com.ixdezo.pai.core.blogic.dto.token.TokenF07RespM01;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.token.TokenF07SQL01IM01;
import com.ixdezo.pai.core.sql.dto.token.TokenF07SQL01OM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/** 查找token数量 **/
@Service(value="TokenF07BLogic")
@Transactional(rollbackFor = Exception.class)
public class TokenF07BLogic implements BizLogic<TokenF07ReqtM01, TokenF07RespM01> {

	private final Logger log = LoggerFactory.getLogger(TokenF07BLogic.class);

	@Autowired
	private QueryDAO queryDAO;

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
	public TokenF07RespM01 execute(TokenF07ReqtM01 params) throws Exception {
		TokenF07RespM01 result = new TokenF07RespM01();
		TokenF07SQL01IM01 dbcIU001 = new TokenF07SQL01IM01();
		BeanCopierEx.copy(params, dbcIU001);
		// executeForObject maps the query's single result row onto TokenF07SQL01OM01, so the SQL
		// is expected to return exactly one aggregate row.
		TokenF07SQL01OM01 query = queryDAO.executeForObject("TokenF07SQL01", dbcIU001, TokenF07SQL01OM01.class);
		// Only the count is taken from the row; no other value of the query reaches the caller.
		result.setCount(query.getCount());
		return result;
	}
}
