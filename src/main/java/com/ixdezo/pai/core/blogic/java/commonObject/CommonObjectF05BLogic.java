/*
 * Returns the full definition of one named attribute of a stored object. It loads the object's XML
 * by objectId and attribute name, cuts out the attr element with that name using XPath, and maps
 * it to a CommonAttr. It also reads the object's version from the same XML. If a row is found and
 * the name has no double quote, it adds a message with the attribute name, version and data type.
 */
package com.ixdezo.pai.core.blogic.java.commonObject;

import com.ixdezo.pai.core.blogic.dto.commonObject.CommonObjectF05ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObject.CommonObjectF05RespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonObject.CommonObjectF05SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonObject.CommonObjectF05SQL01OM01;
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
 * <p>
 * 根据对象ID和属性名取得详细属性信息的Blogic
 * </p>
 *
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class CommonObjectF05BLogic
        implements BizLogic<CommonObjectF05ReqtM01, CommonObjectF05RespM01> {

    /**
     * The logger is declared here, but no call in this class writes to it.
     */
    private final Logger log = LoggerFactory
            .getLogger(CommonObjectF05BLogic.class);

    /**
     * DAO
     */
    @Autowired
    private QueryDAO queryDAO;

    /**
     * Handles all the XML work here: extracting by XPath, reading text and mapping XML to an
     * object.
     */
    @Autowired
    private XmlUtil xmlUtil;

    /**
     * If nothing is found, or the name cannot be used, the result has no attribute and no message.
     */
    @Override
    public CommonObjectF05RespM01 execute(CommonObjectF05ReqtM01 params)
            throws Exception {
        // The empty response is created first so that both early returns can hand it back as is.
        CommonObjectF05RespM01 result = new CommonObjectF05RespM01();

        // Both the attribute name and the objectId go to the query, so the row is looked up for
        // this pair.
        CommonObjectF05SQL01IM01 commonObjectF05SQL01IM01 = new CommonObjectF05SQL01IM01();
        commonObjectF05SQL01IM01.setAttrName(params.getAttrName());
        commonObjectF05SQL01IM01.setObjectId(params.getObjectId());
        CommonObjectF05SQL01OM01 commonObjectF05SQL01OM01 = queryDAO
                .executeForObject("CommonObjectF05SQL01",
                        commonObjectF05SQL01IM01,
                        CommonObjectF05SQL01OM01.class);
        // A missing object returns silently, with no system message.
        if (commonObjectF05SQL01OM01 == null) {
            return result;
        }

        // 属性名含双引号时无法安全拼入XPath
        if (StringUtils.contains(params.getAttrName(), "\"")) {
            // Returns before any XPath is built, so a name such as a"b never reaches the XML
            // utilities.
            return result;
        }

        // The name is placed inside double quotes in the XPath; for example, "price" gives
        // //attr[@name="price"].
        String xmlStr = xmlUtil.getXmlByXPath(
                commonObjectF05SQL01OM01.getObjectXml(),
                "//attr[@name=\"" + params.getAttrName() + "\"]");
        // Removes any <ml> and </ml> tags from the string so that only the attr markup is mapped
        // to CommonAttr.
        xmlStr = xmlStr.replace("<ml>", "").replace("</ml>", "");
        // The mapped attribute also supplies the data type used in the message below.
        CommonAttr commonAttr = xmlUtil.getObjectByXml(xmlStr,
                CommonAttr.class);
        // The version comes from the first ver node found anywhere in the same object XML.
        String ver = xmlUtil.getTextByXPath(
                commonObjectF05SQL01OM01.getObjectXml(), "//ver");

        // The message takes the attribute name, the version and the data type, in that order.
        Pub.addSystemMessage(
                new I18nMessage("CommonObjectMSG29",
                        new Object[] { params.getAttrName(), ver,
                                commonAttr.getDataType(), }),
                result);
        // The attribute is set after the message, so a full result carries both.
        result.setCommonAttr(commonAttr);
        return result;
    }
}
