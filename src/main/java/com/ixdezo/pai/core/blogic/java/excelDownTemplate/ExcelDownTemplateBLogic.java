/*
 * Produces the default Excel import template for an object or a relation. It first loads the
 * attribute definitions through one of two injected logics, chosen by the request's isObject flag,
 * and fails if none come back. It then builds an ordered map from field name to Chinese column
 * label. The fields come from the requested list, or from every attribute when no list is given.
 * Next it looks up stored comment text by object name and employee id. Finally it hands the
 * labels, object name and comments to ExcelKitServiceUtil. The returned response object carries no
 * data, and the transaction rolls back on any exception.
 */
package com.ixdezo.pai.core.blogic.java.excelDownTemplate;

import com.ixdezo.pai.core.blogic.dto.commonAttr.CommonObjectAttrReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonAttr.CommonObjectAttrRespM01;
import com.ixdezo.pai.core.blogic.dto.commonAttr.CommonRelationAttrReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonAttr.CommonRelationAttrRespM01;
import com.ixdezo.pai.core.blogic.dto.excelDownTemplate.ExcelDownTemplateReqtM01;
import com.ixdezo.pai.core.blogic.dto.excelDownTemplate.ExcelDownTemplateRespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.exception.BizLogicException;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.excelDownTemplate.ExcelDownTemplateSQL01IM01;
import com.ixdezo.pai.core.sql.dto.excelDownTemplate.ExcelDownTemplateSQL01OM01;
import com.ixdezo.pai.core.util.ExcelKitServiceUtil;
import com.ixdezo.pai.core.vo.CommonAttr;
import com.ixdezo.pai.core.vo.CommonLanguage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.CaseInsensitiveMap;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.client.RestTemplate;

@Service
@Transactional(rollbackFor = Exception.class)
public class ExcelDownTemplateBLogic implements BizLogic<ExcelDownTemplateReqtM01, ExcelDownTemplateRespM01> {
	private static final Logger log = LoggerFactory.getLogger(ExcelDownTemplateBLogic.class);

	@Autowired
	private QueryDAO queryDAO;

	@Autowired
	private BizLogic<CommonObjectAttrReqtM01, CommonObjectAttrRespM01> commonObjectAttrBLogic = null;

	@Autowired
	private BizLogic<CommonRelationAttrReqtM01, CommonRelationAttrRespM01> commonRelationAttrBLogic = null;

	@Autowired
	@Qualifier("remoteRestTemplate")
	protected RestTemplate restTemplate;

