/*
 * Checks whether a namespace and name are still referenced, and stops at the first kind of
 * reference found. It runs the CommonObjectF07SQL01 query, which returns one count per reference
 * kind tagged by a type code. The first row with a positive count and a known type adds the
 * CommonObjectMSG44 system message naming that kind, and the response is returned at once. If no
 * row qualifies, the response comes back without a message.
 */
package com.ixdezo.pai.core.blogic.java.commonObject;

import com.ixdezo.pai.core.blogic.dto.commonObject.CommonObjectF07ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObject.CommonObjectF07RespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonObject.CommonObjectF07SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonObject.CommonObjectF07SQL01OM01;
import com.ixdezo.pai.core.utils.Pub;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * CommonObjectF07: 检查命名空间是否仍被对象、关系或关系特例引用
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class CommonObjectF07BLogic implements BizLogic<CommonObjectF07ReqtM01, CommonObjectF07RespM01> {
	private final Logger log = LoggerFactory.getLogger(CommonObjectF07BLogic.class);

	/**
	 * Injected by Spring and used only for the single reference-count query.
	 */
	@Autowired
	private QueryDAO queryDAO;

	@Override
	public CommonObjectF07RespM01 execute(CommonObjectF07ReqtM01 params) throws Exception {
		//创建输出类
		CommonObjectF07RespM01 result = new CommonObjectF07RespM01();
		// The query input carries only the namespace and name from the request; no other request
		// field reaches the query.
		CommonObjectF07SQL01IM01 commonObjectF07SQL01IM01 = new CommonObjectF07SQL01IM01();
		commonObjectF07SQL01IM01.setNamespace(params.getNamespace());
		commonObjectF07SQL01IM01.setName(params.getName());
		List<CommonObjectF07SQL01OM01> commonObjectF07SQL01OM01List = this.queryDAO.executeForObjectList("CommonObjectF07SQL01", commonObjectF07SQL01IM01);
		// A null or empty result list skips the loop, so the response is returned without a
		// message.
		if (commonObjectF07SQL01OM01List != null && commonObjectF07SQL01OM01List.size() != 0) {
			for (CommonObjectF07SQL01OM01 commonObjectF07SQL01OM01 : commonObjectF07SQL01OM01List) {
				// Rows with a count of zero or less are ignored whatever their type.
				if (commonObjectF07SQL01OM01.getCount() > 0) {
					// Type "1" means objects, "2" relations and "3" relation special cases. Any
					// other type code with a positive count is passed over. Rows are checked in
					// query order, so only the first qualifying row produces a message.
					if (StringUtils.equals("1", commonObjectF07SQL01OM01.getType())) {
						Pub.addSystemMessage(new I18nMessage("CommonObjectMSG44", params.getNamespace(), params.getName(), "对象"), result);
						return result;
					} else if (StringUtils.equals("2", commonObjectF07SQL01OM01.getType())) {
						Pub.addSystemMessage(new I18nMessage("CommonObjectMSG44", params.getNamespace(), params.getName(), "关系"), result);
						return result;
					} else if (StringUtils.equals("3", commonObjectF07SQL01OM01.getType())) {
						Pub.addSystemMessage(new I18nMessage("CommonObjectMSG44", params.getNamespace(), params.getName(), "关系特例"), result);
						return result;
					}
				}
			}
		}
		// Reached only when no row had a positive count with type 1, 2 or 3.
		return result;
	}
}
