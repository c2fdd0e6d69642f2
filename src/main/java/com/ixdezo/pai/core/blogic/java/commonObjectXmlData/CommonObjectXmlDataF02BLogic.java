/*
 * Deletes one or more records given as a comma-separated id string. It first asks
 * CommonObjectXmlDataF02SQL02 for the table names tied to those ids. It then runs
 * CommonObjectXmlDataF02SQL03 once per table with that table and the id list, and finally runs
 * CommonObjectXmlDataF02SQL01 with the ids. All statements share one transaction, so an exception
 * in any of them rolls back the others.
 */
package com.ixdezo.pai.core.blogic.java.commonObjectXmlData;

import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF02ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF02RespM01;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 業務ロジックｸﾗｽの処理内容
 */
@Service("CommonObjectXmlDataF02BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonObjectXmlDataF02BLogic
        implements BizLogic<CommonObjectXmlDataF02ReqtM01, CommonObjectXmlDataF02RespM01> {

    /** log */
    private final Logger log = LoggerFactory.getLogger(CommonObjectXmlDataF02BLogic.class);

    /** 自動生成[updateDAO] - 更新DAO処理を行う */
    @Autowired
    private UpdateDAO updateDAO;

    /** 検索DAO */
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
    public CommonObjectXmlDataF02RespM01 execute(CommonObjectXmlDataF02ReqtM01 params) throws Exception {

        // リターンオブジェクト
        CommonObjectXmlDataF02RespM01 result = new CommonObjectXmlDataF02RespM01();

        // 削除するID（複数の場合はカンマ区切り）
        List<String> ids = Arrays.asList(params.getId().split(","));
        // データの所属オブジェクトのテーブル（F_Object.table_name）から削除
        List<String> tableNames = queryDAO.executeForObjectList("CommonObjectXmlDataF02SQL02", ids);
        // ids comes from a plain split with no trimming, so "a,b" gives [a, b] but "a, b" gives
        // [a, " b"], and a null id string throws before any query. An empty tableNames list skips
        // this loop, so only SQL01 runs.
        for (String tableName : tableNames) {
            // Map.of rejects null values, so a null table name from the query raises an exception
            // and rolls the whole delete back.
            updateDAO.execute("CommonObjectXmlDataF02SQL03", Map.of("tableName", tableName, "list", ids));
        }
        updateDAO.execute("CommonObjectXmlDataF02SQL01", ids);

        return result;
    }
}
