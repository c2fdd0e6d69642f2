/*
 * Checks a pair of IDs from the request and reports problems as system messages on the response
 * rather than by throwing. Two cases are checked in order: aId equal to bId yields
 * CommonObjectXmlDataMSG01, and otherwise bId equal to a fixed ID string yields
 * CommonObjectXmlDataMSG02. The first match returns at once, so at most one message is added.
 */
package com.ixdezo.pai.core.blogic.java.commonObjectXmlData;

import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF06ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF06RespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.utils.Pub;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 業務ロジックｸﾗｽ（ID組み合わせのチェック)の処理内容
 */
@Service("CommonObjectXmlDataF06BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonObjectXmlDataF06BLogic
        implements BizLogic<CommonObjectXmlDataF06ReqtM01, CommonObjectXmlDataF06RespM01> {

    /** log */
    private final Logger log = LoggerFactory.getLogger(CommonObjectXmlDataF06BLogic.class);

    /**
     * ﾃﾞｰﾀ取得
     */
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
    public CommonObjectXmlDataF06RespM01 execute(CommonObjectXmlDataF06ReqtM01 params) throws Exception {

        // リターンオブジェクト
        CommonObjectXmlDataF06RespM01 result = new CommonObjectXmlDataF06RespM01();

        // commons-lang equals is null-safe and treats two nulls as equal, so a request with
        // neither aId nor bId set gets MSG01.
        if (StringUtils.equals(params.getAId(), params.getBId()))
        {
            Pub.addSystemMessage(new I18nMessage("CommonObjectXmlDataMSG01", new Object[] { params.getAId() }), result);
            return result;
        }

        // This is an exact string match, and the message argument is the same fixed string.
        if (StringUtils.equals(params.getBId(), "00000000-0000-0000-0000-000000000000"))
        {
            Pub.addSystemMessage(
                    new I18nMessage("CommonObjectXmlDataMSG02", new Object[] { "00000000-0000-0000-0000-000000000000" }),
                    result);
            return result;
        }
        // A result with no message means the pair passed both checks.
        return result;
    }
}
