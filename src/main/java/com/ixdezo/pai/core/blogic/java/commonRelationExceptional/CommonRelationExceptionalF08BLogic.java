/*
 * Builds the fixed set of default attributes for a relation: three String attributes keyed by the
 * AID, BID and RELATIONID constants, each with English and Simplified Chinese descriptions and one
 * length rule. execute assembles the description and rule lists, then calls getCommonAttr for each
 * attribute, which also sets a public scope and an allowEdit of 0. getCommonLanguage and
 * getCommonRule are small builders for the list entries. The finished attributes go into the
 * response as its default attribute list.
 */
package com.ixdezo.pai.core.blogic.java.commonRelationExceptional;

import com.ixdezo.pai.core.blogic.dto.commonRelationExceptional.CommonRelationExceptionalF08ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonRelationExceptional.CommonRelationExceptionalF08RespM01;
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

@Service("CommonRelationExceptionalF08BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonRelationExceptionalF08BLogic implements BizLogic<CommonRelationExceptionalF08ReqtM01, CommonRelationExceptionalF08RespM01> {

    private static final Logger log = LoggerFactory.getLogger(CommonRelationExceptionalF08BLogic.class);

    /**
     * Label texts for the three attributes, read only by execute; each English/Chinese pair
     * becomes one two-entry description list.
     */
    private static String OBJECT_A_EN = "object A primaryId";
    private static String OBJECT_A_ZH_CN = "对象A的主键Id";
    private static String OBJECT_B_EN = "object B primaryId";
    private static String OBJECT_B_ZH_CN = "对象B的主键Id";
    private static String RELATION_ID_EN = "relation primaryId";
    private static String RELATION_ID_ZH_CN = "关系的主键Id";


    @Override
    public CommonRelationExceptionalF08RespM01 execute(CommonRelationExceptionalF08ReqtM01 params) throws Exception {

        CommonRelationExceptionalF08RespM01 result = new CommonRelationExceptionalF08RespM01();
        // 用于记录关系属性
        ArrayList<CommonAttr> attrs = new ArrayList<CommonAttr>();
        // 创建规则列表
        ArrayList<CommonRule> createRuleList = new ArrayList<CommonRule>();
        // The same rule list instance is passed to all three attributes below; it holds one length
        // rule whose value comes from BizRelationConstant.
        createRuleList.add(this.getCommonRule("length", BizRelationConstant.RULE_VALUE_36));

        // 属性的描述
        ArrayList<CommonLanguage> nameDescA = new ArrayList<CommonLanguage>();
        nameDescA.add(this.getCommonLanguage("en", OBJECT_A_EN, false));
        // Only the zh_CN entry gets true, so it is the one marked main; the en entry leaves main
        // at CommonLanguage's own default.
        nameDescA.add(this.getCommonLanguage("zh_CN", OBJECT_A_ZH_CN, true));

        ArrayList<CommonLanguage> nameDescB = new ArrayList<CommonLanguage>();
        nameDescB.add(this.getCommonLanguage("en", OBJECT_B_EN, false));
        nameDescB.add(this.getCommonLanguage("zh_CN", OBJECT_B_ZH_CN, true));

        ArrayList<CommonLanguage> nameDescRelationId = new ArrayList<CommonLanguage>();
        nameDescRelationId.add(this.getCommonLanguage("en", RELATION_ID_EN, false));
        nameDescRelationId.add(this.getCommonLanguage("zh_CN", RELATION_ID_ZH_CN, true));

        // 添加普通关系首属性 aId
        CommonAttr objectAIdAttr = this.getCommonAttr(BizRelationConstant.AID, "String", nameDescA, nameDescA, createRuleList);
        // Each description list is passed as both the name description and the attribute
        // description. The ignore flag is set here because getCommonAttr never sets it.
        objectAIdAttr.setIgnore(true);
        attrs.add(objectAIdAttr);
        // 添加普通关系二属性 bId
        CommonAttr objectBIdAttr = this.getCommonAttr(BizRelationConstant.BID, "String", nameDescB, nameDescB, createRuleList);
        objectBIdAttr.setIgnore(true);
        attrs.add(objectBIdAttr);

        // 添加普通关系三属性 relationId
        CommonAttr relationIdAttr = this.getCommonAttr(BizRelationConstant.RELATIONID, "String", nameDescRelationId, nameDescRelationId, createRuleList);
        relationIdAttr.setIgnore(true);
        attrs.add(relationIdAttr);

        // The list order is aId, bId, relationId, matching the order of the add calls above.
        result.setDefaultAttrs(attrs);
        return result;
    }

    /**
     * 设置公共属性部分
     * 设置：名称、类型、名称描述、属性描述、规则，并设为公有且不可编辑
     */
    public CommonAttr getCommonAttr(String name, String dataType, ArrayList<CommonLanguage> nameDesc, ArrayList<CommonLanguage> attrDesc,
                                    ArrayList<CommonRule> rules) {

        CommonAttr ca = new CommonAttr();
        ca.setName(name);
        ca.setDataType(dataType);
        ca.setNameDesc(nameDesc);
        ca.setAttrDesc(attrDesc);
        ca.setRules(rules);
        // 设置属性为公有属性
        ca.setScope(BizCommonConstant.SCOPE_PUBLIC);
        // Together with the public scope above, this is the step the Javadoc describes as making
        // the attribute non-editable.
        ca.setAllowEdit(0);
        return ca;
    }

    /**
     * 生成一条多语言描述，falg为true时标记为主语言
     */
    public CommonLanguage getCommonLanguage(String key, String value, boolean falg) {

        CommonLanguage cl = new CommonLanguage();
        cl.setKey(key);
        cl.setValue(value);
        // setMain runs only for a true flag, so passing false does not overwrite any default value
        // main already has.
        if (falg) {
            cl.setMain(falg);
        }
        return cl;
    }

    public CommonRule getCommonRule(String key, String value) {

        // Pairs a rule key with its value without checking either; execute uses it once, for its
        // length rule.
        CommonRule cr = new CommonRule();
        cr.setKey(key);
        cr.setValue(value);
        return cr;
    }
}
