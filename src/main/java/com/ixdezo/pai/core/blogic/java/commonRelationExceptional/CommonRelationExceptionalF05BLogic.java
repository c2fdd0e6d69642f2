/*
 * Finds the metadata of one named attribute for a relation-exceptional record, preferring the
 * record's own XML and falling back to the XML of the relation it belongs to. execute chains up to
 * three queries: the exceptional XML by attribute name and record id, then the record's relation
 * id, then the relation XML by that id and attribute name. Whichever XML is found goes to getAttr,
 * which picks the attr element by name, binds it to CommonAttr, reads the version and adds a
 * system message naming the source. When every lookup comes up empty the response is returned with
 * no attribute and no message.
 */
package com.ixdezo.pai.core.blogic.java.commonRelationExceptional;

import com.ixdezo.pai.core.blogic.dto.commonRelationExceptional.CommonRelationExceptionalF05ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonRelationExceptional.CommonRelationExceptionalF05RespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonRelation.CommonRelationF05SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonRelation.CommonRelationF05SQL01OM01;
import com.ixdezo.pai.core.sql.dto.commonRelationExceptional.CommonRelationExceptionalF05SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonRelationExceptional.CommonRelationExceptionalF05SQL01OM01;
import com.ixdezo.pai.core.sql.dto.commonRelationExceptional.CommonRelationExceptionalF05SQL02IM01;
import com.ixdezo.pai.core.sql.dto.commonRelationExceptional.CommonRelationExceptionalF05SQL02OM01;
import com.ixdezo.pai.core.util.XmlUtil;
import com.ixdezo.pai.core.utils.Pub;
import com.ixdezo.pai.core.vo.CommonAttr;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Function：根据关系异常数据Id或者属性名称获取属性Meta数据信息<br>
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class CommonRelationExceptionalF05BLogic
        implements BizLogic<CommonRelationExceptionalF05ReqtM01, CommonRelationExceptionalF05RespM01> {
    private static final Logger log = LoggerFactory.getLogger(CommonRelationExceptionalF05BLogic.class);

    @Autowired
    private QueryDAO queryDAO;

    @Autowired
    private XmlUtil xmlUtil;

    @Override
    public CommonRelationExceptionalF05RespM01 execute(CommonRelationExceptionalF05ReqtM01 params) throws Exception
    {
        CommonRelationExceptionalF05RespM01 result = new CommonRelationExceptionalF05RespM01();
        CommonRelationExceptionalF05SQL01IM01 commonRelationExceptionalF05SQL01IM01 = new CommonRelationExceptionalF05SQL01IM01();
        commonRelationExceptionalF05SQL01IM01.setAttrName(params.getAttrName());
        commonRelationExceptionalF05SQL01IM01.setRelationExceptionalId(params.getRelationExceptionalId());
        CommonRelationExceptionalF05SQL01OM01 commonRelationExceptionalF05SQL01OM01 = queryDAO
                .executeForObject("CommonRelationExceptionalF05SQL01", commonRelationExceptionalF05SQL01IM01,
                        CommonRelationExceptionalF05SQL01OM01.class);
        // 如果根据属性名称和关系异常数据Id没有查找到关系异常的属性信息
        if (commonRelationExceptionalF05SQL01OM01 == null) {
            // Fallback path: only the record id is sent to SQL02, and a relation id found there is
            // paired with the original attribute name for the relation-level query.
            CommonRelationExceptionalF05SQL02IM01 commonRelationExceptionalF05SQL02IM01 = new CommonRelationExceptionalF05SQL02IM01();
            commonRelationExceptionalF05SQL02IM01.setRelationExceptionalId(params.getRelationExceptionalId());
            // 根据关系异常数据Id查找关系Id
            CommonRelationExceptionalF05SQL02OM01 commonRelationExceptionalF05SQL02OM01 = queryDAO
                    .executeForObject("CommonRelationExceptionalF05SQL02", commonRelationExceptionalF05SQL02IM01,
                            CommonRelationExceptionalF05SQL02OM01.class);
            // 查找到关系Id
            if (commonRelationExceptionalF05SQL02OM01 != null
                    && StringUtils.isNotEmpty(commonRelationExceptionalF05SQL02OM01.getRelationId())) {
                // isNotEmpty lets a whitespace-only relation id through; only null or "" ends the
                // lookup with an empty response.
                CommonRelationF05SQL01IM01 commonRelationF05SQL01IM01 = new CommonRelationF05SQL01IM01();
                commonRelationF05SQL01IM01.setAttrName(params.getAttrName());
                commonRelationF05SQL01IM01.setRelationId(commonRelationExceptionalF05SQL02OM01.getRelationId());
                CommonRelationF05SQL01OM01 commonRelationF05SQL01OM01 = queryDAO
                        .executeForObject("CommonRelationF05SQL01", commonRelationF05SQL01IM01,
                                CommonRelationF05SQL01OM01.class);
                // 根据关系Id和属性名称没有查找到任何属性信息
                if (commonRelationF05SQL01OM01 == null) {
                    return result;
                } else {
                    // Message CommonRelationExceptionalMSG04 marks metadata taken from the
                    // relation XML, while MSG03 below marks metadata taken from the exceptional
                    // XML.
                    return getAttr("CommonRelationExceptionalMSG04", result,
                            commonRelationF05SQL01OM01.getRelationXml(), params.getAttrName());
                }
            } else {
                return result;
            }
        } else {
            // 返回关系异常xml和对应的关系异常属性名称
            return getAttr("CommonRelationExceptionalMSG03", result,
                    commonRelationExceptionalF05SQL01OM01.getRelationExceptionalXml(), params.getAttrName());
        }
    }

    /**
     * Shared by both successful paths, which differ only in messageNum. The attr element is
     * selected with an XPath built from xpathLiteral so any quote in attrName stays inside the
     * literal; the <ml> tags are removed before binding, and the message arguments are the
     * attribute name, the text found at //ver and the bound data type.
     */
    public CommonRelationExceptionalF05RespM01 getAttr(String messageNum,
                                                       CommonRelationExceptionalF05RespM01 result,
                                                       String xml,
                                                       String attrName) throws Exception
    {
        String xmlStr = xmlUtil.getXmlByXPath(xml, "//attr[@name=" + xpathLiteral(attrName) + "]");
        xmlStr = xmlStr.replace("<ml>", "").replace("</ml>", "");
        CommonAttr commonAttr = xmlUtil.getObjectByXml(xmlStr, CommonAttr.class);
        String ver = xmlUtil.getTextByXPath(xml, "//ver");
        Pub.addSystemMessage(new I18nMessage(messageNum, new Object[] {attrName, ver, commonAttr.getDataType()}),
                result);
        result.setCommonAttr(commonAttr);
        return result;
    }

    /**
     * Performs the same steps as getAttr with the message fixed to CommonRelationExceptionalMSG04,
     * so it matches getAttr("CommonRelationExceptionalMSG04", result, xml, attrName).
     */
    public CommonRelationExceptionalF05RespM01 getAttrRelation(CommonRelationExceptionalF05RespM01 result,
                                                               String xml,
                                                               String attrName) throws Exception
    {
        String xmlStr = xmlUtil.getXmlByXPath(xml, "//attr[@name=" + xpathLiteral(attrName) + "]");
        xmlStr = xmlStr.replace("<ml>", "").replace("</ml>", "");
        CommonAttr commonAttr = xmlUtil.getObjectByXml(xmlStr, CommonAttr.class);
        String ver = xmlUtil.getTextByXPath(xml, "//ver");
        Pub.addSystemMessage(
                new I18nMessage("CommonRelationExceptionalMSG04", new Object[] {attrName, ver, commonAttr.getDataType()}),
                result);
        result.setCommonAttr(commonAttr);
        return result;
    }

    // 将属性名称转换为XPath字符串字面量，防止引号破坏表达式
    private static String xpathLiteral(String value)
    {
        // String.valueOf turns a null name into the text "null", so the XPath then looks for an
        // attribute named null instead of failing here.
        String text = String.valueOf(value);
        // XPath 1.0 literals have no escape character, so a name without double quotes is wrapped
        // in them, and otherwise a name without single quotes is wrapped in single quotes.
        if (!text.contains("\"")) {
            return "\"" + text + "\"";
        }
        if (!text.contains("'")) {
            return "'" + text + "'";
        }
        // A name with both kinds is split at each double quote and rejoined with concat: a"b'c
        // becomes concat("a", '"', "b'c").
        return "concat(\"" + text.replace("\"", "\", '\"', \"") + "\")";
    }

}
