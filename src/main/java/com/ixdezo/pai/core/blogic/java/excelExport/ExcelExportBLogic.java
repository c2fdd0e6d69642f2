/*
 * Exports an object's or relation's business data to Excel. It loads the attribute definitions as
 * the template logic does. It then builds two ordered label maps, field to label and label to
 * field, and may rewrite the paging settings held in BLContext. getData derives a request DTO
 * class and a BizLogic bean name from the namespace, object name and version, then runs that bean.
 * It returns the response's "data" node as a list of row maps. columnLanguage picks which map and
 * export call produce the file. A ThreadLocal caches the last resolved DTO class per thread
 * between calls.
 */
package com.ixdezo.pai.core.blogic.java.excelExport;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.blogic.dto.commonAttr.CommonObjectAttrReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonAttr.CommonObjectAttrRespM01;
import com.ixdezo.pai.core.blogic.dto.commonAttr.CommonRelationAttrReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonAttr.CommonRelationAttrRespM01;
import com.ixdezo.pai.core.blogic.dto.excelExport.ExcelExportReqtM01;
import com.ixdezo.pai.core.blogic.dto.excelExport.ExcelExportRespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.context.BLContext;
import com.ixdezo.pai.core.exception.BizLogicException;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.util.ExcelKitServiceUtil;
import com.ixdezo.pai.core.util.PaiStringUtil;
import com.ixdezo.pai.core.vo.CommonAttr;
import com.ixdezo.pai.core.vo.CommonLanguage;
import com.ixdezo.pai.core.vo.CommonRelationQueryFilterVO;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(rollbackFor = Exception.class)
public class ExcelExportBLogic implements BizLogic<ExcelExportReqtM01, ExcelExportRespM01> {

	private static final Logger log = LoggerFactory.getLogger(ExcelExportBLogic.class);

	@Autowired
	private BizLogic<CommonObjectAttrReqtM01, CommonObjectAttrRespM01> commonObjectAttrBLogic = null;

	@Autowired
	private BizLogic<CommonRelationAttrReqtM01, CommonRelationAttrRespM01> commonRelationAttrBLogic = null;

	private ApplicationContext applicationContext;

