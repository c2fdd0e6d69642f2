/*
 * Sample insert of one sampleDeptEmp row. It assigns a random UUID as the id, runs the named
 * insert statement with the request and answers that id. The class-level transaction rolls back on
 * any exception, checked ones included.
 */
package com.ixdezo.pai.core.blogic.relation.blogic.java;

import com.ixdezo.pai.core.blogic.relation.blogic.dto.sampleDeptEmp.v0_1.SampleDeptEmpF01ReqtM01;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.service.BizLogic;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import java.util.UUID;

/** Sample generated insert of a row of relation sampleDeptEmp. */
@Service("SampleDeptEmpF01BLogic_v0_1")
@Transactional(rollbackFor = Exception.class)
public class SampleDeptEmpF01BLogic implements BizLogic<SampleDeptEmpF01ReqtM01, SampleF01RespM01> {
    @Autowired
    private UpdateDAO updateDAO;

    @Override
    public SampleF01RespM01 execute(SampleDeptEmpF01ReqtM01 params) {
        // Any id in the request is overwritten, and the statement reads the new id from params.
        params.setId(UUID.randomUUID().toString());
        updateDAO.execute("SampleDeptEmpF01SQL01_v0_1", params);
        SampleF01RespM01 result = new SampleF01RespM01();
        result.setId(params.getId());
        return result;
    }
}
