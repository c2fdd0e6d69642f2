/*
 * Runs the pair of update statements tied to a relation's exceptional rule for one project.
 * execute fetches that project's query and update DAOs, then looks up the exceptional rule name
 * for the request's aId and relationId. From that name it derives two statement ids by
 * capitalising the first letter and appending SQL01 and SQL02. Both statements then run in that
 * order with the request's aId and bId.
 */
package com.ixdezo.pai.core.blogic.java.commonRelationInsertExceptionalData;

import com.ixdezo.pai.core.blogic.dto.commonRelationInsertExceptionalData.CommonRelationInsertExceptionalDataReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonRelationInsertExceptionalData.CommonRelationInsertExceptionalDataRespM01;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonRelationInsertExceptionalData.CommonRelationInsertExceptionalDataSQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonRelationInsertExceptionalData.CommonRelationInsertExceptionalDataSQL01OM01;
import com.ixdezo.pai.core.sql.dto.commonRelationInsertExceptionalData.CommonRelationInsertExceptionalDataSQL02IM01;
import com.ixdezo.pai.core.util.DaoUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 按关系异常名称执行对应的异常sql与数据xml sql
 */
@Service("CommonRelationInsertExceptionalDataBLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonRelationInsertExceptionalDataBLogic implements BizLogic<CommonRelationInsertExceptionalDataReqtM01, CommonRelationInsertExceptionalDataRespM01> {

    private final Logger log = LoggerFactory.getLogger(CommonRelationInsertExceptionalDataBLogic.class);

    //关联异常信息sql
    private static String EXCEPTIONAL_SQL = "SQL01";
    //关系数据xml字段的sql
    private static String DATA_XML_SQL = "SQL02";

    @Override
    public CommonRelationInsertExceptionalDataRespM01 execute(CommonRelationInsertExceptionalDataReqtM01 params) throws Exception {
        // The DAOs are obtained on each call from the project name rather than injected, so which
        // DAOs run depends on params.getProjectName().
        UpdateDAO updateDAO = DaoUtil.getProjectUpdateDAO(params.getProjectName());
        QueryDAO queryDAO = DaoUtil.getProjectQueryDAO(params.getProjectName());
        CommonRelationInsertExceptionalDataRespM01 result=new CommonRelationInsertExceptionalDataRespM01();
        CommonRelationInsertExceptionalDataSQL01IM01 dbcIU001=new CommonRelationInsertExceptionalDataSQL01IM01();
        // Only aId and relationId select the exceptional record; bId is passed on solely to the
        // derived statements.
        dbcIU001.setAId(params.getAId());
        dbcIU001.setRelationId(params.getRelationId());
        CommonRelationInsertExceptionalDataSQL01OM01 commonRelationInsertExceptionalDataSQL01OM01 = queryDAO.executeForObject("CommonRelationInsertExceptionalDataSQL01", dbcIU001, CommonRelationInsertExceptionalDataSQL01OM01.class);
        if(commonRelationInsertExceptionalDataSQL01OM01 != null){
            String relationExceptionalName = commonRelationInsertExceptionalDataSQL01OM01.getRelationExceptionalName();
            // For example, a name of relationCheck yields RelationCheckSQL01 and
            // RelationCheckSQL02. An empty name makes substring throw, and a null name throws here
            // as well.
            String firstUpperStr = relationExceptionalName.substring(0, 1).toUpperCase() + relationExceptionalName.substring(1);
            String exceptionalSqlId = firstUpperStr+ EXCEPTIONAL_SQL;
            CommonRelationInsertExceptionalDataSQL02IM01 dbcIU002=new CommonRelationInsertExceptionalDataSQL02IM01();
            dbcIU002.setAId(params.getAId());
            dbcIU002.setBId(params.getBId());
            //执行异常信息sql
            updateDAO.execute(exceptionalSqlId,dbcIU002);
            //执行数据xml sql
            String dataXmlSqlId = firstUpperStr+ DATA_XML_SQL;
            updateDAO.execute(dataXmlSqlId,dbcIU002);
        }
        // When no exceptional record matches, neither statement runs and the empty response is
        // returned; this method sets nothing on the response in either case.
        return result;
    }
}
