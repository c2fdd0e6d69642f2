/*
 * Reads a relation's stored XML definition and returns its attribute entries as CommonAttr
 * objects. The request is copied into the input of "CommonRelationAttrSQL01". XmlUtil extracts the
 * "//attrs" fragment from the row's relationXml, the <ml> and </ml> tags are removed, and the rest
 * is converted into a list. A missing row or blank XML only logs a localized warning with the
 * relation id and yields an empty list.
 */
package com.ixdezo.pai.core.blogic.java.commonAttr;

import com.ixdezo.pai.core.blogic.dto.commonAttr.CommonRelationAttrReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonAttr.CommonRelationAttrRespM01;
import com.ixdezo.pai.core.common.util.I18nUtil;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonAttr.CommonRelationAttrSQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonAttr.CommonRelationAttrSQL01OM01;
import com.ixdezo.pai.core.util.XmlUtil;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.vo.CommonAttr;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 查询关系属性并返回属性集合
 *
 */
@Service("CommonRelationAttrBLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonRelationAttrBLogic implements BizLogic<CommonRelationAttrReqtM01, CommonRelationAttrRespM01> {

    /** 日志记录器 */
    private final Logger log = LoggerFactory.getLogger(CommonRelationAttrBLogic.class);

    /** 数据库查询 */
    @Autowired
    private QueryDAO queryDAO;

    /**
     * XmlUtil performs both the XPath extraction and the XML-to-object conversion used below.
     */
    @Autowired
    private XmlUtil xmlUtil;
    /**
     * 业务处理
     *
     * @param params 页面请求参数类
     * @return 返回页面返回参数类
     * @throws Exception 异常信息
     */
    @Override
    public CommonRelationAttrRespM01 execute(CommonRelationAttrReqtM01 params) throws Exception {
        CommonRelationAttrRespM01 result = new CommonRelationAttrRespM01();

        /** 查询SQL入参实例对象 */
        CommonRelationAttrSQL01IM01 sqlIn = new CommonRelationAttrSQL01IM01();
        // Pre-set empty so the response list is non-null when the lookup only logs a warning.
        ArrayList<CommonAttr> commonAttrList = new ArrayList<>();

        // 将页面入参数据拷贝到SQL入参
        BeanCopierEx.copy(params, sqlIn);
        // 根据主键ID查询关系
        CommonRelationAttrSQL01OM01 commonRelationAttrSQL01OM01 = queryDAO.executeForObject("CommonRelationAttrSQL01", sqlIn, CommonRelationAttrSQL01OM01.class);
        // No row, and relationXml that is empty or only whitespace, both take the warning path,
        // with the requested relation id filled into message "CommonRelationAttrMsg01".
        if(commonRelationAttrSQL01OM01 == null || StringUtils.isBlank(commonRelationAttrSQL01OM01.getRelationXml())){
            // 通过错误消息码,生成错误消息
            log.warn(I18nUtil.getMessage("CommonRelationAttrMsg01", params.getRelationId()));
        } else{
            // Only the content selected by "//attrs" is kept; the rest of the relation XML is not
            // read.
            String xmlStr = xmlUtil.getXmlByXPath(commonRelationAttrSQL01OM01.getRelationXml(), "//attrs");
            // Every exact "<ml>" and "</ml>" occurrence is removed; tags written any other way
            // stay in the string passed to conversion.
            xmlStr = xmlStr.replace("<ml>","").replace("</ml>","");
            // Replaces the empty default with the parsed list.
            commonAttrList = xmlUtil.getGenericObjectByXml(xmlStr, CommonAttr.class);
        }
        // The response receives either the parsed list or the empty default, never null.
        result.setAttrs(commonAttrList);
        return result;
    }
}
