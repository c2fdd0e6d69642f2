/*
 * Reads stored XML data records and can turn a single record's XML into an object. execute fills
 * the SQL01 input from the request and runs CommonObjectXmlDataF04SQL01 either unpaged or paged.
 * It copies the rows into response detail items. When exactly one row comes back and a target
 * class is given, it parses that row's dataXml through xmlUtil into the response dto.
 */
package com.ixdezo.pai.core.blogic.java.commonObjectXmlData;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF04ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF04RespM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF04RespS01;
import com.ixdezo.pai.core.context.BLContext;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonObjectXmlData.CommonObjectXmlDataF04SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonObjectXmlData.CommonObjectXmlDataF04SQL01OM01;
import com.ixdezo.pai.core.util.XmlUtil;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.utils.Pub;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 業務ロジックｸﾗｽ（XMLデータの取得)の処理内容
 */
@Service("CommonObjectXmlDataF04BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonObjectXmlDataF04BLogic
        implements BizLogic<CommonObjectXmlDataF04ReqtM01, CommonObjectXmlDataF04RespM01> {

    /** log */
    private final Logger log = LoggerFactory.getLogger(CommonObjectXmlDataF04BLogic.class);

    /**
     * ﾃﾞｰﾀ取得
     */
    @Autowired
    protected QueryDAO queryDAO;

    @Autowired
    private XmlUtil xmlUtil;

    /**
     * 実行処理。
     *
     * @param params 有効なリクエストオブジェクト
     * @return 変換されたレスポンスオブジェクト
     * @throws Exception 処理中にエラー
     */
    @Override
    public CommonObjectXmlDataF04RespM01 execute(CommonObjectXmlDataF04ReqtM01 params) throws Exception {
        // 実行するパラメータ
        CommonObjectXmlDataF04SQL01IM01 dbcIU001 = new CommonObjectXmlDataF04SQL01IM01();
        BeanCopierEx.copy(params, dbcIU001);
        // Paging settings come from BLContext under "pageInfo". They are read on every call but
        // used only in the paged branch.
        PageControllerInfo pageInput = (PageControllerInfo) BLContext.getValue("pageInfo");

        List<CommonObjectXmlDataF04SQL01OM01> queryList = null;
        // A non-blank id selects the unpaged query, so a lookup by id returns every matching row,
        // while a blank or null id pages through results with pageInput.
        if (StringUtils.isNotBlank(params.getId()))
        {
            queryList = queryDAO.executeForObjectList("CommonObjectXmlDataF04SQL01",
                    dbcIU001);
        } else
        {
            // データ取得
            queryList = queryDAO.executeForObjectListByPage(
                    "CommonObjectXmlDataF04SQL01", dbcIU001, pageInput);
        }

        CommonObjectXmlDataF04RespM01 result = new CommonObjectXmlDataF04RespM01();
        ArrayList<CommonObjectXmlDataF04RespS01> detailList =
                BeanCopierEx.copy(queryList, CommonObjectXmlDataF04RespS01.class);
        result.setCommonObjectXmlDataList(detailList);

        // The dto is built only for a single-row result: with id "x" matching one row and clazz
        // set, that row's dataXml becomes the dto, while zero or two rows leave dto unset.
        if (detailList != null && detailList.size() == 1 && params.getClazz() != null)
        {
            Serializable dto = xmlUtil.getObjectByXml(detailList.get(0).getDataXml(), params.getClazz());
            result.setDto(dto);
        }

        // Paging information is taken from queryList, the list the DAO returned, not from the
        // copied detailList.
        result.setPageControllerInfo(Pub.getPageControllerInfo(queryList));

        return result;
    }

}
