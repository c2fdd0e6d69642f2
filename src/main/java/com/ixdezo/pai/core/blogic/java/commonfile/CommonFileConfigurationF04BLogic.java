/*
 * Lists file configuration records page by page. The search conditions are copied from the request
 * into the SQL input bean, and the paging settings are read from the shared BLContext under the
 * key "pageInfo". Both go to the query DAO's paged call for CommonFileConfigurationF04SQL01. The
 * returned rows are copied into response detail beans, and the response's paging info is derived
 * from the returned list.
 */
package com.ixdezo.pai.core.blogic.java.commonfile;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.blogic.dto.commonfile.CommonFileConfigurationF04ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonfile.CommonFileConfigurationF04RespM01;
import com.ixdezo.pai.core.blogic.dto.commonfile.CommonFileConfigurationF04RespS01;
import com.ixdezo.pai.core.context.BLContext;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonfile.CommonFileConfigurationF04SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonfile.CommonFileConfigurationF04SQL01OM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.utils.Pub;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * ファイル設定取得
 *
 */
@Service("CommonFileConfigurationF04BLogic")
public class CommonFileConfigurationF04BLogic implements
		BizLogic<CommonFileConfigurationF04ReqtM01, CommonFileConfigurationF04RespM01> {

	private final Logger log = LoggerFactory.getLogger(CommonFileConfigurationF04BLogic.class);

	@Autowired
	protected QueryDAO queryDAO;


	@Override
	public CommonFileConfigurationF04RespM01 execute(CommonFileConfigurationF04ReqtM01 params) throws Exception {

		// 処理実行
		CommonFileConfigurationF04SQL01IM01 dbcIU001 = new CommonFileConfigurationF04SQL01IM01();
		// The bean must be filled before the query, since the DAO takes its conditions from it.
		BeanCopierEx.copy(params, dbcIU001);

		// ページネーションインフォ取得
		PageControllerInfo pageInput = (PageControllerInfo) BLContext.getValue("pageInfo");

		// DAO呼び出し
		List<CommonFileConfigurationF04SQL01OM01> queryList = queryDAO.executeForObjectListByPage("CommonFileConfigurationF04SQL01", dbcIU001, pageInput);

		// 出力編集
		CommonFileConfigurationF04RespM01 result = new CommonFileConfigurationF04RespM01();
		// Each row is copied into a new CommonFileConfigurationF04RespS01, so the response does
		// not expose the DAO's row objects. An empty page yields an empty list.
		ArrayList<CommonFileConfigurationF04RespS01> detailList = BeanCopierEx.copy(queryList, CommonFileConfigurationF04RespS01.class);
		result.setEmpList(detailList);
		// The paging info is computed from queryList rather than echoed from pageInput, so it
		// reflects what the DAO actually returned.
		result.setPageControllerInfo(Pub.getPageControllerInfo(queryList));
		return result;
	}



}
