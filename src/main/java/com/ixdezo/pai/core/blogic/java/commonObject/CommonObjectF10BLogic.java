/*
 * Loads one stored object definition and turns its XML into the response. The request is copied
 * into the SQL input, and CommonObjectF10SQL01 fetches a single row. A missing row or blank XML is
 * logged and raised as a BizLogicException, which rolls back the transaction under rollbackFor =
 * Exception. Otherwise the object element is cut out by XPath, <ml> tags are stripped, the XML is
 * mapped onto the response type, and the row's own fields are copied over it.
 */
package com.ixdezo.pai.core.blogic.java.commonObject;

import com.ixdezo.pai.core.blogic.dto.commonObject.CommonObjectF10ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObject.CommonObjectF10RespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.common.util.I18nUtil;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.exception.BizLogicException;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonObject.CommonObjectF10SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonObject.CommonObjectF10SQL01OM01;
import com.ixdezo.pai.core.util.XmlUtil;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("CommonObjectF10BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonObjectF10BLogic implements BizLogic<CommonObjectF10ReqtM01, CommonObjectF10RespM01> {
	private final Logger log = LoggerFactory.getLogger(CommonObjectF10BLogic.class);

	@Autowired
	protected QueryDAO queryDAO;
	@Autowired
	private XmlUtil xmlUtil;

	@Override
	public CommonObjectF10RespM01 execute(CommonObjectF10ReqtM01 params) throws Exception {
		// 创建数据库接口入力类
		CommonObjectF10SQL01IM01 dbcIU001 = new CommonObjectF10SQL01IM01();

		// Copies request properties onto the SQL input by matching names.
		BeanCopierEx.copy(params, dbcIU001);

		// Returns a single mapped row, or null when nothing matches.
		CommonObjectF10SQL01OM01 query = queryDAO.executeForObject("CommonObjectF10SQL01", dbcIU001, CommonObjectF10SQL01OM01.class);
		CommonObjectF10RespM01 result = new CommonObjectF10RespM01();

        // Both a missing row and whitespace-only XML end here. The warning and the exception use
        // the same message key with the request's objectId.
        if(query == null || StringUtils.isBlank(query.getObjectXml())){
        	log.warn(I18nUtil.getMessage("CommonObjectF10RespM01Msg01", params.getObjectId()));
        	throw new BizLogicException(new I18nMessage("CommonObjectF10RespM01Msg01", params.getObjectId()));
        }
        // Extracts the object element wherever it sits in the stored document, using the XPath
        // expression //object.
        String objXmlStr = xmlUtil.getXmlByXPath(query.getObjectXml(), "//object");
		// Removes the literal tags but keeps their content. For example, <desc><ml>abc</ml></desc>
		// becomes <desc>abc</desc> before mapping.
		objXmlStr = objXmlStr.replace("<ml>", "").replace("</ml>", "");
		// Replaces the instance created earlier, which is discarded unused on this path.
		result = xmlUtil.getObjectByXml(objXmlStr, CommonObjectF10RespM01.class);
		// Runs after the XML mapping, so row values are applied last to properties with matching
		// names.
		BeanCopierEx.copy(query, result);
   	    return result;
	}
}
