/*
 * Reads an object's stored XML definition and returns its attribute entries as CommonAttr objects.
 * The request is copied into the input of "CommonObjectAttrSQL01". XmlUtil extracts the "//attrs"
 * fragment from the row's objectXml, the <ml> and </ml> tags are removed, and the rest is
 * converted into a list. A missing row or blank XML only logs a localized warning and yields an
 * empty list, not an exception.
 */
package com.ixdezo.pai.core.blogic.java.commonAttr;

import com.ixdezo.pai.core.blogic.dto.commonAttr.CommonObjectAttrReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonAttr.CommonObjectAttrRespM01;
import com.ixdezo.pai.core.common.util.I18nUtil;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonAttr.CommonObjectAttrSQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonAttr.CommonObjectAttrSQL01OM01;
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
 * 查询主对象属性并返回属性集合
 *
 */
@Service("CommonObjectAttrBLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonObjectAttrBLogic implements BizLogic<CommonObjectAttrReqtM01, CommonObjectAttrRespM01> {

    /** 日志记录器 */
    private final Logger log = LoggerFactory.getLogger(CommonObjectAttrBLogic.class);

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
    public CommonObjectAttrRespM01 execute(CommonObjectAttrReqtM01 params) throws Exception {
        CommonObjectAttrRespM01 result = new CommonObjectAttrRespM01();

        /** 查询SQL入参实例对象 */
        CommonObjectAttrSQL01IM01 sqlIn = new CommonObjectAttrSQL01IM01();
        // Pre-set empty so the response list is non-null when the lookup path only logs a warning.
        ArrayList<CommonAttr> commonAttrList = new ArrayList<>();

        // 将页面入参数据拷贝到SQL入参
        BeanCopierEx.copy(params, sqlIn);
        // 根据主键ID查询对象
        CommonObjectAttrSQL01OM01 commonObjectAttrSQL01OM01 = queryDAO.executeForObject("CommonObjectAttrSQL01", sqlIn, CommonObjectAttrSQL01OM01.class);
        // No row, and XML that is empty or only whitespace, both take the warning path, with the
        // requested object id filled into message "CommonObjectAttrMsg01".
        if(commonObjectAttrSQL01OM01 == null || StringUtils.isBlank(commonObjectAttrSQL01OM01.getObjectXml())){
            // 通过错误消息码,生成错误消息
            log.warn(I18nUtil.getMessage("CommonObjectAttrMsg01", params.getObjectId()));
        } else{
            String xmlStr = xmlUtil.getXmlByXPath(commonObjectAttrSQL01OM01.getObjectXml(), "//attrs");
            // String.replace removes every exact "<ml>" and "</ml>" occurrence before conversion;
            // a tag written differently, such as with attributes, is left in place.
            xmlStr = xmlStr.replace("<ml>","").replace("</ml>","");
            // Replaces the empty default with the parsed list.
            commonAttrList = xmlUtil.getGenericObjectByXml(xmlStr, CommonAttr.class);
        }
        // The response receives either the parsed list or the empty default, never null.
        result.setAttrs(commonAttrList);
        return result;
    }
}
