/*
 * Pages through historical versions of relation information. The request is copied onto the SQL
 * input, page settings are read from BLContext under "pageInfo", and "CommonRelationF08SQL01"
 * returns typed rows for that page. The rows are copied into response detail objects and stored as
 * empList.
 */
package com.ixdezo.pai.core.blogic.java.commonRelation;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRelationF08ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRelationF08RespM01;
import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRelationF08RespS01;
import com.ixdezo.pai.core.context.BLContext;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonRelation.CommonRelationF08SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonRelation.CommonRelationF08SQL01OM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.utils.Pub;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 查询历史版本关系信息
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class CommonRelationF08BLogic
		implements
			BizLogic<CommonRelationF08ReqtM01, CommonRelationF08RespM01> {
	private final Logger log = LoggerFactory.getLogger(CommonRelationF08BLogic.class);
	@Autowired
	protected QueryDAO queryDAO;

	@Override
	public CommonRelationF08RespM01 execute( CommonRelationF08ReqtM01 params ) throws Exception {
		CommonRelationF08SQL01IM01 dbcIU001 = new CommonRelationF08SQL01IM01();
		BeanCopierEx.copy(params, dbcIU001);
		// 分页查询
		PageControllerInfo pageInput = (PageControllerInfo) BLContext.getValue("pageInfo");
		List<CommonRelationF08SQL01OM01> queryList = queryDAO.executeForObjectListByPage("CommonRelationF08SQL01", dbcIU001, pageInput);
		CommonRelationF08RespM01 result = new CommonRelationF08RespM01();
		// Each query row is copied into a new CommonRelationF08RespS01, so the response exposes
		// the response type rather than the SQL output type.
		ArrayList<CommonRelationF08RespS01> detailList = BeanCopierEx.copy(queryList, CommonRelationF08RespS01.class);
		result.setEmpList(detailList);
		// Paging info is built from queryList, the list the paging DAO returned, not from the
		// copied detailList.
		result.setPageControllerInfo(Pub.getPageControllerInfo(queryList));
		return result;
	}
}
