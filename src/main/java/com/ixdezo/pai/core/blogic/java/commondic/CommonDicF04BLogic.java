/*
 * Lists data dictionary entries one page at a time. The search conditions are copied from the
 * request into the SQL input bean, and the paging settings are read from the shared BLContext
 * under the key "pageInfo". Both go to the query DAO's paged call for CommonDicF04SQL01. The
 * returned rows are copied into response detail beans, and the response's paging info is derived
 * from that same returned list.
 */
package com.ixdezo.pai.core.blogic.java.commondic;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.blogic.dto.commondic.CommonDicF04ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commondic.CommonDicF04RespM01;
import com.ixdezo.pai.core.blogic.dto.commondic.CommonDicF04RespS01;
import com.ixdezo.pai.core.context.BLContext;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commondic.CommonDicF04SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commondic.CommonDicF04SQL01OM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.utils.Pub;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * データ辞書取得
 *
 */
@Service("CommonDicF04BLogic")
public class CommonDicF04BLogic implements
		BizLogic<CommonDicF04ReqtM01, CommonDicF04RespM01> {

	private final Logger log = LoggerFactory.getLogger(CommonDicF04BLogic.class);

	@Autowired
	protected QueryDAO queryDAO;


	@Override
	public CommonDicF04RespM01 execute(CommonDicF04ReqtM01 params) throws Exception {

		// 処理実行
		CommonDicF04SQL01IM01 dbcIU001 = new CommonDicF04SQL01IM01();
		// The input bean is filled before the query runs, because the DAO reads its conditions
		// from this bean.
		BeanCopierEx.copy(params, dbcIU001);

		// ページネーションインフォ取得
		PageControllerInfo pageInput = (PageControllerInfo) BLContext.getValue("pageInfo");

		// DAO呼び出し
		List<CommonDicF04SQL01OM01> queryList = queryDAO.executeForObjectListByPage("CommonDicF04SQL01", dbcIU001, pageInput);

		// 出力編集
		CommonDicF04RespM01 result = new CommonDicF04RespM01();
		// Each returned row becomes a new CommonDicF04RespS01, so the response does not hand out
		// the DAO's row objects. An empty page gives an empty list.
		ArrayList<CommonDicF04RespS01> detailList = BeanCopierEx.copy(queryList, CommonDicF04RespS01.class);
		result.setEmpList(detailList);
		// The paging info is computed from queryList, not copied from pageInput, so it describes
		// what the DAO actually returned for this page.
		result.setPageControllerInfo(Pub.getPageControllerInfo(queryList));
		return result;
	}



}
