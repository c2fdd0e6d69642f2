/*
 * Runs a paged query and converts each row's stored object XML into a response entry. The request
 * is copied into the SQL input, and page settings are read from BLContext. For each row with
 * non-blank XML, the object element is extracted, <ml> tags are stripped and the XML is
 * unmarshalled into a CommonObjectF11RespS01. The page info is derived from the raw query list,
 * not from the converted entries.
 */
package com.ixdezo.pai.core.blogic.java.commonObject;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.blogic.dto.commonObject.CommonObjectF11ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObject.CommonObjectF11RespM01;
import com.ixdezo.pai.core.blogic.dto.commonObject.CommonObjectF11RespS01;
import com.ixdezo.pai.core.context.BLContext;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonObject.CommonObjectF11SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonObject.CommonObjectF11SQL01OM01;
import com.ixdezo.pai.core.util.XmlUtil;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.utils.Pub;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("CommonObjectF11BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonObjectF11BLogic implements BizLogic<CommonObjectF11ReqtM01, CommonObjectF11RespM01> {
	private final Logger log = LoggerFactory.getLogger(CommonObjectF11BLogic.class);

	@Autowired
	protected QueryDAO queryDAO;
	@Autowired
	private XmlUtil xmlUtil;

	@Override
	public CommonObjectF11RespM01 execute(CommonObjectF11ReqtM01 params) throws Exception {
		// Logs the request through its toString, as part of a string concatenation.
		log.info("自定义查询的参数：" + params);
		CommonObjectF11RespM01 result = new CommonObjectF11RespM01();

		// 创建数据库接口入力类
		CommonObjectF11SQL01IM01 dbcIU001 = new CommonObjectF11SQL01IM01();
		// Copies request properties onto the SQL input by matching names.
		BeanCopierEx.copy(params, dbcIU001);
		//查询参数
		PageControllerInfo pageInput = (PageControllerInfo) BLContext.getValue("pageInfo");
		// Passes the page settings from BLContext to the query. The caller must have stored a
		// PageControllerInfo under "pageInfo", or the cast fails.
		List<CommonObjectF11SQL01OM01> queryList = queryDAO.executeForObjectList("CommonObjectF11SQL01", dbcIU001, pageInput);
		List<CommonObjectF11RespS01> tempList = new ArrayList<CommonObjectF11RespS01>();
		// A null or empty query list leaves tempList empty, so the response holds an empty result
		// list rather than null.
		if (queryList != null && queryList.size() > 0) {
			for (CommonObjectF11SQL01OM01 commonObjectF11SQL01OM01 : queryList) {
				// This fresh instance is replaced by the unmarshalled one when XML is present, and
				// is discarded when it is not.
				CommonObjectF11RespS01 commonObjectF11RespS01 = new CommonObjectF11RespS01();
				// Rows with blank XML are skipped. If 10 rows come back and 2 have blank XML, the
				// result holds 8 entries while the page info still reflects the 10 queried rows.
				if (StringUtils.isNotBlank(commonObjectF11SQL01OM01.getObjectXml())) {
					String objXmlStr = xmlUtil.getXmlByXPath(commonObjectF11SQL01OM01.getObjectXml(), "//object");
					// Strips literal <ml> and </ml> tags but keeps their content, as in the
					// single-object lookup.
					objXmlStr = objXmlStr.replace("<ml>", "").replace("</ml>", "");
					commonObjectF11RespS01 = xmlUtil.getObjectByXml(objXmlStr, CommonObjectF11RespS01.class);
					tempList.add(commonObjectF11RespS01);
				}
			}
		}
		// 设置分页信息
		result.setPageControllerInfo(Pub.getPageControllerInfo(queryList));
		// Entries keep the order of the query rows they came from.
		result.setResult(tempList);
   	return result;
	}
}
