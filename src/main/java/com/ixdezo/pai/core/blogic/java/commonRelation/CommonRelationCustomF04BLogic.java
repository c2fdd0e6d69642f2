/*
 * Runs a paged query over relation instances in which the caller chooses which columns come back.
 * If the request names no fields, every column in the whitelist string becomes a field filter and
 * is written back into the request. In either case the fields are checked against that same
 * whitelist before they reach the SQL input. Page settings come from BLContext under "pageInfo",
 * and each row is returned as a column-to-value map together with paging info built from the
 * result list.
 */
package com.ixdezo.pai.core.blogic.java.commonRelation;

import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRelationCustomF04ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRelationCustomF04RespM01;
import com.ixdezo.pai.core.context.BLContext;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonRelation.CommonRelationCustomF04SQL01IM01;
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
 * 关系实例查询
 */
@Service("CommonRelationCustomF04BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonRelationCustomF04BLogic
		implements
			BizLogic<CommonRelationCustomF04ReqtM01, CommonRelationCustomF04RespM01> {
	private final Logger log = LoggerFactory.getLogger(CommonRelationCustomF04BLogic.class);
	@Autowired
	protected QueryDAO queryDAO;

	@Override
	public CommonRelationCustomF04RespM01 execute( CommonRelationCustomF04ReqtM01 params ) throws Exception {
		log.info("自定义查询的参数："+params);
		CommonRelationCustomF04RespM01  result = new CommonRelationCustomF04RespM01();
		CommonRelationCustomF04SQL01IM01 dbcIU001 = new CommonRelationCustomF04SQL01IM01();
		BeanCopierEx.copy(params, dbcIU001);
		//对接前端，前端没有fields传参，兼容代码
		String objectColStr="relation_id,object_type_id,name_space,project_name,object_name,nameDesc,relationDesc,status,object_a_id," +
				"object_a_name," + "object_a_name_space,object_b_id,object_b_name,object_b_name_space,table_name,mapping_type,locker,cur_ver,owner,latest_time," +
				"created_by,created_date,last_modified_by,last_modified_date,is_del";
		// The comma-separated string serves two purposes: it is the default column set here and
		// the whitelist passed to validateObjectCols. A column must be listed in it before anyone
		// can select it.
		if(params.getFields()==null||params.getFields().isEmpty()) {
			String[] fieldArray = objectColStr.split(",");
			List<CommonRelationQueryFilterVO> fields=new ArrayList<>();
			for (String string : fieldArray) {
				CommonRelationQueryFilterVO commonRelationQueryFilterVO=new CommonRelationQueryFilterVO();
				commonRelationQueryFilterVO.setName(string);
				fields.add(commonRelationQueryFilterVO);
			}
			// Writing the defaults back into params means the params.getFields() call below sees
			// the full list.
			params.setFields(fields);
		}
		//校验前端是否传参列在表字段之内
		List<CommonRelationQueryFilterVO> fields = params.getFields();
		PaiStringUtil.validateObjectCols(fields,objectColStr);
		// The copy into dbcIU001 ran before the defaults were filled in, so the checked fields are
		// set on it explicitly here.
		dbcIU001.setFields(params.getFields());
		// 分页查询
		PageControllerInfo pageInput = (PageControllerInfo) BLContext.getValue("pageInfo");
		// The cast assumes BLContext holds a PageControllerInfo under "pageInfo"; any other type
		// stored there would throw ClassCastException.
		List<Map<String,Object>> queryList = queryDAO.executeForMapList("CommonRelationCustomF04SQL01", dbcIU001, pageInput);
		// Paging info is derived from the returned list, not from pageInput.
		result.setPageControllerInfo(Pub.getPageControllerInfo(queryList));
		result.setData(queryList);
		return result;
	}
}
