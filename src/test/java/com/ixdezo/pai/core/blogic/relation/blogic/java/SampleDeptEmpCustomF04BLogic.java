/*
 * Sample custom list for relation sampleDeptEmp, registered under the bean name with the _v0_1
 * suffix. It first checks the requested columns, then runs one named list query with the whole
 * request as its parameter and answers the rows as maps.
 */
package com.ixdezo.pai.core.blogic.relation.blogic.java;

import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRelationCustomF04RespM01;
import com.ixdezo.pai.core.blogic.relation.blogic.dto.sampleDeptEmp.v0_1.SampleDeptEmpCustomF04ReqtM01;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.util.PaiStringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Sample generated custom list of relation sampleDeptEmp. */
@Service("SampleDeptEmpCustomF04BLogic_v0_1")
public class SampleDeptEmpCustomF04BLogic implements BizLogic<SampleDeptEmpCustomF04ReqtM01, CommonRelationCustomF04RespM01> {
    @Autowired
    private QueryDAO queryDAO;

    @Override
    public CommonRelationCustomF04RespM01 execute(SampleDeptEmpCustomF04ReqtM01 params) throws Exception {
        // The requested fields go to the shared column check together with the relation's columns
        // id, aId, bId and remark, before the query runs.
        PaiStringUtil.validateObjectCols(params.getFields(), "id,aId,bId,remark");
        CommonRelationCustomF04RespM01 result = new CommonRelationCustomF04RespM01();
        result.setData(queryDAO.executeForMapList("SampleDeptEmpCustomF04SQL01_v0_1", params, null));
        return result;
    }
}
