/*
 * Builds the default attribute list for a relation without touching the database. Two required
 * String attributes for the object A and object B keys always come first; each is limited to 36
 * characters and labelled in English and Chinese. When both ends are the same object and the
 * mapping type is 1:1 or 1:N, three more attributes follow: idPath and level, both flagged ignore,
 * and a Decimal orderIndex. The helper methods assemble the CommonAttr, CommonLanguage and
 * CommonRule values used here.
 */
package com.ixdezo.pai.core.blogic.java.commonRelation;

import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRelationF07ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRelationF07RespM01;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.util.BizCommonConstant;
import com.ixdezo.pai.core.util.BizRelationConstant;
import com.ixdezo.pai.core.vo.CommonAttr;
import com.ixdezo.pai.core.vo.CommonLanguage;
import com.ixdezo.pai.core.vo.CommonRule;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 关系的默认属性
 */
@Service("CommonRelationF07BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonRelationF07BLogic
		implements
			BizLogic<CommonRelationF07ReqtM01, CommonRelationF07RespM01> {
	private static final Logger log = LoggerFactory.getLogger(CommonRelationF07BLogic.class);

	/**
	 * English and Chinese label texts for the default attributes. Each pair feeds one
	 * CommonLanguage list, in which the Chinese entry is marked main.
	 */
	private static String OBJECT_A_EN = "object A primaryId";
	private static String OBJECT_A_ZH_CN = "对象A的主键Id";
	private static String OBJECT_B_EN = "object B primaryId";
	private static String OBJECT_B_ZH_CN = "对象B的主键Id";
	private static String IDPATH_EN = "idPath";
	private static String IDPATH_ZH_CN = "全路径";
	private static String LEVEL_EN = "level";
	private static String LEVEL_ZH_CN = "等级";
	private static String ORDER_INDEX_EN = "orderIndex";
	private static String ORDER_INDEX_ZH_CN = "排序字段";


	@Override
	public CommonRelationF07RespM01 execute( CommonRelationF07ReqtM01 params ) throws Exception {
		CommonRelationF07RespM01 result = new CommonRelationF07RespM01();
		// 返回的公共属性列表
		ArrayList<CommonAttr> attrs=new ArrayList<>();
		// 属性的校验
		ArrayList<CommonRule> createRuleList = new ArrayList<>();
		// A single rule list is shared by the A and B attributes, so any change to it applies to
		// both.
		createRuleList.add(getCommonRule("required",null));
		createRuleList.add(getCommonRule("length", BizRelationConstant.RULE_VALUE_36));
		createRuleList.add(getCommonRule("lengthMax",BizRelationConstant.RULE_VALUE_36));
		//对象A 属性
		ArrayList<CommonLanguage> nameDescA=new ArrayList<>();
		nameDescA.add(getCommonLanguage("en",OBJECT_A_EN,false));
		nameDescA.add(getCommonLanguage("zh_CN",OBJECT_A_ZH_CN,true));
		//对象B 属性
		ArrayList<CommonLanguage> nameDescB=new ArrayList<>();
		nameDescB.add(getCommonLanguage("en",OBJECT_B_EN,false));
		nameDescB.add(getCommonLanguage("zh_CN",OBJECT_B_ZH_CN,true));
		// 固定的默认属性，对象A，对象B，是对象关系实例的基本属性，属性值必须有必填，字符长度36，最大为36
		attrs.add(getCommonAttr(BizRelationConstant.AID,"String",nameDescA,nameDescA,createRuleList));
		attrs.add(getCommonAttr(BizRelationConstant.BID,"String",nameDescB,nameDescB,createRuleList));
		// 自关联且映射类型为1:1或1:N时，追加全路径（idPath）、级别（level）、排序字段（orderIndex）属性
		if(StringUtils.equals(params.getObjectA().getId(),params.getObjectB().getId())){
			// Any other mapping type, or none, gets only the two key attributes, even for a
			// self-relation.
			if("1:1".equals(params.getMappingType())||"1:N".equals(params.getMappingType())){
				// 属性的名称
				ArrayList<CommonLanguage> idPathDesc = new ArrayList<>();
				idPathDesc.add(getCommonLanguage("en",IDPATH_EN,false));
				idPathDesc.add(getCommonLanguage("zh_CN",IDPATH_ZH_CN,true));
				// 属性的校验
				ArrayList<CommonRule> commonRules = new ArrayList<>();
				commonRules.add(getCommonRule("length", BizRelationConstant.RULE_VALUE_4000));
				CommonAttr idPathAttr = getCommonAttr(BizRelationConstant.IDPATH,"String",idPathDesc,idPathDesc,commonRules);
				idPathAttr.setIgnore(true);
				attrs.add(idPathAttr);
				//level 公共属性
				ArrayList<CommonLanguage> levelDesc = new ArrayList<>();
				levelDesc.add(getCommonLanguage("en",LEVEL_EN,false));
				levelDesc.add(getCommonLanguage("zh_CN",LEVEL_ZH_CN,true));
				// Level is given null rather than an empty rule list, so it carries no rules at
				// all.
				CommonAttr levelAttr = getCommonAttr(BizRelationConstant.LEVEL,"Integer",levelDesc,levelDesc,null);
				levelAttr.setIgnore(true);
				attrs.add(levelAttr);
				//	排序字段
				ArrayList<CommonLanguage> orderIndexDesc = new ArrayList<>();
				orderIndexDesc.add(getCommonLanguage("en",ORDER_INDEX_EN,false));
				orderIndexDesc.add(getCommonLanguage("zh_CN",ORDER_INDEX_ZH_CN,true));
				ArrayList<CommonRule> orderIndexRuleList=new ArrayList<>();
				// The digits rule stores intNum 10 and digitNum 4 instead of a string value, so it
				// is built directly rather than through getCommonRule.
				CommonRule digitsCommonRule = new CommonRule();
				digitsCommonRule.setKey("digits");
				digitsCommonRule.setIntNum(10);
				digitsCommonRule.setDigitNum(4);
				orderIndexRuleList.add(digitsCommonRule);
				CommonAttr orderIndexAttr = getCommonAttr(BizRelationConstant.ORDERINDEX,"Decimal",orderIndexDesc,orderIndexDesc,orderIndexRuleList);
				// Unlike idPath and level, orderIndex is not flagged ignore.
				attrs.add(orderIndexAttr);
			}
		}
		result.setDefaultAttrs(attrs);
		return result;
	}

	/**
	 * Every attribute built here has public scope, allowEdit 0 and isExtend 0, whatever the caller
	 * passes. Callers choose only the name, type, labels and rules.
	 */
	public CommonAttr getCommonAttr(String name,String dataType,ArrayList<CommonLanguage> nameDesc,ArrayList<CommonLanguage> attrDesc,ArrayList<CommonRule> rules){
		CommonAttr ca = new CommonAttr();
		ca.setName(name);
		ca.setDataType(dataType);
		ca.setNameDesc(nameDesc);
		ca.setAttrDesc(attrDesc);
		ca.setRules(rules);
		//默认属性为公共作用域
		ca.setScope(BizCommonConstant.SCOPE_PUBLIC);
		// 默认属性不能编辑
		ca.setAllowEdit(0);
		//默认属性为非扩展属性
		ca.setIsExtend(0);
		return ca;
	}

	public CommonLanguage getCommonLanguage(String key,String value,boolean falg){
		CommonLanguage cl = new CommonLanguage();
		cl.setKey(key);
		cl.setValue(value);
		// setMain is called only for a true flag. Entries built with false keep whatever main
		// value a new CommonLanguage holds.
		if(falg){
			cl.setMain(falg);
		}
		return cl;
	}

	/**
	 * The value may be null, as it is for the required rule.
	 */
	public CommonRule getCommonRule(String key,String value){
		CommonRule cr=new CommonRule();
		cr.setKey(key);
		cr.setValue(value);
		return cr;
	}
}
