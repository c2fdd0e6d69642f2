/*
 * Sample insert of one sampleEmp object. It sets a fresh UUID, runs the named insert and answers
 * the new id, inside a transaction that rolls back on any exception.
 */
package com.ixdezo.pai.core.blogic.relation.blogic.java;

import com.ixdezo.pai.core.blogic.relation.blogic.dto.sampleEmp.v0_1.SampleEmpF01ReqtM01;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import java.util.UUID;

/** Sample generated insert of object sampleEmp. */
@Service("SampleEmpF01BLogic_v0_1")
@Transactional(rollbackFor = Exception.class)
public class SampleEmpF01BLogic implements BizLogic<SampleEmpF01ReqtM01, SampleF01RespM01> {
    @Autowired
    private UpdateDAO updateDAO;

    @Override
    public SampleF01RespM01 execute(SampleEmpF01ReqtM01 params) {
        // The id is set before the insert because the statement takes it from params, and it is
        // then copied into the answer.
        params.setId(UUID.randomUUID().toString());
        updateDAO.execute("SampleEmpF01SQL01_v0_1", params);
        SampleF01RespM01 result = new SampleF01RespM01();
        result.setId(params.getId());
        return result;
    }
}
