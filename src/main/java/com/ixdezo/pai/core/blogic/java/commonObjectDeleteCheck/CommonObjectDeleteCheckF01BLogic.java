/*
 * Checks whether a record may be deleted by looking up a row tied to the requested id through
 * query CommonObjectDeleteCheckF01SQL01. When a row comes back, its fields are copied into the
 * response and a system message is attached. When none comes back, the response is returned empty.
 * The caller tells the two outcomes apart by the message on the result, since execute throws
 * nothing of its own.
 */
package com.ixdezo.pai.core.blogic.java.commonObjectDeleteCheck;

import com.ixdezo.pai.core.blogic.dto.commonObjectDeleteCheck.CommonObjectDeleteCheckF01ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectDeleteCheck.CommonObjectDeleteCheckF01RespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonObjectDeleteCheck.CommonObjectDeleteCheckF01SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonObjectDeleteCheck.CommonObjectDeleteCheckF01SQL01OM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.utils.Pub;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 削除チェック
 * 
 */
@Service("CommonObjectDeleteCheckF01BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonObjectDeleteCheckF01BLogic
        implements BizLogic<CommonObjectDeleteCheckF01ReqtM01, CommonObjectDeleteCheckF01RespM01> {

    /** 自動生成[queryDAO] - クエリDAO処理を行います */
    @Autowired
    private QueryDAO queryDAO;

    /**
     * 実行処理。
     *
     * @param params 有効なリクエストオブジェクト
     * @return 変換されたレスポンスオブジェクト
     * @throws Exception 処理中にエラー
     */
    @Override
    public CommonObjectDeleteCheckF01RespM01 execute(CommonObjectDeleteCheckF01ReqtM01 params) throws Exception {

        // リターンオブジェクト
        CommonObjectDeleteCheckF01RespM01 result = new CommonObjectDeleteCheckF01RespM01();
        // インプットパラメータ
        CommonObjectDeleteCheckF01SQL01IM01 commonObjectDeleteCheckF01SQL01IM01 =
                new CommonObjectDeleteCheckF01SQL01IM01();
        // Only the id is passed to the query, and no other request field reaches it.
        commonObjectDeleteCheckF01SQL01IM01.setId(params.getId());
        // SQL処理実行結果
        CommonObjectDeleteCheckF01SQL01OM01 commonObjectDeleteCheckF01SQL01OM01 = queryDAO.executeForObject("CommonObjectDeleteCheckF01SQL01",
                commonObjectDeleteCheckF01SQL01IM01, CommonObjectDeleteCheckF01SQL01OM01.class);

        // 関係データに参照されている場合、削除不可
        if (commonObjectDeleteCheckF01SQL01OM01 != null) {
            // This copy must come before the message is built, because the message arguments
            // nameDesc, aId and bId are read back from result.
            BeanCopierEx.copy(commonObjectDeleteCheckF01SQL01OM01, result);
            Pub.addSystemMessage(new I18nMessage("CommonObjectDeleteCheckMSG01",
                    new Object[] { params.getId(), result.getNameDesc(), result.getAId(), result.getBId() }), result);
        }

        // For a null query result, this is a response with no fields set and no message.
        return result;
    }
}
