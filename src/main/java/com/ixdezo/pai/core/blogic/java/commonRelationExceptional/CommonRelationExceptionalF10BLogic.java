/*
 * Loads a single relation exceptional definition by running CommonRelationExceptionalF10SQL01 with
 * the request's fields copied in. It then removes the <ml> and </ml> tags from the row's XML
 * column and parses what remains into the response, the same unwrapping the paged list query uses.
 */
package com.ixdezo.pai.core.blogic.java.commonRelationExceptional;

import com.ixdezo.pai.core.blogic.dto.commonRelationExceptional.CommonRelationExceptionalF10ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonRelationExceptional.CommonRelationExceptionalF10RespM01;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonRelationExceptional.CommonRelationExceptionalF10SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonRelationExceptional.CommonRelationExceptionalF10SQL01OM01;
import com.ixdezo.pai.core.util.XmlUtil;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("CommonRelationExceptionalF10BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonRelationExceptionalF10BLogic implements BizLogic<CommonRelationExceptionalF10ReqtM01, CommonRelationExceptionalF10RespM01> {

    private static final Logger log = LoggerFactory.getLogger(CommonRelationExceptionalF10BLogic.class);

    @Autowired
    private QueryDAO queryDAO;

    @Autowired
    private XmlUtil xmlUtil;

    @Override
    public CommonRelationExceptionalF10RespM01 execute(CommonRelationExceptionalF10ReqtM01 params) throws Exception {

        CommonRelationExceptionalF10RespM01 result = new CommonRelationExceptionalF10RespM01();

        CommonRelationExceptionalF10SQL01IM01 dbcIU001 = new CommonRelationExceptionalF10SQL01IM01();

        // The SQL input bean takes its values from the request by property copy; no field is set
        // by hand.
        BeanCopierEx.copy(params, dbcIU001);

        CommonRelationExceptionalF10SQL01OM01 query = queryDAO.executeForObject("CommonRelationExceptionalF10SQL01", dbcIU001,
                CommonRelationExceptionalF10SQL01OM01.class);
        // When there is no row or the XML is blank, the empty response created at the start is
        // returned, never null.
        if(query != null && StringUtils.isNotBlank(query.getRelationExceptionalXml())) {
            String xmlStr = query.getRelationExceptionalXml();
            xmlStr = xmlStr.replace("<ml>","").replace("</ml>","");
            // On success the response is the parsed object itself, replacing the empty one, so all
            // of its content comes from the XML.
            result = xmlUtil.getObjectByXml(xmlStr, CommonRelationExceptionalF10RespM01.class);
        }

        return result;
    }
}
