/*
 * Writes one record by filling the SQL01 input object from the request and running
 * CommonObjectXmlDataF01SQL01 through updateDAO, inside a transaction that rolls back on any
 * Exception.
 */
package com.ixdezo.pai.core.blogic.java.commonObjectXmlData;

import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF01ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF01RespM01;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonObjectXmlData.CommonObjectXmlDataF01SQL01IM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 業務ロジックｸﾗｽの処理内容
 */
@Service("CommonObjectXmlDataF01BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonObjectXmlDataF01BLogic
        implements BizLogic<CommonObjectXmlDataF01ReqtM01, CommonObjectXmlDataF01RespM01> {

    /** log */
    private final Logger log = LoggerFactory.getLogger(CommonObjectXmlDataF01BLogic.class);

    /** 自動生成[updateDAO] - 更新DAO処理を行う */
    @Autowired
    private UpdateDAO updateDAO;

    /**
     * 実行処理。
     *
     * @param params 有効なリクエストオブジェクト
     * @return 変換されたレスポンスオブジェクト
     * @throws Exception 処理中にエラー
     */
    @Override
    public CommonObjectXmlDataF01RespM01 execute(CommonObjectXmlDataF01ReqtM01 params) throws Exception {

        // リターンオブジェクト
        CommonObjectXmlDataF01RespM01 result = new CommonObjectXmlDataF01RespM01();

        // 登録するパラメータ
        CommonObjectXmlDataF01SQL01IM01 dbcIU001 = new CommonObjectXmlDataF01SQL01IM01();
        // The SQL input is filled entirely from the request and nothing is defaulted here, so any
        // value the statement needs must already be set on params.
        BeanCopierEx.copy(params, dbcIU001);
        // The row count returned by execute is not read, so a failed write shows up only as an
        // exception, which rolls the transaction back.
        updateDAO.execute("CommonObjectXmlDataF01SQL01", dbcIU001);

        // The response carries no data from the write.
        return result;
    }
}
