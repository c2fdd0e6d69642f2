/*
 * Runs one update statement, named by the request's sqlId, using the request's field values.
 * execute copies the matching request properties into the SQL input bean with BeanCopierEx and
 * runs the statement on the project's update DAO. It then returns the DAO's integer result in the
 * response. The class-level transaction rolls back on any exception, so the update is undone if a
 * later step in the same transaction throws.
 */
package com.ixdezo.pai.core.blogic.java.commonIdPathAndLevel;

import com.ixdezo.pai.core.blogic.dto.commonIdPathAndLevel.CommonIdPathAndLevelF02ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonIdPathAndLevel.CommonIdPathAndLevelF02RespM01;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonIdPathAndLevel.CommonIdPathAndLevelF02SQL01IM01;
import com.ixdezo.pai.core.util.DaoUtil;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * <p>
 * 共通得到ID路径和层数据源<br/>
 * 
 * 
 */
@Service("CommonIdPathAndLevelF02BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonIdPathAndLevelF02BLogic
		implements
		BizLogic<CommonIdPathAndLevelF02ReqtM01, CommonIdPathAndLevelF02RespM01> {

	private final Logger log = LoggerFactory
			.getLogger(CommonIdPathAndLevelF02BLogic.class);

	@Override
	public CommonIdPathAndLevelF02RespM01 execute(
			CommonIdPathAndLevelF02ReqtM01 params) throws Exception {
		UpdateDAO updateDAO = DaoUtil.getProjectUpdateDAO(params.getProjectName());
		CommonIdPathAndLevelF02RespM01 result = new CommonIdPathAndLevelF02RespM01();
		CommonIdPathAndLevelF02SQL01IM01 dbcIU001 = new CommonIdPathAndLevelF02SQL01IM01();
		// The copy must come first: the statement reads its parameters only from this bean, not
		// from the request.
		BeanCopierEx.copy(params, dbcIU001);
		// 保存数据
		Integer count = updateDAO.execute(params.getSqlId(),
				dbcIU001);
		// The integer returned by the DAO is passed back as is; this class does not check it, so a
		// result of 0 still comes back as a normal response.
		result.setResult(count);
		return result;
	}
}
