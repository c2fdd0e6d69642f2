/*
 * Runs a paged query over common-object columns where the caller may choose which columns to
 * return. If no fields are given, it uses every column in a fixed list; any requested fields are
 * checked against that same list. The rows come back as maps, together with page information taken
 * from the result list.
 */
package com.ixdezo.pai.core.blogic.java.commonObject;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.blogic.dto.commonObject.CommonObjectCustomF04ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObject.CommonObjectCustomF04RespM01;
import com.ixdezo.pai.core.context.BLContext;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonObject.CommonObjectCustomF04SQL01IM01;
import com.ixdezo.pai.core.util.PaiStringUtil;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.utils.Pub;
import com.ixdezo.pai.core.vo.CommonRelationQueryFilterVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 实体列信息CBlogic
 */
@Service("CommonObjectCustomF04BLogic_v0_1")
@Transactional(rollbackFor = Exception.class)
public class CommonObjectCustomF04BLogic implements BizLogic<CommonObjectCustomF04ReqtM01, CommonObjectCustomF04RespM01> {

    /**
     * The log records the incoming parameters of every call.
     */
    private final Logger log = LoggerFactory
            .getLogger(CommonObjectCustomF04BLogic.class);

    /**
     * DAO
     */
    @Autowired
    protected QueryDAO queryDAO;


    @Override
    public CommonObjectCustomF04RespM01 execute(CommonObjectCustomF04ReqtM01 params) throws Exception {
        // Logs the parameters before any defaulting, so an empty field list appears here as the
        // caller sent it.
        log.info("自定义查询的参数：" + params);
        CommonObjectCustomF04RespM01 result = new CommonObjectCustomF04RespM01();
        // 查询参数设置
        CommonObjectCustomF04SQL01IM01 dbcIU001 = new CommonObjectCustomF04SQL01IM01();
        // b) 参数转换
        BeanCopierEx.copy(params, dbcIU001);
        // This comma-joined list is both the default column set and the allowed set for
        // validation; it holds 21 names, some in camelCase and some in snake_case.
        String objectColStr = "objectId,objectTypeId,namespace,projectName,objectName,objDesc,nameDesc,owner,curVer,latestTime,idPath,parentId,mapping_type,status,locker,tableName,created_by,created_date,last_modified_by,last_modified_date,is_del";
        // A null or empty field list means "all columns"; each name becomes a filter VO with only
        // its name set.
        if (params.getFields() == null || params.getFields().isEmpty()) {
            String[] fieldArray = objectColStr.split(",");
            List<CommonRelationQueryFilterVO> fields = new ArrayList<CommonRelationQueryFilterVO>();
            for (String string : fieldArray) {
                CommonRelationQueryFilterVO commonRelationQueryFilterVO = new CommonRelationQueryFilterVO();
                commonRelationQueryFilterVO.setName(string);
                fields.add(commonRelationQueryFilterVO);
            }
            // The defaults are written back onto the request object itself, so the caller's params
            // change.
            params.setFields(fields);
        }
        // Runs after defaulting, so the default list is validated the same way as a list the
        // caller supplied.
        PaiStringUtil.validateObjectCols(params.getFields(), objectColStr);
        // Set again here because the bean copy above ran before the defaults were filled in.
        dbcIU001.setFields(params.getFields());
        // Paging comes from the business-logic context under "pageInfo", not from the request DTO.
        PageControllerInfo pageInput = (PageControllerInfo) BLContext
                .getValue("pageInfo");
        List<Map<String, Object>> queryList = queryDAO.executeForMapList(
                "CommonObjectCustomF04SQL01_v0_1", dbcIU001, pageInput);
        // Page totals are taken from the returned list, so they come from the same query call as
        // the data.
        result.setPageControllerInfo(Pub.getPageControllerInfo(queryList));
        result.setData(queryList);
        return result;
    }

}
