/*
 * Updates one record by filling the SQL01 input object from the request and running
 * CommonObjectXmlDataF03SQL01 through updateDAO, within a transaction that rolls back on any
 * Exception, checked ones included.
 */
package com.ixdezo.pai.core.blogic.java.commonObjectXmlData;

import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF03ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF03RespM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF04ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF04RespM01;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonObjectXmlData.CommonObjectXmlDataF03SQL01IM01;
import com.ixdezo.pai.core.util.XmlUtil;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 業務ロジックｸﾗｽの処理内容
 */
@Service("CommonObjectXmlDataF03BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonObjectXmlDataF03BLogic
        implements BizLogic<CommonObjectXmlDataF03ReqtM01, CommonObjectXmlDataF03RespM01> {

    /** log */
    private final Logger log = LoggerFactory.getLogger(CommonObjectXmlDataF03BLogic.class);

    /** 自動生成[updateDAO] - 更新DAO処理を行う */
    @Autowired
    private UpdateDAO updateDAO;

    /**
     * Spring sets these private injected fields after construction, so an instance made with new
     * has them all null.
     */
    @Autowired
    private XmlUtil xmlUtil;

    /** XMLデータ取得業務ロジック */
    @Autowired
    BizLogic<CommonObjectXmlDataF04ReqtM01, CommonObjectXmlDataF04RespM01> commonObjectXmlDataF04BLogic;

    /**
     * 実行処理。
     *
     * @param params 有効なリクエストオブジェクト
     * @return 変換されたレスポンスオブジェクト
     * @throws Exception 処理中にエラー
     */
    @Override
    public CommonObjectXmlDataF03RespM01 execute(CommonObjectXmlDataF03ReqtM01 params) throws Exception {

        // リターンオブジェクト
        CommonObjectXmlDataF03RespM01 result = new CommonObjectXmlDataF03RespM01();

        // 更新するパラメータ
        CommonObjectXmlDataF03SQL01IM01 dbcIU001 = new CommonObjectXmlDataF03SQL01IM01();
        // Every value the update statement binds comes from params, and the method sets nothing
        // itself.
        BeanCopierEx.copy(params, dbcIU001);
        // The affected-row count is not checked, so an update that matches no row still returns
        // normally.
        updateDAO.execute("CommonObjectXmlDataF03SQL01", dbcIU001);

        // The response is returned with nothing set.
        return result;
    }
}
