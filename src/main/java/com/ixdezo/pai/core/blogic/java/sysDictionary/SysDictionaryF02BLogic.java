/*
 * Deletes a dictionary entry by id after asking a shared delete-check logic whether it may go. If
 * that check answers with response code 300, its messages and code are handed back and nothing is
 * deleted. Otherwise the delete statement runs, and when it touched at least one row a shared
 * xml-data logic is called with the same id. The row count is returned.
 */
package com.ixdezo.pai.core.blogic.java.sysDictionary;

import com.ixdezo.pai.core.blogic.dto.commonMasterDetail.CommonMasterDetailF02ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonMasterDetail.CommonMasterDetailF02RespM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectDeleteCheck.CommonObjectDeleteCheckF01ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectDeleteCheck.CommonObjectDeleteCheckF01RespM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF02ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF02RespM01;
import com.ixdezo.pai.core.blogic.dto.sysDictionary.v0_1.SysDictionaryF02ReqtM01;
import com.ixdezo.pai.core.blogic.dto.sysDictionary.SysDictionaryF02RespM01;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.sysDictionary.SysDictionaryF02SQL01IM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * sysDictionaryF02BLogic
 */
@Service("SysDictionaryF02BLogic_v0_1")
@Transactional(rollbackFor = Exception.class)
public class SysDictionaryF02BLogic implements BizLogic<SysDictionaryF02ReqtM01, SysDictionaryF02RespM01> {
    // Logger
    private final Logger log = LoggerFactory.getLogger(SysDictionaryF02BLogic.class);

    /** 【DAO】更新 */
    @Autowired
    private UpdateDAO updateDAO;

    /** 【BLogic】横向（保存xmlData） */
    @Autowired
    private BizLogic<CommonObjectXmlDataF02ReqtM01, CommonObjectXmlDataF02RespM01> commonObjectXmlDataF02BLogic;

    /** 【BLogic】横向（删除关联验证） */
    @Autowired
    private BizLogic<CommonObjectDeleteCheckF01ReqtM01, CommonObjectDeleteCheckF01RespM01> commonObjectDeleteCheckF01BLogic;

    /** 【BLogic】横向（批量删除-树形结构） */
    @Autowired
    private BizLogic<CommonMasterDetailF02ReqtM01, CommonMasterDetailF02RespM01> commonMasterDetailF02BLogic;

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
    public SysDictionaryF02RespM01 execute(SysDictionaryF02ReqtM01 params) throws Exception {

        // 返回结果
        SysDictionaryF02RespM01 result = new SysDictionaryF02RespM01();
        SysDictionaryF02SQL01IM01 dbcIU001 = new SysDictionaryF02SQL01IM01();

        // The delete uses this copied input, while the check and the xml-data call take the id
        // straight from the request.
        BeanCopierEx.copy(params, dbcIU001);

        // 删除关联校验
        CommonObjectDeleteCheckF01ReqtM01 commonObjectDeleteCheckF01ReqtM01 = new CommonObjectDeleteCheckF01ReqtM01();
        commonObjectDeleteCheckF01ReqtM01.setId(params.getId());
        // Type is fixed to 1, the same value the save logic passes to its xml-data request.
        commonObjectDeleteCheckF01ReqtM01.setType("1");
        CommonObjectDeleteCheckF01RespM01 commonObjectDeleteCheckF01RespM01 = commonObjectDeleteCheckF01BLogic.execute(commonObjectDeleteCheckF01ReqtM01);

        // Only the exact string 300 stops the delete; a null or any other response code lets it go
        // ahead. On a stop, the result carries the check's messages and code but no row count.
        if (StringUtils.equals("300",commonObjectDeleteCheckF01RespM01.getResponseCode())){
            result.setMessageList(commonObjectDeleteCheckF01RespM01.getMessageList());
            result.setResponseCode(commonObjectDeleteCheckF01RespM01.getResponseCode());
            return result;
        }

        // 删除
        Integer rows = updateDAO.execute("SysDictionaryF02SQL01_v0_1", dbcIU001);
        // The xml-data call runs only when at least one row was deleted. With rows equal to 0 the
        // xml-data logic is not called, and 0 is still returned below.
        if (rows > 0) {
            CommonObjectXmlDataF02ReqtM01 commonObjectXmlDataF02ReqtM01 = new CommonObjectXmlDataF02ReqtM01();
            commonObjectXmlDataF02ReqtM01.setId(params.getId());
            commonObjectXmlDataF02BLogic.execute(commonObjectXmlDataF02ReqtM01);
        }
        // The count is passed back unchanged, so a caller sees 0 rather than an error when nothing
        // was deleted.
        result.setResult(rows);
        return result;
    }

}
