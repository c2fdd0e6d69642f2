/*
 * Updates one record's idPath and level, then updates related rows when key values change. execute
 * always runs CommonObjectXmlDataF05SQL01 first. It then runs CommonObjectXmlDataF05SQL02 when
 * idPath differs from its original, and CommonObjectXmlDataF05SQL03 when bId differs from its
 * original. Each statement gets its own input object filled from the same request. All three share
 * the class transaction, so a failure in a later statement undoes the earlier ones.
 */
package com.ixdezo.pai.core.blogic.java.commonObjectXmlData;

import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF05ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF05RespM01;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonObjectXmlData.CommonObjectXmlDataF05SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonObjectXmlData.CommonObjectXmlDataF05SQL02IM01;
import com.ixdezo.pai.core.sql.dto.commonObjectXmlData.CommonObjectXmlDataF05SQL03IM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import org.apache.commons.lang3.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 業務ロジックｸﾗｽの処理内容
 */
@Service("CommonObjectXmlDataF05BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonObjectXmlDataF05BLogic
        implements BizLogic<CommonObjectXmlDataF05ReqtM01, CommonObjectXmlDataF05RespM01> {

    /** log */
    private final Logger log = LoggerFactory.getLogger(CommonObjectXmlDataF05BLogic.class);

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
    public CommonObjectXmlDataF05RespM01 execute(CommonObjectXmlDataF05ReqtM01 params) throws Exception {

        // リターンオブジェクト
        CommonObjectXmlDataF05RespM01 result = new CommonObjectXmlDataF05RespM01();

        // 自身のidPathとlevelを更新
        CommonObjectXmlDataF05SQL01IM01 dbcIU001 = new CommonObjectXmlDataF05SQL01IM01();
        BeanCopierEx.copy(params, dbcIU001);
        // Always runs, before either follow-up statement.
        updateDAO.execute("CommonObjectXmlDataF05SQL01", dbcIU001);

        // idPathが変わった場合、配下のidPathとlevelを更新
        if (StringUtils.isNotBlank(params.getOriginalIdPath())
                && !StringUtils.equals(params.getOriginalIdPath(), params.getIdPath())) {
            // This branch runs only when originalIdPath is non-blank and unequal to idPath:
            // originalIdPath "a/b" with idPath "a/c" runs SQL02, while a blank originalIdPath
            // skips it even if idPath is set.
            CommonObjectXmlDataF05SQL02IM01 dbcIU002 = new CommonObjectXmlDataF05SQL02IM01();
            BeanCopierEx.copy(params, dbcIU002);
            updateDAO.execute("CommonObjectXmlDataF05SQL02", dbcIU002);
        }

        // bIdが変わった場合、子データのaIdを更新
        if (StringUtils.isNotBlank(params.getOriginalBId()) && !StringUtils.equals(params.getOriginalBId(), params.getBId())) {
            // The same rule applies to bId: a blank originalBId gives nothing to compare and skips
            // SQL03. Because commons-lang equals is null-safe, a null bId against a set original
            // counts as changed.
            CommonObjectXmlDataF05SQL03IM01 dbcIU003 = new CommonObjectXmlDataF05SQL03IM01();
            BeanCopierEx.copy(params, dbcIU003);
            updateDAO.execute("CommonObjectXmlDataF05SQL03", dbcIU003);
        }

        // The response carries no data from the updates.
        return result;
    }
}
