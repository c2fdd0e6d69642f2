/*
 * Runs a relation query chosen by sqlId and reshapes each row into nested maps. execute first
 * checks the requested object and relation fields against allowed column lists, fetching relation
 * columns from commonAttrBLogic when relationId is given. When includeSpec is 1 it adds
 * exceptional relation fields and switches to a spec SQL id. Missing field lists get defaults, the
 * query runs with paging info from BLContext, and each column goes to basic, ext, spec,
 * childrenCount or a flat map by its prefix. getKey renames some snake_case audit columns and
 * getObjectByValue turns blanks into null and JSON-looking text into trees.
 */
package com.ixdezo.pai.core.blogic.java.commonRelationQuery;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.blogic.dto.commonAttr.CommonAttrReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonAttr.CommonAttrRespM01;
import com.ixdezo.pai.core.blogic.dto.commonRelationQuery.CommonRelationQueryReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonRelationQuery.CommonRelationQueryRespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.context.BLContext;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.exception.BizLogicException;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonRelationQuery.CommonRelationQuerySQL01IM01;
import com.ixdezo.pai.core.util.PaiStringUtil;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.utils.Pub;
import com.ixdezo.pai.core.vo.CommonRelationQueryFilterVO;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("CommonRelationQueryBLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonRelationQueryBLogic implements BizLogic<CommonRelationQueryReqtM01, CommonRelationQueryRespM01> {

	private final Logger log = LoggerFactory.getLogger(CommonRelationQueryBLogic.class);

	@Autowired
	protected QueryDAO queryDAO;
	private static String BASIC = "basic";
	private static String EXT = "ext";
	private static String SPEC = "spec";
	private static String CHILDREN_COUNT = "childrenCount";

	/**
	 * 公共属性逻辑类
	 */
	@Autowired
	private BizLogic<CommonAttrReqtM01, CommonAttrRespM01> commonAttrBLogic;

	@Autowired
	private ObjectMapper objectMapper;

	@Override
	public CommonRelationQueryRespM01 execute(CommonRelationQueryReqtM01 params) throws Exception {
		CommonRelationQueryRespM01 result = new CommonRelationQueryRespM01();

		CommonRelationQuerySQL01IM01 dbcIU001 = new CommonRelationQuerySQL01IM01();
		// 校验objFields字段是否存在ob表中
		if (params.getObjFields() != null)
			PaiStringUtil.validateObjectCols(params.getObjFields(), params.getObjectCols());
		// 校验relFields字段是否存在re表中
		if (StringUtils.isNotBlank(params.getRelationId())) {
			CommonAttrReqtM01 commonRelationAttrReqtM01 = new CommonAttrReqtM01();
			// The fetched attrs, joined with commas, replace any relationFields sent by the
			// caller; a null response or null attrs fails with CommonBizMSG09.
			commonRelationAttrReqtM01.setObjectType("2");
			commonRelationAttrReqtM01.setId(params.getRelationId());

			CommonAttrRespM01 relationAttr = commonAttrBLogic
					.execute(commonRelationAttrReqtM01);
			if (relationAttr == null || relationAttr.getAttrs() == null) {
				throw new BizLogicException(
						new I18nMessage("CommonBizMSG09", new Object[] { params.getRelationId() }));
			}
			params.setRelationFields(String.join(",", relationAttr.getAttrs()));
		}
		// Without relationId this checks against the caller's own relationFields.
		if (params.getRelFields() != null)
			PaiStringUtil.validateObjectCols(params.getRelFields(), params.getRelationFields());

		// 支持includeSpec参数
		if (params.getIncludeSpec() != null && params.getIncludeSpec() == 1) {
			// 必传relationId
			if (StringUtils.isBlank(params.getRelationId())) {
				// Missing relationId with includeSpec 1 is reported as a message on an empty
				// result, not thrown.
				Pub.addSystemMessage(new I18nMessage("CommonBizMSG05"), result);
				return result;
			}
			// 查该relationId下的所有exceptional属性
			CommonAttrReqtM01 commonAttrReqtM01 = new CommonAttrReqtM01();
			// The attribute query takes aId together with relationId.
			commonAttrReqtM01.setObjectType("3");
			commonAttrReqtM01.setId(params.getAId());
			commonAttrReqtM01.setRelationId(params.getRelationId());
			// 查该relationId下的所有exceptional属性
			CommonAttrRespM01 relationExceptionalAttr = commonAttrBLogic
					.execute(commonAttrReqtM01);
			// Only a non-blank objectName enables spec mode; the attrs list text "[a, b]" loses
			// its brackets and spaces to become "a,b".
			if (StringUtils.isNotBlank(relationExceptionalAttr.getObjectName())) {
				// 拼接所有字段
				String relationExceptionalFieldStr = StringUtils
						.strip(relationExceptionalAttr.getAttrs().toString(), "[]")
						.replace(" ", "");
				// 校验传入fields字段是否存在
				if (params.getRelExtFields() != null) {
					PaiStringUtil.validateObjectCols(params.getRelExtFields(), relationExceptionalFieldStr);
					// Caller-chosen fields go straight onto the SQL input; the default list below
					// is set on params and reaches the SQL input through the copy that follows.
					dbcIU001.setRelExtFields(params.getRelExtFields());
				} else {
					ArrayList<CommonRelationQueryFilterVO> relExpFields = new ArrayList<>();
					List<String> relExpFieldList = Arrays.asList(relationExceptionalFieldStr.split(","));
					for (String field : relExpFieldList) {
						CommonRelationQueryFilterVO commonRelationQueryFilterVO = new CommonRelationQueryFilterVO();
						commonRelationQueryFilterVO.setName(field);
						commonRelationQueryFilterVO.setExp(field);
						relExpFields.add(commonRelationQueryFilterVO);
					}
					params.setRelExtFields(relExpFields);
				}
				// 获取实例下的该sql
				String entityUpperName = relationExceptionalAttr.getObjectName().substring(0, 1)
						.toUpperCase()
						+ relationExceptionalAttr.getObjectName().substring(1);
				// Trailing zeros are dropped before underscoring, so ver 1.10 with objectName
				// "widget" gives sqlId "WidgetABSpecSQL01_v1_1", and 2.00 gives "_v2".
				String ver = relationExceptionalAttr.getVer().stripTrailingZeros().toPlainString()
						.replace(".", "_");
				// 重置sqlId
				params.setSqlId(MessageFormat.format("{0}ABSpecSQL01_v{1}", entityUpperName, ver));
			}
		}

		// Copying happens before the defaults below, which then fill in any field list the caller
		// left null.
		BeanCopierEx.copy(params, dbcIU001);
		// Each comma-separated column in objectCols becomes a field whose name and expression are
		// both the column, so objectCols must be set when objFields is null.
		if (params.getObjFields() == null) {
			ArrayList<CommonRelationQueryFilterVO> objFields = new ArrayList<CommonRelationQueryFilterVO>();
			List<String> objFieldList = Arrays.asList(params.getObjectCols().split(","));
			for (String field : objFieldList) {
				CommonRelationQueryFilterVO commonRelationQueryFilterVO = new CommonRelationQueryFilterVO();
				commonRelationQueryFilterVO.setName(field);
				commonRelationQueryFilterVO.setExp(field);
				objFields.add(commonRelationQueryFilterVO);
			}

			dbcIU001.setObjFields(objFields);
		}
		// Same default from relationFields, which must be non-null here; it may come from the
		// relationId lookup above.
		if (params.getRelFields() == null) {
			ArrayList<CommonRelationQueryFilterVO> relFields = new ArrayList<CommonRelationQueryFilterVO>();
			List<String> relFieldList = Arrays.asList(params.getRelationFields().split(","));
			for (String field : relFieldList) {
				CommonRelationQueryFilterVO commonRelationQueryFilterVO = new CommonRelationQueryFilterVO();
				commonRelationQueryFilterVO.setName(field);
				commonRelationQueryFilterVO.setExp(field);
				relFields.add(commonRelationQueryFilterVO);
			}

			dbcIU001.setRelFields(relFields);
		}

		// The same queryList is passed to Pub.getPageControllerInfo later to build the paging
		// result.
		PageControllerInfo pageInput = (PageControllerInfo) BLContext.getValue("pageInfo");
		List<Map<String, Object>> queryList = queryDAO.executeForMapList(params.getSqlId(), dbcIU001, pageInput);
		List<Map<String, Object>> returnMapList = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> map : queryList) {
			Map<String, Object> returnMap = new HashMap<String, Object>();
			Map<String, Object> basicData = new HashMap<String, Object>();
			Map<String, Object> extData = new HashMap<String, Object>();
			Map<String, Object> specData = new HashMap<String, Object>();
			Map<String, Object> objData = new HashMap<String, Object>();
			for (Map.Entry<String, Object> entry : map.entrySet()) {
				// replace removes every "A_" in the key, not only the prefix, so "A_X_A_Y" becomes
				// "X_Y"; the same holds for "B_" and "C_".
				if (entry.getKey().startsWith("A_")) {
					basicData.put(getKey(entry.getKey().replace("A_", "")), getObjectByValue(entry.getValue()));
				} else if (entry.getKey().startsWith("B_")) {
					extData.put(getKey(entry.getKey().replace("B_", "")), getObjectByValue(entry.getValue()));
				} else if (entry.getKey().startsWith("C_")) {
					specData.put(getKey(entry.getKey().replace("C_", "")), getObjectByValue(entry.getValue()));
				} else if (entry.getKey().startsWith("COUNT_")) {
					// The count value is stored as returned, without key renaming or JSON parsing.
					returnMap.put(CHILDREN_COUNT, entry.getValue());
				} else {
					objData.put(getKey(entry.getKey()), getObjectByValue(entry.getValue()));
				}
			}
			// Any unprefixed column makes the row come back as a flat map, dropping basic, ext,
			// spec and childrenCount; otherwise basic and ext are always present and spec only
			// when non-empty.
			if (objData.size() > 0) {
				returnMapList.add(objData);
			} else {
				returnMap.put(BASIC, basicData);
				returnMap.put(EXT, extData);
				if (specData.size() > 0) {
					returnMap.put(SPEC, specData);
				}
				returnMapList.add(returnMap);
			}
		}
		result.setData(returnMapList);
		result.setPageControllerInfo(Pub.getPageControllerInfo(queryList));
		return result;
	}

	/**
	 * Only these five audit column names are renamed; any other key is returned unchanged.
	 */
	private String getKey(String key) {
		if (StringUtils.equals(key, "created_by")) {
			return "createdBy";
		} else if (StringUtils.equals(key, "created_date")) {
			return "createdDate";
		} else if (StringUtils.equals(key, "last_modified_by")) {
			return "lastModifiedBy";
		} else if (StringUtils.equals(key, "last_modified_date")) {
			return "lastModifiedDate";
		} else if (StringUtils.equals(key, "is_del")) {
			return "isDel";
		} else {
			return key;
		}
	}

	/**
	 * Null or blank values become null. Text containing "{" or "[" is parsed, so "[1,2]" becomes a
	 * JSON array node, while text that fails to parse is returned as the original value.
	 */
	private Object getObjectByValue(Object value) {
		if (value == null) {
			return null;
		}
		String valueStr = value.toString();
		if (StringUtils.isBlank(valueStr)) {
			return null;
		}
		if (valueStr.contains("{") || valueStr.contains("[")) {
			JsonNode readValue;
			try {
				readValue = objectMapper.readTree(valueStr);
			} catch (IOException e) {
				return value;
			}
			return readValue;
		} else {
			return value;
		}
	}
}
