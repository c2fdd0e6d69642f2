/*
 * Builds a fixed pair of default attributes, objectPId and pId, regardless of the request, which
 * is only logged. Both are String attributes with public scope, allowEdit 0 and isExtend 0. They
 * share one rule list: required, length and lengthMax, the last two with the same constant value.
 * Each attribute has an English and a zh_CN label, and only the zh_CN entry is flagged as main.
 */
package com.ixdezo.pai.core.blogic.java.commonObject;

import com.ixdezo.pai.core.blogic.dto.commonObject.CommonObjectF12ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObject.CommonObjectF12RespM01;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.util.BizCommonConstant;
import com.ixdezo.pai.core.util.BizRelationConstant;
import com.ixdezo.pai.core.vo.CommonAttr;
import com.ixdezo.pai.core.vo.CommonLanguage;
import com.ixdezo.pai.core.vo.CommonRule;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("CommonObjectF12BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonObjectF12BLogic implements BizLogic<CommonObjectF12ReqtM01, CommonObjectF12RespM01> {
	private final Logger log = LoggerFactory.getLogger(CommonObjectF12BLogic.class);
	/**
	 * English label for the pId attribute; the text is used as it stands.
	 */
	private static String OBJECT_INSTANCE_PID_EN = "object insatnce parent id";
	private static String OBJECT_INSTANCE_PID_ZH_CN = "父对象实例Id";
	private static String OBJECT_PID_EN = "object parent id";
	private static String OBJECT_PID_ZH_CN ="父对象Id";
	/**
	 * Attribute name of the first default attribute in the returned list.
	 */
	private static String OBJECT_PID = "objectPId";
	/**
	 * Attribute name of the second default attribute in the returned list.
	 */
	private static String OBJECT_INSTANCE_PID = "pId";

	@Override
	public CommonObjectF12RespM01 execute(CommonObjectF12ReqtM01 params) throws Exception {
		log.info("返回默认的对象属性的参数：" + params);
		CommonObjectF12RespM01 result = new CommonObjectF12RespM01();
		ArrayList<CommonAttr> attrs = new ArrayList<CommonAttr>();
		ArrayList<CommonRule> ruleList = new ArrayList<CommonRule>();
		// The required rule sets only its key; its value is left unset.
		CommonRule requiredRule = new CommonRule();
		requiredRule.setKey("required");
		ruleList.add(requiredRule);
		CommonRule lengthRule = new CommonRule();
		lengthRule.setKey("length");
		// The length and lengthMax rules carry the same constant value.
		lengthRule.setValue(BizRelationConstant.RULE_VALUE_36);
		ruleList.add(lengthRule);
		CommonRule maxRule = new CommonRule();
		maxRule.setKey("lengthMax");
		maxRule.setValue(BizRelationConstant.RULE_VALUE_36);
		ruleList.add(maxRule);
		// English label first, then the zh_CN label marked as main. The same list is reused as
		// both name and attribute description.
		ArrayList<CommonLanguage> objectInstancePId = new ArrayList<CommonLanguage>();
		objectInstancePId.add(getCommonLanguage("en", OBJECT_INSTANCE_PID_EN, false));
		objectInstancePId.add(getCommonLanguage("zh_CN", OBJECT_INSTANCE_PID_ZH_CN, true));
		ArrayList<CommonLanguage> objectPId = new ArrayList<CommonLanguage>();
		objectPId.add(getCommonLanguage("en", OBJECT_PID_EN, false));
		objectPId.add(getCommonLanguage("zh_CN", OBJECT_PID_ZH_CN, true));
		// The same objectPId list is passed for both nameDesc and attrDesc. Both attributes also
		// receive the same ruleList instance, so changing that list or a rule in it changes both
		// attributes.
		attrs.add(getCommonAttr(OBJECT_PID, "String", objectPId, objectPId, ruleList));
		// Added second, so the list order is objectPId, then pId.
		attrs.add(getCommonAttr(OBJECT_INSTANCE_PID, "String", objectInstancePId, objectInstancePId, ruleList));
		result.setDefaultAttrs(attrs);
		return result;
	}

	/**
	 * 获取CommonAttr
	 * @param name
	 * @param dataType
	 * @param nameDesc
	 * @param attrDesc
	 * @param rules
	 * @return
	 */
	private CommonAttr getCommonAttr(String name, String dataType, ArrayList<CommonLanguage> nameDesc, ArrayList<CommonLanguage> attrDesc, ArrayList<CommonRule> rules) {
		// Fills a new CommonAttr from the arguments and adds the fixed scope, edit and extend
		// settings.
		CommonAttr ca = new CommonAttr();
		ca.setName(name);
		ca.setDataType(dataType); //数据类型，字符串
		ca.setNameDesc(nameDesc);
		ca.setAttrDesc(attrDesc);
		ca.setRules(rules);
		ca.setScope(BizCommonConstant.SCOPE_PUBLIC);//作用域：公开
		// Both flags are fixed at 0 for every attribute built here.
		ca.setAllowEdit(0);
		ca.setIsExtend(0);
		return ca;
	}

	/**
	 * 获取CommonLanguage
	 * @param key
	 * @param value
	 * @return
	 */
	public CommonLanguage getCommonLanguage(String key, String value, boolean falg) {
		// Builds one language entry from a locale key and its label text.
		CommonLanguage cl = new CommonLanguage();
		cl.setKey(key);
		cl.setValue(value);
		// setMain is called only for true. For false the main property keeps whatever value
		// CommonLanguage gives it by default.
		if (falg) {
			cl.setMain(falg);
		}
		return cl;
	}
}
