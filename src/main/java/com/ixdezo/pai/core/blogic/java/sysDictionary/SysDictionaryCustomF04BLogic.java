/*
 * Runs a paged query over dictionary rows that returns only the columns the caller names in its
 * fields list. The request is copied into the SQL input, and the field list is required and
 * checked against a fixed list of column names. The page settings are read from BLContext under
 * the key pageInfo. The rows come back as maps, along with paging data built from the same list.
 */
package com.ixdezo.pai.core.blogic.java.sysDictionary;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.blogic.dto.sysDictionary.v0_1.SysDictionaryCustomF04ReqtM01;
import com.ixdezo.pai.core.blogic.dto.sysDictionary.SysDictionaryCustomF04RespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.context.BLContext;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.exception.BizLogicException;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.sysDictionary.SysDictionaryCustomF04SQL01IM01;
import com.ixdezo.pai.core.util.PaiStringUtil;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.utils.Pub;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("SysDictionaryCustomF04BLogic_v0_1")
@Transactional(rollbackFor = Exception.class)
public class SysDictionaryCustomF04BLogic
		implements BizLogic<SysDictionaryCustomF04ReqtM01, SysDictionaryCustomF04RespM01> {
	// Logger
	private final Logger log = LoggerFactory.getLogger(SysDictionaryCustomF04BLogic.class);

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
	public SysDictionaryCustomF04RespM01 execute(SysDictionaryCustomF04ReqtM01 params) throws Exception {

		// 返回结果
		SysDictionaryCustomF04RespM01 result = new SysDictionaryCustomF04RespM01();
		SysDictionaryCustomF04SQL01IM01 dbcIU001 = new SysDictionaryCustomF04SQL01IM01();

		BeanCopierEx.copy(params, dbcIU001);
		// A null or empty field list fails with a BizLogicException carrying the NotEmpty message
		// key, before any query runs.
		if (params.getFields() == null || params.getFields().isEmpty()) {
			throw new BizLogicException(
					new I18nMessage("com.ixdezo.pai.core.sysDictionary.fields.NotEmpty.v.0.1"));
		} else {
			// 校验字段在ObjectCols中是否存在
			String objectColStr = "name,description,sign,code,type,orderIndex,pId,id,created_by,created_date,last_modified_by,last_modified_date,is_del";
			PaiStringUtil.validateObjectCols(params.getFields(), objectColStr);
			// The fields are set explicitly, after the check, rather than relying on the bean copy
			// above.
			dbcIU001.setFields(params.getFields());
		}
		// The page settings come from the call context, not from the request. The caller must have
		// stored a PageControllerInfo under pageInfo before execute runs, or the cast fails.
		PageControllerInfo pageInput = (PageControllerInfo) BLContext.getValue("pageInfo");
		List<Map<String, Object>> queryList = queryDAO.executeForMapList(
				"SysDictionaryCustomF04SQL01_v0_1",
				dbcIU001, pageInput);
		// The paging info is derived from the returned list, and the same list is also returned
		// unchanged as the data.
		result.setPageControllerInfo(Pub.getPageControllerInfo(queryList));
		result.setData(queryList);

		return result;
	}

}
