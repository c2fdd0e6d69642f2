/*
 * Lists dictionary entries as response beans. The request is copied into the query input, and a
 * comma-separated parent-id string becomes a list. The same named query then runs unpaged when an
 * id is given, or paged with the pageInfo settings from BLContext otherwise. The rows are copied
 * into SysDictionaryF04RespS01 beans and returned with paging data built from the raw query list.
 */
package com.ixdezo.pai.core.blogic.java.sysDictionary;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.blogic.dto.sysDictionary.v0_1.SysDictionaryF04ReqtM01;
import com.ixdezo.pai.core.blogic.dto.sysDictionary.SysDictionaryF04RespM01;
import com.ixdezo.pai.core.blogic.dto.sysDictionary.SysDictionaryF04RespS01;
import com.ixdezo.pai.core.context.BLContext;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.sysDictionary.SysDictionaryF04SQL01IM01;
import com.ixdezo.pai.core.sql.dto.sysDictionary.SysDictionaryF04SQL01OM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.utils.Pub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * sysDictionaryF04BLogic
 */
@Service("SysDictionaryF04BLogic_v0_1")
@Transactional(rollbackFor = Exception.class)
public class SysDictionaryF04BLogic
    implements BizLogic<SysDictionaryF04ReqtM01, SysDictionaryF04RespM01> {
    // Logger
    private final Logger log = LoggerFactory.getLogger(SysDictionaryF04BLogic.class);

    /** 【DAO】队列 */
    @Autowired
    protected QueryDAO queryDAO;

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
    public SysDictionaryF04RespM01 execute(SysDictionaryF04ReqtM01 params) throws Exception {

    	SysDictionaryF04SQL01IM01 dbcIU001 = new SysDictionaryF04SQL01IM01();
    	BeanCopierEx.copy(params, dbcIU001);
		// Example: pId "a,b" becomes the list [a, b]. A null or empty pId leaves whatever the copy
		// set. String.split keeps inner empty parts, so "a,,b" gives [a, "", b], but it drops
		// trailing ones.
		if(StringUtils.isNotEmpty(params.getPId())) {
			dbcIU001.setPId(Arrays.asList(params.getPId().split(",")));
		}

		PageControllerInfo pageInput = (PageControllerInfo)BLContext.getValue("pageInfo");
		List<SysDictionaryF04SQL01OM01> queryList = null;
		// A non-blank id switches to the unpaged call, so pageInput is read but not used on that
		// branch.
		if(StringUtils.isNotBlank(params.getId())) {
			queryList = queryDAO.executeForObjectList(
				"SysDictionaryF04SQL01_v0_1",
		        dbcIU001);
		} else {
			queryList = queryDAO.executeForObjectListByPage(
				"SysDictionaryF04SQL01_v0_1",
		        dbcIU001,pageInput);
		}

		SysDictionaryF04RespM01 result = new SysDictionaryF04RespM01();
		// Each row is copied into a new response bean, but the paging info below is built from the
		// original query list, not from these copies.
		ArrayList<SysDictionaryF04RespS01> detailList = BeanCopierEx.copy(queryList, SysDictionaryF04RespS01.class);
		result.setSysDictionaryList(detailList);
		result.setPageControllerInfo(Pub.getPageControllerInfo(queryList));

        return result;
    }

}
