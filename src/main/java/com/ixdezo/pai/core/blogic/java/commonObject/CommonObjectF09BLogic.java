/*
 * Returns one page of records for the request's criteria. The request fields are copied into the
 * SQL input bean. The paging settings come from the request-scoped BLContext, and
 * CommonObjectF09SQL01 runs as a paged query. The rows are copied into response detail beans, and
 * the page controller info is built from the same query list, so the list and the paging data
 * describe one page.
 */
package com.ixdezo.pai.core.blogic.java.commonObject;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.blogic.dto.commonObject.CommonObjectF09ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObject.CommonObjectF09RespM01;
import com.ixdezo.pai.core.blogic.dto.commonObject.CommonObjectF09RespS01;
import com.ixdezo.pai.core.context.BLContext;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonObject.CommonObjectF09SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonObject.CommonObjectF09SQL01OM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.utils.Pub;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(rollbackFor = Exception.class)
public class CommonObjectF09BLogic implements BizLogic<CommonObjectF09ReqtM01, CommonObjectF09RespM01> {
	private final Logger log = LoggerFactory.getLogger(CommonObjectF09BLogic.class);

	@Autowired
	protected QueryDAO queryDAO;

	@Override
	public CommonObjectF09RespM01 execute(CommonObjectF09ReqtM01 params) throws Exception {
		// 创建数据库接口入力类
		CommonObjectF09SQL01IM01 dbcIU001 = new CommonObjectF09SQL01IM01();

		// Copies request properties onto the SQL input by matching names. Request fields with no
		// counterpart on the input bean do not reach the query.
		BeanCopierEx.copy(params, dbcIU001);

		// The caller must have stored a PageControllerInfo under "pageInfo" before execute runs.
		// If another type is stored there, this cast throws ClassCastException.
		PageControllerInfo pageInput = (PageControllerInfo) BLContext.getValue("pageInfo");

		// Passes the page settings to the DAO so that only the requested page of rows is fetched.
		List<CommonObjectF09SQL01OM01> queryList = queryDAO.executeForObjectListByPage("CommonObjectF09SQL01", dbcIU001, pageInput);

		CommonObjectF09RespM01 result = new CommonObjectF09RespM01();

		// Builds a new list with one CommonObjectF09RespS01 copied from each query row.
		ArrayList<CommonObjectF09RespS01> detailList = BeanCopierEx.copy(queryList, CommonObjectF09RespS01.class);

		result.setEmpList(detailList);

		// 设置分页信息
		result.setPageControllerInfo(Pub.getPageControllerInfo(queryList));

   	return result;
	}
}
