/*
 * Updates a dictionary entry. It first rejects the request if either check query, one on code and
 * one on sign, returns any row. It then copies the request into the update input, turns name and
 * description into strings, and runs the update statement through UpdateDAO. The number of rows
 * changed is the whole result. The checks and message-key pattern mirror the save logic, with F03
 * query names and keys.
 */
package com.ixdezo.pai.core.blogic.java.sysDictionary;

import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF03ReqtM01;
import com.ixdezo.pai.core.blogic.dto.sysDictionary.v0_1.SysDictionaryF03ReqtM01;
import com.ixdezo.pai.core.blogic.dto.sysDictionary.SysDictionaryF03RespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.exception.BizLogicException;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.sysDictionary.SysDictionaryF03SQL01IM01;
import com.ixdezo.pai.core.sql.dto.sysDictionary.SysDictionaryF06SQL01IM01;
import com.ixdezo.pai.core.sql.dto.sysDictionary.SysDictionaryF06SQL01OM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * SysDictionaryF03BLogic
 */
@Service("SysDictionaryF03BLogic_v0_1")
@Transactional(rollbackFor = Exception.class)
public class SysDictionaryF03BLogic
        implements BizLogic<SysDictionaryF03ReqtM01, SysDictionaryF03RespM01> {
    // Logger
    private final Logger log = LoggerFactory.getLogger(SysDictionaryF03BLogic.class);

    /** 【DAO】更新 */
    @Autowired
    private UpdateDAO updateDAO;

    /** 【DAO】队列 */
    @Autowired
    private QueryDAO queryDAO;

    /** 根节点PID */
    private static final String ROOT_PID = "00000000-0000-0000-0000-000000000000";

    /**
     * 执行
     *
     * @param params
     * 
     * @return ORM
     * 
     * @exception Exception
     * 
     */
    @Override
    public SysDictionaryF03RespM01 execute(SysDictionaryF03ReqtM01 params) throws Exception {

        // Checking comes first, so nothing is written when the code or sign is taken.
        verify(params);
        // 返回结果
        SysDictionaryF03RespM01 result = new SysDictionaryF03RespM01();
        SysDictionaryF03SQL01IM01 dbcIU001 = new SysDictionaryF03SQL01IM01();
        // Unlike the save logic, no id is generated here, so the row to update is identified only
        // by what the bean copy carries over.
        BeanCopierEx.copy(params, dbcIU001);
        
        // Name and description are written in their toString form and skipped when null, leaving
        // the copied value.
        if (params.getName() != null) {
            dbcIU001.setName(params.getName().toString());
        }
        if (params.getDescription() != null) {
            dbcIU001.setDescription(params.getDescription().toString());
        }

        CommonObjectXmlDataF03ReqtM01 commonObjectXmlDataF03ReqtM01 = new CommonObjectXmlDataF03ReqtM01();
        commonObjectXmlDataF03ReqtM01.setId(params.getId());

        // A count of 0 is returned as is rather than raised as an error.
        Integer rows = updateDAO.execute("SysDictionaryF03SQL01_v0_1", dbcIU001);
        result.setResult(rows);
        return result;
    }
    /**
     * 入参校验
     *
     * @param params
     * 
     * @exception BizLogicException
     * 
     */
    private void verify(SysDictionaryF03ReqtM01 params) throws BizLogicException {
        // 根据CODE查询重复
        SysDictionaryF06SQL01IM01 sysDictionaryF06SQL01IM01 = new SysDictionaryF06SQL01IM01();
        // The check uses the F06 query input and output types. Any row returned by the query
        // counts as a clash.
        BeanCopierEx.copy(params, sysDictionaryF06SQL01IM01);
        List<SysDictionaryF06SQL01OM01> result = queryDAO.executeForObjectList("SysDictionaryF03SQL02", sysDictionaryF06SQL01IM01);
        if (result != null && result.size() > 0) {
            // With a pId equal to ROOT_PID the code clash reports SysDictionaryF03MSG02;
            // otherwise, null included, it reports SysDictionaryF03MSG01. Both take the code as
            // the argument.
            if (StringUtils.equals(ROOT_PID, params.getPId())){
                throw new BizLogicException(
                    new I18nMessage("SysDictionaryF03MSG02",new Object [] {params.getCode()}));
            }
            throw new BizLogicException(
                new I18nMessage("SysDictionaryF03MSG01",new Object [] {params.getCode()}));
        }
        // 根据Sign查询重复
        SysDictionaryF06SQL01IM01 sysDictionaryF06SQL01IM02 = new SysDictionaryF06SQL01IM01();
        BeanCopierEx.copy(params, sysDictionaryF06SQL01IM02);
        // This runs only after the code check passes, so a request that clashes on both code and
        // sign reports only the code.
        List<SysDictionaryF06SQL01OM01> result2 = queryDAO.executeForObjectList("SysDictionaryF03SQL03", sysDictionaryF06SQL01IM02);
        if (result2 != null && result2.size() > 0) {
            // The sign uses the same split: SysDictionaryF03MSG021 under ROOT_PID,
            // SysDictionaryF03MSG011 elsewhere, with the sign as the argument.
            if (StringUtils.equals(ROOT_PID, params.getPId())){
                throw new BizLogicException(
                    new I18nMessage("SysDictionaryF03MSG021",new Object [] {params.getSign()}));
            }
            throw new BizLogicException(
                new I18nMessage("SysDictionaryF03MSG011",new Object [] {params.getSign()}));
        }
    }
}
