/*
 * Lists an object's attribute names as one comma-separated string for relation line drawing.
 * execute asks the injected CommonAttrBLogic for the attributes of the object whose id is given,
 * with object type "1", and flattens what comes back into objectCols. When no attributes come back
 * it logs an error and returns a response whose objectCols was never set.
 */
package com.ixdezo.pai.core.blogic.java.commonRelation;

import com.ixdezo.pai.core.blogic.dto.commonAttr.CommonAttrReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonAttr.CommonAttrRespM01;
import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRelationF10ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRelationF10RespM01;
import com.ixdezo.pai.core.service.BizLogic;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Function：提供基于关系管理的画线功能获取可选属性<br>
 */
@Service("CommonRelationF10BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonRelationF10BLogic implements BizLogic<CommonRelationF10ReqtM01, CommonRelationF10RespM01> {

    private final Logger log = LoggerFactory.getLogger(CommonRelationF10BLogic.class);

    /** 获取对象详情满足需要 */
    @Autowired
    @Qualifier("CommonAttrBLogic")
    private BizLogic<CommonAttrReqtM01, CommonAttrRespM01> commonAttrBLogic;

    @Override
    public CommonRelationF10RespM01 execute(CommonRelationF10ReqtM01 params) throws Exception
    {
        CommonRelationF10RespM01 result = new CommonRelationF10RespM01();
        String objectCols = "";
        CommonAttrRespM01 objectAttr = new CommonAttrRespM01();
        CommonAttrReqtM01 commonAttrReqtM01 = new CommonAttrReqtM01();
        commonAttrReqtM01.setObjectType("1");
        commonAttrReqtM01.setId(params.getObjectId());
        // 获取对象中的全部属性
        objectAttr = commonAttrBLogic.execute(commonAttrReqtM01);   
        if (objectAttr != null && objectAttr.getAttrs() != null && objectAttr.getAttrs().size() > 0){
            // 属性转换为string
            objectCols = StringUtils.strip(objectAttr.getAttrs().toString(), "[]").replace(" ", "");
            result.setObjectCols(objectCols);
        }else{
            log.error(params.getObjectId() + ":获取全部的属性异常!");
        }
        return result;
    }

}
