/*
 * Runs the statement named by the request's sqlId on the project's update DAO. Its parameters are
 * copied from the request into the SQL input bean with BeanCopierEx. The code is the same as the
 * save logic; only the request, SQL input and response types differ. The caller's sqlId alone
 * decides what the statement changes. The class-level transaction rolls back on any exception.
 */
package com.ixdezo.pai.core.blogic.java.commonIdPathAndLevel;

import com.ixdezo.pai.core.blogic.dto.commonIdPathAndLevel.CommonIdPathAndLevelF03ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonIdPathAndLevel.CommonIdPathAndLevelF03RespM01;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonIdPathAndLevel.CommonIdPathAndLevelF03SQL01IM01;
import com.ixdezo.pai.core.util.DaoUtil;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * <p>
 * 提供SQLID删除ID路径和层数据源<br/>
 * 
 * 
 */
@Service("CommonIdPathAndLevelF03BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonIdPathAndLevelF03BLogic implements
		BizLogic<CommonIdPathAndLevelF03ReqtM01, CommonIdPathAndLevelF03RespM01> {

	private final Logger log = LoggerFactory
			.getLogger(CommonIdPathAndLevelF03BLogic.class);

	@Override
	public CommonIdPathAndLevelF03RespM01 execute(
			CommonIdPathAndLevelF03ReqtM01 params) throws Exception {
		UpdateDAO updateDAO = DaoUtil.getProjectUpdateDAO(params.getProjectName());
		CommonIdPathAndLevelF03RespM01 result = new CommonIdPathAndLevelF03RespM01();
		CommonIdPathAndLevelF03SQL01IM01 dbcIU001 = new CommonIdPathAndLevelF03SQL01IM01();
		// Only properties that BeanCopierEx matches onto the SQL input bean reach the statement.
		BeanCopierEx.copy(params, dbcIU001);
		// 保存数据
		Integer count = updateDAO.execute(params.getSqlId(),
				dbcIU001);
		// The DAO's integer result is returned unchecked; deciding whether a zero result is an
		// error is left to the caller.
		result.setResult(count);
		return result;
	}
}
