/*
 * Checks whether an A→B link may be made and, when A and B belong to the same object, works out
 * B's slash-separated id path. execute first runs a check chosen by mapping type, using SQL ids
 * passed in the request: for "1:1" it looks up the A/B pair, and for "1:N" it looks up B alone.
 * cyclicCheck runs only when object A equals object B. It builds B's path from A's stored path and
 * refuses it if any id repeats. Failures are reported as messages on the returned response, not
 * thrown, and each failure returns at once.
 */
package com.ixdezo.pai.core.blogic.java.commonIdPathAndLevel;

import com.ixdezo.pai.core.blogic.dto.commonIdPathAndLevel.CommonIdPathAndLevelF01ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonIdPathAndLevel.CommonIdPathAndLevelF01RespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonIdPathAndLevel.CommonIdPathAndLevelF01SQL02IM01;
import com.ixdezo.pai.core.sql.dto.commonIdPathAndLevel.CommonIdPathAndLevelF01SQL02OM01;
import com.ixdezo.pai.core.sql.dto.commonIdPathAndLevel.CommonIdPathAndLevelF01SQL03IM01;
import com.ixdezo.pai.core.sql.dto.commonIdPathAndLevel.CommonIdPathAndLevelF01SQL03OM01;
import com.ixdezo.pai.core.sql.dto.commonIdPathAndLevel.CommonIdPathAndLevelF01SQL04IM01;
import com.ixdezo.pai.core.sql.dto.commonIdPathAndLevel.CommonIdPathAndLevelF01SQL04OM01;
import com.ixdezo.pai.core.util.DaoUtil;
import com.ixdezo.pai.core.utils.Pub;

