/*
 * Runs a paged query that lists common-object records. The request is copied into the SQL input,
 * paging is read from the business-logic context, and each row is copied into a response item;
 * page totals come from the query result.
 */
package com.ixdezo.pai.core.blogic.java.commonObject;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.blogic.dto.commonObject.CommonObjectF04ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObject.CommonObjectF04RespM01;
import com.ixdezo.pai.core.blogic.dto.commonObject.CommonObjectF04RespS01;
import com.ixdezo.pai.core.context.BLContext;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonObject.CommonObjectF04SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonObject.CommonObjectF04SQL01OM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.utils.Pub;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 实体列信息查询CBlogic
 */
@Service("commonObjectF04BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonObjectF04BLogic implements BizLogic<CommonObjectF04ReqtM01, CommonObjectF04RespM01> {

    /**
     * The logger is declared here, but this method writes nothing to it.
     */
    private final Logger log = LoggerFactory
            .getLogger(CommonObjectF04BLogic.class);

    /**
     * DAO
     */
    @Autowired
    protected QueryDAO queryDAO;

    /**
     * Every matching field of the request goes to the SQL through the bean copy; no filter is set
     * by hand.
     */
    @Override
    public CommonObjectF04RespM01 execute(CommonObjectF04ReqtM01 params) throws Exception {
        // 查询参数设置
        CommonObjectF04SQL01IM01 dbcIU001 = new CommonObjectF04SQL01IM01();
        // b) 参数转换
        BeanCopierEx.copy(params, dbcIU001);

        // The page settings must already be stored under "pageInfo" in the context before this
        // logic runs.
        PageControllerInfo pageInput = (PageControllerInfo) BLContext.getValue("pageInfo");

        // 表结构
        List<CommonObjectF04SQL01OM01> queryList = queryDAO.executeForObjectListByPage(
                "CommonObjectF04SQL01", dbcIU001, pageInput);


        // The response is built only after the query, so a failing query leaves no partial
        // response.
        CommonObjectF04RespM01 result = new CommonObjectF04RespM01();
        // Copies each SQL row into a response item by matching property names, keeping the order
        // of the rows.
        ArrayList<CommonObjectF04RespS01> detailList = BeanCopierEx.copy(queryList, CommonObjectF04RespS01.class);
        result.setCommonObject(detailList);
        // Page info is read from the raw query list, which came from the paged query call, not
        // from the copied list.
        result.setPageControllerInfo(Pub.getPageControllerInfo(queryList));


        return result;
    }

}
