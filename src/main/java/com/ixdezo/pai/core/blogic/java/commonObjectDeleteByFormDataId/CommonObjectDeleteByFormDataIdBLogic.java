/*
 * Deletes the rows of a named object by running an update statement whose id is built from the
 * request's object name. execute fills the SQL input object from the request, turns the object
 * name into a statement id of the form Name_delete, runs it through updateDAO and returns the
 * affected row count. The class-level transaction rolls back on any Exception, checked ones
 * included.
 */
package com.ixdezo.pai.core.blogic.java.commonObjectDeleteByFormDataId;

import com.ixdezo.pai.core.blogic.dto.commonObjectDeleteByFormDataId.CommonObjectDeleteByFormDataIdReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectDeleteByFormDataId.CommonObjectDeleteByFormDataIdRespM01;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonObjectDeleteByFormDataId.CommonObjectDeleteByFormDataIdSQL01IM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import java.text.MessageFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * 業務ロジックｸﾗｽ（フォームデータIDによるオブジェクト削除）の処理内容
 * 
 */
@Service("CommonObjectDeleteByFormDataIdBLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonObjectDeleteByFormDataIdBLogic
        implements BizLogic<CommonObjectDeleteByFormDataIdReqtM01, CommonObjectDeleteByFormDataIdRespM01> {

    /** log */
    private final Logger log = LoggerFactory.getLogger(CommonObjectDeleteByFormDataIdBLogic.class);

    /** 自動生成[updateDAO] - 更新DAO処理を行う */
    @Autowired
    private UpdateDAO updateDAO;

    /**
     * 実行処理。
     * 
     * @param params 有効なリクエストオブジェクト
     * @return 受信したリクエストオブジェクトの変換。
     * @throws Exception 処理中にエラー。
     */
    @Override
    public CommonObjectDeleteByFormDataIdRespM01 execute(CommonObjectDeleteByFormDataIdReqtM01 params) throws Exception {

        // リターンオブジェクト
        CommonObjectDeleteByFormDataIdRespM01 result = new CommonObjectDeleteByFormDataIdRespM01();

        // SQLパラメータを作成
        CommonObjectDeleteByFormDataIdSQL01IM01 dbcIU001 = new CommonObjectDeleteByFormDataIdSQL01IM01();

        // スクリプトの引数オブジェクトを取得
        BeanCopierEx.copy(params, dbcIU001);
        // The statement id depends on objectName alone: "user" becomes "User", so the statement
        // run is "User_delete", while a blank or null name gives "" and hence "_delete".
        String entityUpperName = getFirstUpperField(params.getObjectName());

        // 削除文を実行、影響行数を取得
        Integer rows = updateDAO.execute(MessageFormat.format("{0}_delete", entityUpperName), dbcIU001);
        // The count from updateDAO is passed to the caller unchanged as the result.
        result.setResult(rows);

        // 完成された結果オブジェクトを復帰する
        return result;
    }

    /**
     * 文字列の先頭を大文字にする
     * 
     * @param fieldName フィールド名
     * @return 変換フィールド名
     */
    public String getFirstUpperField(String fieldName)
    {
        // Spring's hasText is false for null, empty and whitespace-only text, so none of these
        // reaches substring, which would fail on an empty string.
        if (!StringUtils.hasText(fieldName))
        {
            return "";
        }
        // Only the first character is upper-cased and the rest is kept as is, so "formData"
        // becomes "FormData" and a one-letter "a" becomes "A".
        return fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
    }
}
