/*
 * Returns the attribute lists of several objects in one call, keyed by object name.
 * "CommonObjectMasterDetailAttrSQL01" returns one row per object. For each row, XmlUtil pulls the
 * "//attrs" fragment from its objectXml, the <ml> tags are stripped, and the rest is converted
 * into CommonAttr objects. A null or empty result list yields an empty map.
 */
package com.ixdezo.pai.core.blogic.java.commonAttr;

import com.ixdezo.pai.core.blogic.dto.commonAttr.CommonObjectMasterDetailAttrReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonAttr.CommonObjectMasterDetailAttrRespM01;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonAttr.CommonObjectMasterDetailAttrSQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonAttr.CommonObjectMasterDetailAttrSQL01OM01;
import com.ixdezo.pai.core.util.XmlUtil;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.vo.CommonAttr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 *  查询主对象和子对象属性XML  解析成实体 并返回 用map封装
 *
 */
@Service("CommonObjectMasterDetailAttrBLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonObjectMasterDetailAttrBLogic implements BizLogic<CommonObjectMasterDetailAttrReqtM01, CommonObjectMasterDetailAttrRespM01> {

    /** 日志记录器 */
    private final Logger log = LoggerFactory.getLogger(CommonObjectMasterDetailAttrBLogic.class);

    /** 数据库查询 */
    @Autowired
    private QueryDAO queryDAO;

    /**
     * XmlUtil is shared by every loop pass for both XPath extraction and object conversion.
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
    public CommonObjectMasterDetailAttrRespM01 execute(CommonObjectMasterDetailAttrReqtM01 params) throws Exception {
        CommonObjectMasterDetailAttrRespM01 result = new CommonObjectMasterDetailAttrRespM01();

        /** 查询SQL入参实例对象 */
        CommonObjectMasterDetailAttrSQL01IM01 sqlIn = new CommonObjectMasterDetailAttrSQL01IM01();

        // 将页面入参数据拷贝到SQL入参
        BeanCopierEx.copy(params, sqlIn);
        // 根据主键ID查询对象
        List<CommonObjectMasterDetailAttrSQL01OM01> commonObjectMasterDetailAttrSQL01OM01List = queryDAO.executeForObjectList("CommonObjectMasterDetailAttrSQL01", sqlIn);

        // A HashMap does not keep the query's row order, so the response map's iteration order is
        // unrelated to the SQL ordering.
        Map<String,  ArrayList<CommonAttr>> attrs = new HashMap<>();
        // Both a null list and an empty list skip the loop and leave the map empty.
        if(commonObjectMasterDetailAttrSQL01OM01List != null && commonObjectMasterDetailAttrSQL01OM01List.size() > 0){
            for(CommonObjectMasterDetailAttrSQL01OM01 commonObjectMasterDetailAttrSQL01OM01 : commonObjectMasterDetailAttrSQL01OM01List){
                //objectName作为key
                String name = commonObjectMasterDetailAttrSQL01OM01.getObjectName();
                //解析成objext里面是属性attirbut，取objext只要attirbut
                String xmlStr = xmlUtil.getXmlByXPath(commonObjectMasterDetailAttrSQL01OM01.getObjectXml(), "//attrs");
                // Removes every exact "<ml>" and "</ml>" occurrence, as in the single-object
                // lookup, before conversion.
                xmlStr = xmlStr.replace("<ml>","").replace("</ml>","");
                ArrayList<CommonAttr> commonAttrList = xmlUtil.getGenericObjectByXml(xmlStr, CommonAttr.class);
                // Rows sharing an object name overwrite each other: with two rows named "order",
                // only the list from the later row remains.
                attrs.put(name,commonAttrList);
            }
        }
        // The map is set even when empty, so callers always receive a non-null attrs value.
        result.setAttrs(attrs);
        return result;
    }
}
