/*
 * Runs a paged list query and turns the rows into a response with paging data. Both entry points
 * follow the same steps. They copy the request into a SQL input bean and read the page settings
 * stored under "pageInfo" in BLContext. They then run a paged query by statement id, copy the rows
 * into detail DTOs and build the pager data from the returned list. execute uses statement
 * CommonFileF04SQL01. executeBatch uses CommonFileF05SQL01 with a validated F05 request but
 * returns the same F04 row and response types. A caller must put a PageControllerInfo under
 * "pageInfo" in BLContext before calling either method.
 */
package com.ixdezo.pai.core.blogic.java.commonfile;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.blogic.dto.commonfile.CommonFileF04ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonfile.CommonFileF04RespM01;
import com.ixdezo.pai.core.blogic.dto.commonfile.CommonFileF04RespS01;
import com.ixdezo.pai.core.blogic.dto.commonfile.CommonFileF05ReqtM01;
import com.ixdezo.pai.core.context.BLContext;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonfile.CommonFileF04SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonfile.CommonFileF04SQL01OM01;
import com.ixdezo.pai.core.sql.dto.commonfile.CommonFileF05SQL01IM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.utils.Pub;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.validation.annotation.Validated;

import javax.validation.Valid;

@Service("CommonFileF04BLogic")
@Validated
public class CommonFileF04BLogic implements BizLogic<CommonFileF04ReqtM01, CommonFileF04RespM01> {

	private final Logger log = LoggerFactory.getLogger(CommonFileF04BLogic.class);

	@Autowired
	protected QueryDAO queryDAO;

	/**
	 * 分页查询列表并生成前端应答数据。
	 *
	 * @param params
	 *            前端请求数据。
	 * @return CommonFileF04RespM01
	 * 
	 * @throws Exception
	 *             共通检查异常高层基类
	 */
	@Override
	public CommonFileF04RespM01 execute(CommonFileF04ReqtM01 params) throws Exception {
		// 根据前端请求数据准备数据库操作入参。
		CommonFileF04SQL01IM01 dbcIU001 = new CommonFileF04SQL01IM01();

		// The SQL input bean is filled from the request, so the query parameters come from the
		// request fields rather than being set one by one.
		BeanCopierEx.copy(params, dbcIU001);

		// 调用数据库共通的查询（列表）。
		PageControllerInfo pageInput = (PageControllerInfo) BLContext
				.getValue("pageInfo");
		// The page settings from the context drive the paged query, and this returned list is
		// later the only source for the pager data.
		List<CommonFileF04SQL01OM01> queryList = queryDAO.executeForObjectListByPage("CommonFileF04SQL01", dbcIU001,
				pageInput);

		// 生成前端应答数据。
		CommonFileF04RespM01 result = new CommonFileF04RespM01();

		// Each result row is copied into a new CommonFileF04RespS01, so the response holds DTOs
		// and not the query beans.
		ArrayList<CommonFileF04RespS01> detailList = BeanCopierEx.copy(queryList,
				CommonFileF04RespS01.class);

		result.setEmpList(detailList);
		// 将共通返回的查询结果组装为页面分页器所需的pageOutput格式
		result.setPageControllerInfo(Pub.getPageControllerInfo(queryList));
		return result;
	}

	public CommonFileF04RespM01 executeBatch(@Valid CommonFileF05ReqtM01 params) throws Exception {
		// 根据前端请求数据准备数据库操作入参。
		CommonFileF05SQL01IM01 dbcIU001 = new CommonFileF05SQL01IM01();

		BeanCopierEx.copy(params, dbcIU001);

		// 调用数据库共通的查询（列表）。
		PageControllerInfo pageInput = (PageControllerInfo) BLContext
				.getValue("pageInfo");
		List<CommonFileF04SQL01OM01> queryList = queryDAO.executeForObjectListByPage("CommonFileF05SQL01", dbcIU001,
				pageInput);

		// 生成前端应答数据。
		CommonFileF04RespM01 result = new CommonFileF04RespM01();

		ArrayList<CommonFileF04RespS01> detailList = BeanCopierEx.copy(queryList,
				CommonFileF04RespS01.class);

		result.setEmpList(detailList);
		// 将共通返回的查询结果组装为页面分页器所需的pageOutput格式
		result.setPageControllerInfo(Pub.getPageControllerInfo(queryList));
		return result;
	}
}