	/**
	 * [Summary] 下载对象的字段excel导入的默认模板
	 * 
	 * @param params
	 * @return
	 * @throws Exception
	 */
	@Override
	public ExcelDownTemplateRespM01 execute(ExcelDownTemplateReqtM01 params) throws Exception {
		ExcelDownTemplateRespM01 result = new ExcelDownTemplateRespM01();
		ArrayList<CommonAttr> attrs = new ArrayList<>();
		// Only "1" selects the object path; any other value, including null, fetches relation
		// attributes with objectId used as the relation id.
		if (StringUtils.equals("1", params.getIsObject())) {
			CommonObjectAttrReqtM01 commonObjectAttrReqtM01 = new CommonObjectAttrReqtM01();
			commonObjectAttrReqtM01.setObjectId(params.getObjectId());
			CommonObjectAttrRespM01 commonObjectAttrRespM01 = commonObjectAttrBLogic
					.execute(commonObjectAttrReqtM01);

			// A missing or empty attribute list stops the download with a message carrying the
			// object id and name.
			if (commonObjectAttrRespM01 == null || commonObjectAttrRespM01.getAttrs() == null
					|| commonObjectAttrRespM01.getAttrs().size() == 0) {
				throw new BizLogicException(new I18nMessage("ExcelDownTemplateMSG01_ERROR",
						new Object[] { params.getObjectId(), params.getObjectName() }));
			}
			attrs = commonObjectAttrRespM01.getAttrs();
		} else {
			CommonRelationAttrReqtM01 commonRelationAttrReqtM01 = new CommonRelationAttrReqtM01();
			commonRelationAttrReqtM01.setRelationId(params.getObjectId());
			CommonRelationAttrRespM01 commonRelationAttrRespM01 = commonRelationAttrBLogic
					.execute(commonRelationAttrReqtM01);
			if (commonRelationAttrRespM01 == null || commonRelationAttrRespM01.getAttrs() == null
					|| commonRelationAttrRespM01.getAttrs().size() == 0) {
				throw new BizLogicException(new I18nMessage("ExcelDownTemplateMSG02_ERROR",
						new Object[] { params.getObjectId(), params.getObjectName() }));
			}
			attrs = commonRelationAttrRespM01.getAttrs();
		}

		// LinkedHashMap keeps insertion order, so template columns follow the requested field
		// order, or the attribute order when no list is given.
		Map<String, String> filedsMap = new LinkedHashMap<>();
		List<String> filedsList = params.getFiledsList();
		if (null != filedsList && filedsList.size() > 0) {
			// Case-insensitive lookup lets "ID" or "Created_By" match the audit columns, while
			// filedsMap keeps the spelling the caller sent.
			Map<String, String> map = new CaseInsensitiveMap();
			map.put("id", "主键ID");
			map.put("created_by", "创建用户");
			map.put("created_date", "创建时间");
			map.put("last_modified_by", "更新用户");
			map.put("last_modified_date", "更新用时间");
			map.put("is_del", "是否删除(0_false,1_true)");
			// Audit column names win and skip the attribute search. Other names must match an
			// attribute name exactly, and names matching nothing are dropped. For example,
			// ["ID","title"] yields "ID"→"主键ID" and "title"→its zh_CN label.
			for (String name : filedsList) {
				String mapValue = map.get(name);
				if (StringUtils.isNotBlank(mapValue)) {
					filedsMap.put(name, mapValue);
					continue;
				}
				for (CommonAttr commonAttr : attrs) {
					if (StringUtils.equals(name, commonAttr.getName())) {
						// Only the zh_CN description is used; an attribute without one produces no
						// column.
						for (CommonLanguage commonLanguage : commonAttr.getNameDesc()) {
							if ("zh_CN".equals(commonLanguage.getKey())) {
								filedsMap.put(commonAttr.getName(), commonLanguage.getValue());
								break;
							}
						}
					}
				}
			}
		} else {
			// Without a field list, "id" is the only audit column included, and it stays first. An
			// attribute also named "id" would replace its label but keep that first position.
			filedsMap.put("id", "主键ID");
			for (CommonAttr commonAttr : attrs) {
				for (CommonLanguage commonLanguage : commonAttr.getNameDesc()) {
					if ("zh_CN".equals(commonLanguage.getKey())) {
						filedsMap.put(commonAttr.getName(), commonLanguage.getValue());
						break;
					}
				}
			}
		}

		// 获取默认导入模板
		ExcelDownTemplateSQL01IM01 excelDownTemplateSQL01IM01 = new ExcelDownTemplateSQL01IM01();
		excelDownTemplateSQL01IM01.setEmpId(params.getEmpId());
		excelDownTemplateSQL01IM01.setObjectName(params.getObjectName());
		List<ExcelDownTemplateSQL01OM01> excelDownTemplateSQL01OM01List = queryDAO
				.executeForObjectList("ExcelDownTemplateSQL01", excelDownTemplateSQL01IM01);
		// An empty template result only logs a warning and the export still proceeds.
		if (excelDownTemplateSQL01OM01List == null || excelDownTemplateSQL01OM01List.size() == 0) {
			log.warn("根据对象或关系名={}以及员工id={}获取到的默认导入模板为空。", params.getObjectName(), params.getEmpId());
		}
		String exportComments = null;
		// Comments are taken only when exactly one template row matches; with several rows
		// exportComments stays null.
		if (excelDownTemplateSQL01OM01List.size() == 1) {
			exportComments = excelDownTemplateSQL01OM01List.get(0).getExportComments();
		}

        // The util receives the column map, the object name and comments that may be null.
        ExcelKitServiceUtil.doExportExcelWithComments(filedsMap,params.getObjectName(),exportComments);

		return result;
	}
}
