package com.ixdezo.pai.core.blogic.java.commonRelationExceptional;

import com.ixdezo.pai.core.blogic.dto.commonRelationExceptional.CommonRelationExceptionalF07ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonRelationExceptional.CommonRelationExceptionalF07RespM01;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.exception.BizLogicException;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonRelationExceptional.CommonRelationExceptionalF07SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonRelationExceptional.CommonRelationExceptionalF07SQL01OM01;
import com.ixdezo.pai.core.sql.dto.commonRelationExceptional.CommonRelationExceptionalF07SQL02IM01;
import com.ixdezo.pai.core.sql.dto.commonRelationExceptional.CommonRelationExceptionalF07SQL03IM01;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Function：修改关系属性<br>
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class CommonRelationExceptionalF07BLogic
        implements BizLogic<CommonRelationExceptionalF07ReqtM01, CommonRelationExceptionalF07RespM01> {
    private static final Logger log = LoggerFactory.getLogger(CommonRelationExceptionalF07BLogic.class);

    @Autowired
    private QueryDAO queryDAO;

    @Autowired
    private UpdateDAO updateDAO;

    /**
     * Two updates run in one transaction: first the relation table, then the exceptional record.
     * An exception from either rolls both back.
     */
    @Override
    public CommonRelationExceptionalF07RespM01 execute(CommonRelationExceptionalF07ReqtM01 params) throws BizLogicException
    {
        CommonRelationExceptionalF07RespM01 result = new CommonRelationExceptionalF07RespM01();
        String relationTableName = "";
        CommonRelationExceptionalF07SQL01IM01 commonRelationExceptionalF07SQL01IM01 = new CommonRelationExceptionalF07SQL01IM01();
        commonRelationExceptionalF07SQL01IM01.setRelationId(params.getRelationId());
        CommonRelationExceptionalF07SQL01OM01 commonRelationExceptionalF07SQL01OM01 = queryDAO.executeForObject("CommonRelationExceptionalF07SQL01", commonRelationExceptionalF07SQL01IM01, CommonRelationExceptionalF07SQL01OM01.class);
        // 查找到关系对应的关系表名称
        if( commonRelationExceptionalF07SQL01OM01 !=null && StringUtils.isNotEmpty(commonRelationExceptionalF07SQL01OM01.getTableName())) {
            relationTableName = commonRelationExceptionalF07SQL01OM01.getTableName();
        }
        CommonRelationExceptionalF07SQL02IM01 commonRelationExceptionalF07SQL02IM01 = new CommonRelationExceptionalF07SQL02IM01();

        commonRelationExceptionalF07SQL02IM01.setAId(params.getAId());
        commonRelationExceptionalF07SQL02IM01.setRelationTableName(relationTableName);
        commonRelationExceptionalF07SQL02IM01.setRelationId(params.getRelationId());
        commonRelationExceptionalF07SQL02IM01.setRelationExceptionalTableName(params.getRelationExceptionalTableName());
        // 更新关系表数据
        updateDAO.execute("CommonRelationExceptionalF07SQL02",commonRelationExceptionalF07SQL02IM01);
        CommonRelationExceptionalF07SQL03IM01 commonRelationExceptionalF07SQL03IM01 = new CommonRelationExceptionalF07SQL03IM01();
        commonRelationExceptionalF07SQL03IM01.setName(params.getName());
        commonRelationExceptionalF07SQL03IM01.setRelationExceptionalId(params.getRelationExceptionalId());
        commonRelationExceptionalF07SQL03IM01.setRelationNamespace(params.getRelationNamespace());
        commonRelationExceptionalF07SQL03IM01.setRelationExceptionalTableName(params.getRelationExceptionalTableName());
        // 更新关系异常数据
        Integer rows = updateDAO.execute("CommonRelationExceptionalF07SQL03", commonRelationExceptionalF07SQL03IM01);
        result.setResult(rows);
        return result;
    }

}
