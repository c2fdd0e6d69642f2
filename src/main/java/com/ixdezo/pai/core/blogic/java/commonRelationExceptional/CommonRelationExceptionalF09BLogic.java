/*
 * Returns one page of relation exceptional definitions, each parsed from an XML column. execute
 * copies the request into the SQL input bean and runs the paged query
 * CommonRelationExceptionalF09SQL01 with paging data taken from BLContext. For each row it strips
 * the <ml> wrapper tags from the XML and parses the rest with XmlUtil into a response item. The
 * page control info returned alongside the list is computed from the raw query result.
 */
package com.ixdezo.pai.core.blogic.java.commonRelationExceptional;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.blogic.dto.commonRelationExceptional.CommonRelationExceptionalF09ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonRelationExceptional.CommonRelationExceptionalF09RespM01;
import com.ixdezo.pai.core.blogic.dto.commonRelationExceptional.CommonRelationExceptionalF09RespS01;
import com.ixdezo.pai.core.context.BLContext;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonRelationExceptional.CommonRelationExceptionalF09SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonRelationExceptional.CommonRelationExceptionalF09SQL01OM01;
import com.ixdezo.pai.core.util.XmlUtil;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.utils.Pub;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("CommonRelationExceptionalF09BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonRelationExceptionalF09BLogic implements BizLogic<CommonRelationExceptionalF09ReqtM01, CommonRelationExceptionalF09RespM01> {

    private static final Logger log = LoggerFactory.getLogger(CommonRelationExceptionalF09BLogic.class);

    @Autowired
    private QueryDAO queryDAO;

    @Autowired
    private XmlUtil xmlUtil;

    @Override
    public CommonRelationExceptionalF09RespM01 execute(CommonRelationExceptionalF09ReqtM01 params) throws Exception {

        CommonRelationExceptionalF09RespM01 result = new CommonRelationExceptionalF09RespM01();

        CommonRelationExceptionalF09SQL01IM01 dbcIU001 = new CommonRelationExceptionalF09SQL01IM01();

        BeanCopierEx.copy(params, dbcIU001);

        // Paging input is read from BLContext under the key pageInfo, not from params; the cast
        // requires that entry to be a PageControllerInfo.
        PageControllerInfo pageInput = (PageControllerInfo) BLContext.getValue("pageInfo");
        List<CommonRelationExceptionalF09SQL01OM01> queryList = queryDAO.executeForObjectListByPage("CommonRelationExceptionalF09SQL01", dbcIU001, pageInput);

        ArrayList<CommonRelationExceptionalF09RespS01> list = new ArrayList<>();
        // A null or empty query result gives an empty list rather than null.
        if(queryList != null && queryList.size() >0){
            for(CommonRelationExceptionalF09SQL01OM01 commonRelationExceptionalF09SQL01OM01 :queryList){
                // Rows with blank XML are skipped, so list can be shorter than queryList, while
                // the page info set below is still computed from every returned row.
                if(StringUtils.isNotBlank(commonRelationExceptionalF09SQL01OM01.getRelationExceptionalXml())){
                    CommonRelationExceptionalF09RespS01 commonRelationExceptionalF09RespS01 = new CommonRelationExceptionalF09RespS01();
                    String xmlStr = commonRelationExceptionalF09SQL01OM01.getRelationExceptionalXml();
                    // Every occurrence of both tags is removed wherever it appears; for example
                    // <ml><x/></ml> becomes <x/> before parsing.
                    xmlStr = xmlStr.replace("<ml>","").replace("</ml>","");
                    commonRelationExceptionalF09RespS01 = xmlUtil.getObjectByXml(xmlStr,CommonRelationExceptionalF09RespS01.class);
                    list.add(commonRelationExceptionalF09RespS01);
                }
            }
        }
        result.setList(list);
        result.setPageControllerInfo(Pub.getPageControllerInfo(queryList));
        return result;
    }
}
