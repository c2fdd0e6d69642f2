/*
 * Reads one attribute definition out of a relation's stored XML. The code loads the relation row
 * for the given relation id and attribute name, selects the matching attr element by XPath, strips
 * the ml tags and binds the fragment to a CommonAttr. It then reads the ver text from the same XML
 * and adds a system message carrying the attribute name, that version and the attribute's data
 * type. If no row is found, it returns an empty response with no message.
 */
package com.ixdezo.pai.core.blogic.java.commonRelation;

import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRelationF05ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRelationF05RespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonRelation.CommonRelationF05SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonRelation.CommonRelationF05SQL01OM01;
import com.ixdezo.pai.core.util.XmlUtil;
import com.ixdezo.pai.core.utils.Pub;
import com.ixdezo.pai.core.vo.CommonAttr;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 关系属性查看
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class CommonRelationF05BLogic
		implements
			BizLogic<CommonRelationF05ReqtM01, CommonRelationF05RespM01> {
	private static final Logger log = LoggerFactory.getLogger(CommonRelationF05BLogic.class);

	@Autowired
	private QueryDAO queryDAO;

	@Autowired
	private XmlUtil xmlUtil;


	@Override
	public CommonRelationF05RespM01 execute( CommonRelationF05ReqtM01 params ) throws Exception {
		CommonRelationF05RespM01 result = new CommonRelationF05RespM01();
		// 查询关系
		CommonRelationF05SQL01IM01 commonRelationF05SQL01IM01 = new CommonRelationF05SQL01IM01();
		commonRelationF05SQL01IM01.setAttrName(params.getAttrName());
		commonRelationF05SQL01IM01.setRelationId(params.getRelationId());
		CommonRelationF05SQL01OM01 commonRelationF05SQL01OM01 = queryDAO.executeForObject("CommonRelationF05SQL01",
				commonRelationF05SQL01IM01, CommonRelationF05SQL01OM01.class);
		//判断关系 是否存在
		if(commonRelationF05SQL01OM01 == null){
			return result;
		}
		// The attribute name is wrapped by toXPathLiteral, so quotes inside it cannot end the
		// XPath string early.
		String xmlStr = xmlUtil.getXmlByXPath(commonRelationF05SQL01OM01.getRelationXml(), "//attr[@name="+toXPathLiteral(params.getAttrName())+"]");
		xmlStr = xmlStr.replace("<ml>","").replace("</ml>","");
		CommonAttr commonAttr = xmlUtil.getObjectByXml(xmlStr,CommonAttr.class);
		//属性编码添加到version 信息中
		String ver = xmlUtil.getTextByXPath(commonRelationF05SQL01OM01.getRelationXml(), "//ver");
		Pub.addSystemMessage(new I18nMessage("CommonRelationMSG09",
				new Object[] { params.getAttrName(),ver,commonAttr.getDataType()}), result);
		result.setCommonAttr(commonAttr);
		return result;
	}

	/**
	 * Builds an XPath string literal for any text. Text without double quotes is wrapped in double
	 * quotes, and text without single quotes is wrapped in single quotes. Text containing both is
	 * split on double quotes and rejoined with concat: a"b'c splits into a and b'c, giving
	 * concat("a",'"',"b'c"). A null value becomes the literal "null" through String.valueOf.
	 */
	private static String toXPathLiteral(String value) {
		String text = String.valueOf(value);
		if (!text.contains("\"")) {
			return "\"" + text + "\"";
		}
		if (!text.contains("'")) {
			return "'" + text + "'";
		}
		StringBuilder sb = new StringBuilder("concat(");
		// The -1 limit keeps trailing empty parts. Text ending in a double quote therefore still
		// gets a final '"' piece followed by an empty "" part.
		String[] parts = text.split("\"", -1);
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) {
				sb.append(",'\"',");
			}
			sb.append("\"").append(parts[i]).append("\"");
		}
		return sb.append(")").toString();
	}
}
