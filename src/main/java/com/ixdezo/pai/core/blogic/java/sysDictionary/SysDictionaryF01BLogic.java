/*
 * Saves a dictionary entry. It first rejects the request if either duplicate query, one on code
 * and one on sign, returns a row. It then copies the request into the write input and generates an
 * id when none is given. Next it calls a shared xml-data logic with that id and fixed object
 * details, and finally runs the write statement through UpdateDAO. The row count and the id used
 * are returned. The class-level transaction is marked to roll back on any exception, checked ones
 * included.
 */
package com.ixdezo.pai.core.blogic.java.sysDictionary;

import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF01ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF01RespM01;
import com.ixdezo.pai.core.blogic.dto.sysDictionary.v0_1.SysDictionaryF01ReqtM01;
import com.ixdezo.pai.core.blogic.dto.sysDictionary.SysDictionaryF01RespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.exception.BizLogicException;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.sysDictionary.SysDictionaryF01SQL01IM01;
import com.ixdezo.pai.core.sql.dto.sysDictionary.SysDictionaryF05SQL01IM01;
import com.ixdezo.pai.core.sql.dto.sysDictionary.SysDictionaryF05SQL01OM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * sysDictionaryF01BLogic
 */
@Service("SysDictionaryF01BLogic_v0_1")
@Transactional(rollbackFor = Exception.class)
public class SysDictionaryF01BLogic
        implements BizLogic<SysDictionaryF01ReqtM01, SysDictionaryF01RespM01> {
    // Logger
    private final Logger log = LoggerFactory.getLogger(SysDictionaryF01BLogic.class);

    /** 【DAO】更新 */
    @Autowired
    private UpdateDAO updateDAO;

    /** 【DAO】队列 */
    @Autowired
    private QueryDAO queryDAO;

    /** 【BLogic】横向（保存xmlData） */
    @Autowired
    private BizLogic<CommonObjectXmlDataF01ReqtM01, CommonObjectXmlDataF01RespM01> commonObjectXmlDataF01BLogic;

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
    public SysDictionaryF01RespM01 execute(SysDictionaryF01ReqtM01 params) throws Exception {

        // Validation runs before anything is built or written. A duplicate code or sign therefore
        // throws before the xml-data call and before the write.
        verify(params);
        // 返回结果
        SysDictionaryF01RespM01 result = new SysDictionaryF01RespM01();
        SysDictionaryF01SQL01IM01 dbcIU001 = new SysDictionaryF01SQL01IM01();

        BeanCopierEx.copy(params, dbcIU001);
        // Name and description are stored in their toString form. When either is null, its line is
        // skipped and the field keeps whatever the bean copy set.
        if (params.getName() != null) {
            dbcIU001.setName(params.getName().toString());
        }
        if (params.getDescription() != null) {
            dbcIU001.setDescription(params.getDescription().toString());
        }
        // 主键生成
        if (StringUtils.isBlank(params.getId())) {
            // A random UUID is used only when the request id is null, empty or whitespace;
            // otherwise the id is left as the bean copy set it.
            dbcIU001.setId(UUID.randomUUID().toString());
        }

        // The xml-data request must be built after the id is settled, because it takes dbcIU001's
        // id. That same id is written and returned, so all three match.
        CommonObjectXmlDataF01ReqtM01 commonObjectXmlDataF01ReqtM01 = new CommonObjectXmlDataF01ReqtM01();
        commonObjectXmlDataF01ReqtM01.setId(dbcIU001.getId());
        commonObjectXmlDataF01ReqtM01.setObjectName("sysDictionary");
        commonObjectXmlDataF01ReqtM01.setNameSpace("com.ixdezo.pai.core");
        commonObjectXmlDataF01ReqtM01.setObjectId("3d66553e-9375-45f8-8b70-d8793908b71c");
        commonObjectXmlDataF01ReqtM01.setType("1");
        CommonObjectXmlDataF01RespM01 commonObjectXmlDataF01RespM01 = commonObjectXmlDataF01BLogic.execute(commonObjectXmlDataF01ReqtM01);

        // The row count from the write is returned as is, without being checked here.
        Integer rows = updateDAO.execute("SysDictionaryF01SQL01_v0_1", dbcIU001);
        result.setResult(rows);
        result.setId(dbcIU001.getId());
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
    private void verify(SysDictionaryF01ReqtM01 params) throws BizLogicException {
        // 根据CODE查询重复
        SysDictionaryF05SQL01IM01 sysDictionaryF05SQL01IM01 = new SysDictionaryF05SQL01IM01();
        // Each check copies the whole request into a fresh query input. Any returned row, whatever
        // it holds, counts as a duplicate.
        BeanCopierEx.copy(params, sysDictionaryF05SQL01IM01);
        List<SysDictionaryF05SQL01OM01> result = queryDAO.executeForObjectList("SysDictionaryF01SQL02", sysDictionaryF05SQL01IM01);
        if (result != null && result.size() > 0) {
            // The message key depends on the parent id. A pId equal to ROOT_PID gives
            // SysDictionaryF01MSG02, and any other pId, null included, gives
            // SysDictionaryF01MSG01; both take the code as the argument. Example: pId equal to
            // ROOT_PID with a code the query finds throws MSG02 with that code.
            if (StringUtils.equals(ROOT_PID, params.getPId())){
                throw new BizLogicException(
                    new I18nMessage("SysDictionaryF01MSG02",new Object [] {params.getCode()}));
            }
            throw new BizLogicException(
                    new I18nMessage("SysDictionaryF01MSG01",new Object [] {params.getCode()}));
        }
        // 根据Sign查询重复
        SysDictionaryF05SQL01IM01 sysDictionaryF05SQL01IM02 = new SysDictionaryF05SQL01IM01();
        BeanCopierEx.copy(params, sysDictionaryF05SQL01IM02);
        // The sign check runs only after the code check has passed. A request that clashes on both
        // code and sign therefore reports only the code.
        List<SysDictionaryF05SQL01OM01> result2 = queryDAO.executeForObjectList("SysDictionaryF01SQL03", sysDictionaryF05SQL01IM02);
        if (result2 != null && result2.size() > 0) {
            // The sign uses the same split as the code: SysDictionaryF01MSG021 when pId equals
            // ROOT_PID, SysDictionaryF01MSG011 otherwise, with the sign as the argument.
            if (StringUtils.equals(ROOT_PID, params.getPId())){
                throw new BizLogicException(
                    new I18nMessage("SysDictionaryF01MSG021",new Object [] {params.getSign()}));
            }
            throw new BizLogicException(
                new I18nMessage("SysDictionaryF01MSG011",new Object [] {params.getSign()}));
        }
    }

}