	@Autowired
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}

	/**
	 * 执行业务逻辑操作
	 * 
	 * @param params 请求参数
	 * @return 应答数据
	 * @throws Exception 全局异常
	 */
	@Override
	public ExcelExportRespM01 execute(ExcelExportReqtM01 params) throws Exception {
		ExcelExportRespM01 result = new ExcelExportRespM01();
		ArrayList<CommonAttr> attrs = new ArrayList<>();
		if (StringUtils.equals("1", params.getIsObject())) {
			CommonObjectAttrReqtM01 commonObjectAttrReqtM01 = new CommonObjectAttrReqtM01();
			commonObjectAttrReqtM01.setObjectId(params.getObjectId());
			CommonObjectAttrRespM01 commonObjectAttrRespM01 = commonObjectAttrBLogic
					.execute(commonObjectAttrReqtM01);

			if (commonObjectAttrRespM01 == null || commonObjectAttrRespM01.getAttrs() == null
					|| commonObjectAttrRespM01.getAttrs().size() == 0) {
				throw new BizLogicException(new I18nMessage("ExcelExportMSG01_ERROR",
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
				throw new BizLogicException(new I18nMessage("ExcelExportMSG02_ERROR",
						new Object[] { params.getObjectId(), params.getObjectName() }));
			}
			attrs = commonRelationAttrRespM01.getAttrs();
		}
		// These fixed audit labels are matched case-sensitively here, unlike the case-insensitive
		// lookup in the template download.
		Map<String, String> map = new LinkedHashMap<>();
		map.put("id", "主键ID");
		map.put("created_by", "创建用户");
		map.put("created_date", "创建时间");
		map.put("last_modified_by", "更新用户");
		map.put("last_modified_date", "更新用时间");
		map.put("is_del", "是否删除(0_false,1_true)");
		Map<String, String> filedsEnMap = new LinkedHashMap<>();
		Map<String, String> filedsZhMap = new LinkedHashMap<>();
		// isExportAll 0 sets page number (null→0) and exportPageSize, 2 uses the request's pageNum
		// and pageSize, and other values leave paging alone. The PageControllerInfo in BLContext
		// is changed in place.
		if (params.getIsExportAll() == 0) {
			PageControllerInfo pageInput = (PageControllerInfo) BLContext
					.getValue("pageInfo");
			pageInput.setPageNum(params.getPageNum() == null ? 0 : params.getPageNum());
			pageInput.setPageSize(params.getExportPageSize());
		} else if (params.getIsExportAll() == 2) {
			PageControllerInfo pageInput = (PageControllerInfo) BLContext
					.getValue("pageInfo");
			pageInput.setPageNum(params.getPageNum());
			pageInput.setPageSize(params.getPageSize());
		}
		List<CommonRelationQueryFilterVO> fields = new ArrayList<>();
		List<String> filedsList = params.getFiledsList();
		// Every requested name is added to fields, so the data query asks for all of them even
		// when no column label is found.
		for (String name : filedsList) {
			CommonRelationQueryFilterVO vo = new CommonRelationQueryFilterVO();
			vo.setName(name);
			fields.add(vo);
			// No continue follows an audit match, so an attribute with the same name overrides the
			// label. Example: "id" with zh_CN "编号" ends as id→编号 in filedsEnMap, while filedsZhMap
			// holds both 主键ID→id and 编号→id.
			String mapValue = map.get(name);
			if (StringUtils.isNotBlank(mapValue)) {
				filedsEnMap.put(name, mapValue);
				filedsZhMap.put(mapValue, name);
			}
			for (CommonAttr commonAttr : attrs) {
				if (StringUtils.equals(name, commonAttr.getName())) {
					for (CommonLanguage commonLanguage : commonAttr.getNameDesc()) {
						if ("zh_CN".equals(commonLanguage.getKey())) {
							filedsEnMap.put(commonAttr.getName(), commonLanguage.getValue());
							// filedsZhMap is keyed by label, so two fields sharing a label
							// collapse into one entry, and the last one wins.
							filedsZhMap.put(commonLanguage.getValue(), commonAttr.getName());
							break;
						}
					}
				}
			}
		}

		List<Map<String, Object>> data = getData(fields, params);
		// A blank value or "0" exports with field-keyed headers and "1" with label-keyed ones. Any
		// other value writes no file but still returns the response.
		if (StringUtils.isBlank(params.getColumnLanguage())
				|| StringUtils.equals("0", params.getColumnLanguage())) {
			ExcelKitServiceUtil.doExportExcel(filedsEnMap, data, false, params.getObjectName(), null);
		} else if (StringUtils.isNotBlank(params.getColumnLanguage())
				&& "1".equals(params.getColumnLanguage())) {
			ExcelKitServiceUtil.doExportZhExcel(filedsZhMap, data, false, params.getObjectName(), null);
		}
		return result;
	}

	/**
	 * These suffixes are joined with the object name and version in getData to form the DTO class
	 * name and bean name.
	 */
	private static String CUSTOM_REQT_DTO = "CustomF04ReqtM01";
	private static String CUSTOM_BLOGIC_NAME = "CustomF04BLogic";

	/**
	 * Holds the class loaded by the last call on this thread, which is reloaded only when the
	 * computed class name differs.
	 */
	private ThreadLocal<Class<Serializable>> clazz = new ThreadLocal<>();

	@Autowired
	private ObjectMapper objectMapper;

	/**
	 * 通过bizlogic获取业务数据
	 * 
	 * @param fields 数据项列表
	 * @param params 请求参数
	 * @return List<Map < String, Object>> 业务数据
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> getData(List<CommonRelationQueryFilterVO> fields, ExcelExportReqtM01 params)
			throws Exception {

		// 按命名空间、对象名和版本号拼出请求DTO类名及BizLogic的Bean名
		String ver = params.getVersion();
		// Dots become underscores and a null version becomes "null". With version "1.0" the class
		// is {namespace}.blogic.dto.{lower}.v1_0.{upper}CustomF04ReqtM01 and the bean is
		// {upper}CustomF04BLogic_v1_0.
		String transferVer = String.valueOf(ver).replace(".", "_");
		String upperEntityName = PaiStringUtil.getFirstUpperField(params.getObjectName());
		String lowerEntityName = PaiStringUtil.getFirstLowerField(params.getObjectName());
		String className = MessageFormat.format("{0}.blogic.dto.{1}.v{2}.{3}{4}",
				params.getNamespace(), lowerEntityName, transferVer, upperEntityName, CUSTOM_REQT_DTO);
		String objectKey = MessageFormat.format("{0}{1}_v{2}", upperEntityName, CUSTOM_BLOGIC_NAME, transferVer);

		if (clazz.get() == null || !StringUtils.equals(clazz.get().getName(), className)) {
			try {
				// A missing class is logged and turned into a BizLogicException carrying the class
				// name.
				clazz.set((Class<Serializable>) Class.forName(className));
			} catch (ClassNotFoundException e) {
				log.error(MessageFormat.format("创建请求dto失败：[类名={0}]不存在", className));
				throw new BizLogicException(
						new I18nMessage("ExcelExportMSG03_ERROR", new Object[] { className }));
			}
		}

		// The bean is looked up by the derived name. A missing bean makes getBean throw, and that
		// exception is not caught here.
		Object object = applicationContext.getBean(objectKey);
		BizLogic<Serializable, Serializable> bLogic = (BizLogic<Serializable, Serializable>) object;
		Map<String, Object> map = new HashMap<>();
		map.put("fields", fields);
		map.put("filter", params.getSerchCondition());
		// Jackson maps the "fields" and "filter" entries onto the DTO, so the target class needs
		// properties with those names.
		Serializable reqtDto = objectMapper.convertValue(map, clazz.get());

		ServiceResponseBase serviceResponseBase;
		try {
			// Any exception from the custom logic is logged and replaced by a message that carries
			// the search condition.
			serviceResponseBase = (ServiceResponseBase) bLogic.execute(reqtDto);
		} catch (Exception e) {
			log.error("获取数据时出现异常：" + e.getMessage(), e);
			throw new BizLogicException(new I18nMessage("ExcelExportMSG04_ERROR",
					new Object[] { params.getSerchCondition() }));
		}

		// Response code "300" marks a business failure, and its message list is rethrown.
		if (StringUtils.equals("300",
				serviceResponseBase.getResponseCode()))
			throw new BizLogicException(serviceResponseBase.getMessageList());

		// Converting the response to a JSON tree lets the "data" property be read without knowing
		// the concrete response type.
		JsonNode result = objectMapper.convertValue(serviceResponseBase, JsonNode.class);
		List<Map<String, Object>> list = new ArrayList<>();
		// A null response yields an empty list.
		if (result == null || result.isNull())
			return list;
		else if (StringUtils.equals("300",
				result.get("responseCode").asText())) {

			throw new BizLogicException(objectMapper.convertValue(result.get("messageList").asText(), ArrayList.class));
		} else {
			if (result.get("data").asText() == null || result.get("data").isNull())
				return list;
			// Each row of the "data" array becomes a map of property names to values, which the
			// export calls turn into rows.
			list = (List<Map<String, Object>>) objectMapper.convertValue(result.get("data"), List.class);
		}
		return list;
	}

}
