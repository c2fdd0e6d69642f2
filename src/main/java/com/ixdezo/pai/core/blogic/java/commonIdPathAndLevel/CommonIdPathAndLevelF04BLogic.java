/*
 * Looks up one id path and level record with the caller's sqlId and confirms that it links the
 * expected A and B. The request is copied into the SQL input bean and run as a single-row query on
 * the project's query DAO. A missing row and an A/B mismatch each add a message to the response
 * and return early. Only when both ids match are AId and BId set on the response.
 */
package com.ixdezo.pai.core.blogic.java.commonIdPathAndLevel;

import com.ixdezo.pai.core.blogic.dto.commonIdPathAndLevel.CommonIdPathAndLevelF04ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonIdPathAndLevel.CommonIdPathAndLevelF04RespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonIdPathAndLevel.CommonIdPathAndLevelF04SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonIdPathAndLevel.CommonIdPathAndLevelF04SQL01OM01;
import com.ixdezo.pai.core.util.DaoUtil;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.utils.Pub;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * <p>
 * 共通得到ID路径和层数据源<br/>
 * 
 * 
 */
@Service("CommonIdPathAndLevelF04BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonIdPathAndLevelF04BLogic implements BizLogic<CommonIdPathAndLevelF04ReqtM01, CommonIdPathAndLevelF04RespM01> {

	private final Logger log = LoggerFactory.getLogger(CommonIdPathAndLevelF04BLogic.class);

	@Override
	public CommonIdPathAndLevelF04RespM01 execute(CommonIdPathAndLevelF04ReqtM01 params) throws Exception {
		
		QueryDAO queryDAO = DaoUtil.getProjectQueryDAO(params.getProjectName());
		CommonIdPathAndLevelF04RespM01 result = new CommonIdPathAndLevelF04RespM01();
		
		// The query's parameters come from request properties that BeanCopierEx matches onto this
		// bean; the id reported on a miss is read from the request itself.
		CommonIdPathAndLevelF04SQL01IM01 dbcIU001 = new CommonIdPathAndLevelF04SQL01IM01();
		// Set方式
		BeanCopierEx.copy(params, dbcIU001);
		//sql查询
		CommonIdPathAndLevelF04SQL01OM01 commonIdPathAndLevelF04SQL01OM01 = queryDAO.executeForObject(params.getSqlId(),dbcIU001,CommonIdPathAndLevelF04SQL01OM01.class);
		// 取得0件
		if(commonIdPathAndLevelF04SQL01OM01 == null){
			//エラーメッセージ
			Pub.addSystemMessage(
					new I18nMessage("CommonIdPathAndLevelMSG06",new Object[] { params.getId() }), result);
			// No row: MSG06 carries the request id, and AId and BId on the response stay unset.
			return result;
		}
		
		//不存在则返回失败
		if(!StringUtils.equals(commonIdPathAndLevelF04SQL01OM01.getAId(), params.getAId()) 
				|| !StringUtils.equals(commonIdPathAndLevelF04SQL01OM01.getBId(), params.getBId())){
			//エラーメッセージ
			Pub.addSystemMessage(
					new I18nMessage("CommonIdPathAndLevelMSG07"), result);
			// For example, a stored row with AId "x" and BId "y" checked against a request for
			// "x"/"z" fails the BId comparison and returns MSG07, which has no arguments.
			return result;
		}else{
			// Both ids matched, so the response echoes the stored AId and BId, which equal the
			// request's values.
			result.setAId(commonIdPathAndLevelF04SQL01OM01.getAId());
			result.setBId(commonIdPathAndLevelF04SQL01OM01.getBId());
		}
		
		return result;
	}
	
}