import java.util.stream.Stream;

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
@Service("CommonIdPathAndLevelF01BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonIdPathAndLevelF01BLogic implements
		BizLogic<CommonIdPathAndLevelF01ReqtM01, CommonIdPathAndLevelF01RespM01> {

	private final Logger log = LoggerFactory
			.getLogger(CommonIdPathAndLevelF01BLogic.class);
	
	/**
	 * Tested with contains(), so the 1:N check is skipped whenever this string contains the
	 * request's relation id.
	 */
	private static String EXCLUDE_1N_CHECK_RELATIONIDS = "d8fa47ba-be9c-4c06-aab7-e4b7bd860d5f";

	@Override
	public CommonIdPathAndLevelF01RespM01 execute(
			CommonIdPathAndLevelF01ReqtM01 params) throws Exception {
		// Every query below goes through the query DAO picked by the request's project name.
		QueryDAO queryDAO = DaoUtil.getProjectQueryDAO(params.getProjectName());
		CommonIdPathAndLevelF01RespM01 result = new CommonIdPathAndLevelF01RespM01();
		//sql判断是否存在a对应B
		//1:1
		if(StringUtils.equals("1:1", params.getMappingType())){
            CommonIdPathAndLevelF01SQL02IM01 commonIdPathAndLevelF01SQL02IM01 =  new CommonIdPathAndLevelF01SQL02IM01();
            commonIdPathAndLevelF01SQL02IM01.setAId(params.getAId());
            commonIdPathAndLevelF01SQL02IM01.setBId(params.getBId());
            CommonIdPathAndLevelF01SQL02OM01 commonIdPathAndLevelF01SQL02OM01 = queryDAO.executeForObject(params.getSqlIdAA11(), commonIdPathAndLevelF01SQL02IM01, CommonIdPathAndLevelF01SQL02OM01.class);
            // A nonzero SQL02 result for this A/B pair stops processing with MSG03 (relation id,
            // AId); the cycle check and the id path are then never reached.
            if(commonIdPathAndLevelF01SQL02OM01.getResult().intValue() != 0){
            	//エラーメッセージ
            	Pub.addSystemMessage(
    					new I18nMessage("CommonIdPathAndLevelMSG03",new Object[] { params.getRelationId(), params.getAId() }), result);
    					return result;
            }
		}else if(StringUtils.equals("1:N", params.getMappingType()) && !EXCLUDE_1N_CHECK_RELATIONIDS.contains(params.getRelationId())){
            CommonIdPathAndLevelF01SQL03IM01 commonIdPathAndLevelF01SQL03IM01 =  new CommonIdPathAndLevelF01SQL03IM01();
            commonIdPathAndLevelF01SQL03IM01.setBId(params.getBId());
            // Only BId is passed to SQL03; a nonzero result returns MSG05, and the cycle check is
            // not run.
            CommonIdPathAndLevelF01SQL03OM01 commonIdPathAndLevelF01SQL03OM01 = queryDAO.executeForObject(params.getSqlIdAA1N(), commonIdPathAndLevelF01SQL03IM01, CommonIdPathAndLevelF01SQL03OM01.class);
            if(commonIdPathAndLevelF01SQL03OM01.getResult().intValue() != 0){
            	//エラーメッセージ
            	Pub.addSystemMessage(
    					new I18nMessage("CommonIdPathAndLevelMSG05",new Object[] { params.getRelationId(), params.getAId() }), result);
    					return result;
            }
		}
		// 同一オブジェクトの場合、a→b 关系的循环检查
		if (StringUtils.equals(params.getObjectAId(), params.getObjectBId())) {
			// A same-object link with any other mapping type skips the cycle check and returns
			// with no id path set.
			if(!StringUtils.equals("1:1", params.getMappingType()) && 
					!StringUtils.equals("1:N", params.getMappingType())){
	            return result;
            }
            
			if(!this.cyclicCheck(params,result,queryDAO)){
				// cyclicCheck returns false in two cases: after adding CommonBizMSG04 when A's
				// path is missing, and when an id repeats. MSG04 is added only when the response
				// code is not "300".
				if(!StringUtils.equals("300", result.getResponseCode())){
					//エラーメッセージ
					Pub.addSystemMessage(
							new I18nMessage("CommonIdPathAndLevelMSG04",new Object[] { params.getRelationId(), params.getAId(), params.getBId() }), result);
				}
			}
			
		}
		return result;
	}
	
	/**
	 * Returns true and sets idPath on the response when B can sit under A without repeating an id;
	 * otherwise it returns false and leaves idPath unset.
	 */
	private boolean cyclicCheck(CommonIdPathAndLevelF01ReqtM01 params,
			CommonIdPathAndLevelF01RespM01 result, QueryDAO queryDAO){
		String idPath = "";
		//分岐情况
		//当前A为空表示父节点为起点或当前节点为起点
		if(StringUtils.isBlank(params.getAId())){
			//情况1（单独节点A）
			idPath += "/" + params.getBId();
			// With a blank AId the path is just "/" plus BId, returned without the duplicate
			// check.
			result.setIdPath(idPath);
			return true;  
		}else if(StringUtils.equals("00000000-0000-0000-0000-000000000000", params.getAId())){
			//情况2（root节点）
			idPath += "/00000000-0000-0000-0000-000000000000/" + params.getBId();
		}else{
			// Otherwise A's stored path is read through sqlIdCyclic; no row or a blank path is
			// reported as CommonBizMSG04 and returns false.
			CommonIdPathAndLevelF01SQL04IM01 commonIdPathAndLevelF01SQL04IM01 =  new CommonIdPathAndLevelF01SQL04IM01();
            commonIdPathAndLevelF01SQL04IM01.setAId(params.getAId());
            CommonIdPathAndLevelF01SQL04OM01 commonIdPathAndLevelF01SQL04OM01 = queryDAO.executeForObject(params.getSqlIdCyclic(), commonIdPathAndLevelF01SQL04IM01, CommonIdPathAndLevelF01SQL04OM01.class);
            if(commonIdPathAndLevelF01SQL04OM01 == null ||
            		StringUtils.isBlank(commonIdPathAndLevelF01SQL04OM01.getIdPath())){
            	//エラーメッセージ
            	Pub.addSystemMessage(
    					new I18nMessage("CommonBizMSG04",new Object[] { params.getAId() }), result);
    			return false;
            	
            }
            // For example, stored path "/r/a" and BId "b" give "/r/a/b".
            idPath = commonIdPathAndLevelF01SQL04OM01.getIdPath() + "/" + params.getBId();
		}
		
		String[] idPaths = idPath.split("/");
		// Because the path starts with "/", split yields one empty first element, which cannot
		// repeat. For example, "/r/a/b/a" splits into ["", "r", "a", "b", "a"]: 4 distinct values
		// out of 5, so a cycle is found and false is returned.
		if(Stream.of(idPaths).distinct().count() != idPaths.length){
			return false;
		}else{
			result.setIdPath(idPath);
			return true;
		}
	}
}
