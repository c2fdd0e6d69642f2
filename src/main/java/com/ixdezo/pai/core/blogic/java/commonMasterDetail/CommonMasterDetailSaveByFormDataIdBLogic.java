package com.ixdezo.pai.core.blogic.java.commonMasterDetail;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.bean.SystemMessage;
import com.ixdezo.pai.core.blogic.dto.commonMasterDetail.CommonMasterDetailF01ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonMasterDetail.CommonMasterDetailF01RespM01;
import com.ixdezo.pai.core.blogic.dto.commonMasterDetail.CommonMasterDetailSaveByFormDataIdReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonMasterDetail.CommonMasterDetailSaveByFormDataIdRespM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectDeleteByFormDataId.CommonObjectDeleteByFormDataIdReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectDeleteByFormDataId.CommonObjectDeleteByFormDataIdRespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.common.util.SpringContextUtil;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.dao.UpdateDAO;
import com.ixdezo.pai.core.exception.BizLogicException;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonMasterDetail.CommonMasterDetailDeleteByCustomConditionSQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonMasterDetail.CommonMasterDetailDeleteByCustomConditionSQL01IS01;
import com.ixdezo.pai.core.sql.dto.commonMasterDetail.CommonMasterDetailSaveByFormDataIdSQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonMasterDetail.CommonMasterDetailSaveByFormDataIdSQL02IM01;
import com.ixdezo.pai.core.sql.dto.commonMasterDetail.CommonMasterDetailSaveByFormDataIdSQL02OM01;
import com.ixdezo.pai.core.sql.dto.commonMasterDetail.CommonMasterDetailSaveByFormDataIdSQL04IM01;
import com.ixdezo.pai.core.util.FormDataEncryptionUtils;
import com.ixdezo.pai.core.util.PaiStringUtil;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.vo.ContentObjVO;
import com.ixdezo.pai.core.vo.MakeTableReleaseObjAttrVO;
import com.ixdezo.pai.core.vo.MakeTableReleaseObjVO;
import com.ixdezo.pai.core.vo.MakeTableWeakLinkObjForeignKeyVO;
import com.ixdezo.pai.core.vo.MakeTableWeakLinkObjRelsVO;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.validation.ConstraintViolation;
import javax.validation.Validator;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.client.RestTemplate;

/**
 * 表单主子关系数据描述版本一条数据保存.
 */

@Service(value = "CommonMasterDetailSaveByFormDataIdBLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonMasterDetailSaveByFormDataIdBLogic
        implements BizLogic<CommonMasterDetailSaveByFormDataIdReqtM01, CommonMasterDetailSaveByFormDataIdRespM01> {

    private final Logger log = LoggerFactory
            .getLogger(CommonMasterDetailSaveByFormDataIdBLogic.class);

    /**
     * Prefix removed, together with its following dot, from each smartDsPath before the rest is
     * split into JSON keys.
     */
    private static final String NEBULOGY_FORM = "NebulogyForm";
    /**
     * isStructure value that sends a stored record to weakLinkObjFormDataStructure instead of
     * compareJsonsRestTemplate.
     */
    public static final Integer FORMDESIGNERINFO_PUBLISHOBJ_ISSTRUCTURE_WEAKLINK = 2;
    /**
     * Suffix appended to the object name to build the Spring bean name of the per-object insert
     * BLogic in preInvokeBLogic.
     */
    private static final String INSERT_BLOGIC = "F01BLogic";
    /**
     * Suffix appended to the object name to build the fully qualified request DTO class name in
     * preInvokeBLogic.
     */
    private static final String INSERT_REQT_DTO = "F01ReqtM01";

    /**
     * Schema set on the query parameter before the request fields are copied onto it.
     */
    private static final String DEFAULT_SCHEMENAME = "PAI_Core";

    /**
     * Per-thread cache of the last request DTO class resolved by preInvokeBLogic; invokeBlogic
     * reads it, so preInvokeBLogic must have run earlier on the same thread.
     */
    private ThreadLocal<Class<Serializable>> clazz = new ThreadLocal<Class<Serializable>>();

    @Autowired
    private Validator validator;

    @Autowired
    protected QueryDAO queryDAO;

    @Autowired
    private UpdateDAO updateDAO;

    @Autowired
    @Qualifier(value = "remoteRestTemplate")
    protected RestTemplate restTemplate;

    /**
     * Set to true by getFormDataByKey when every key of a path was consumed and a value was
     * reached; reset to false before each walk.
     */
    private ThreadLocal<Boolean> isSmartDsEndGetVal = new ThreadLocal<Boolean>();
    /**
     * Set together with isSmartDsEndGetVal; when it stays false after a walk, the walk stopped
     * early, which is how an array on the path is detected.
     */
    private ThreadLocal<Boolean> isSmartDsEndPath = new ThreadLocal<Boolean>();

    @Autowired
    protected ObjectMapper objectMapper;

    @Autowired
    protected FormDataEncryptionUtils formDataEncryptionUtils;

    /**
     * Insert delegate for the compare path; receives one request per top-level object with child
     * rows nested under "detail".
     */
    @Autowired
    @Qualifier("CommonMasterDetailF01BLogic")
    private BizLogic<CommonMasterDetailF01ReqtM01, CommonMasterDetailF01RespM01> commonMasterDetailF01BLogic = null;
    
    /**
     * Delete delegate for the compare path; called per object and per child object with the
     * formDataId before rows are inserted.
     */
    @Autowired
    @Qualifier("CommonObjectDeleteByFormDataIdBLogic")
    private BizLogic<CommonObjectDeleteByFormDataIdReqtM01, CommonObjectDeleteByFormDataIdRespM01> commonObjectDeleteByFormDataIdBLogic = null;
    /**
     * {@inheritDoc}
     *
     * Implement method of the BisinessLogic interface
     *
     * @param params CommonMasterDetailSaveByFormDataIdReqtM01
     * @return CommonMasterDetailSaveByFormDataIdRespM01 result
     * @throws Exception exception
     */
    @Override
    public CommonMasterDetailSaveByFormDataIdRespM01 execute(final CommonMasterDetailSaveByFormDataIdReqtM01 params)
            throws Exception {
        // Clears flags a previous call on this pooled thread may have left; every return path
        // after the early exits clears them again.
        isSmartDsEndPath.remove();
        isSmartDsEndGetVal.remove();
        CommonMasterDetailSaveByFormDataIdRespM01 result = new CommonMasterDetailSaveByFormDataIdRespM01();
        final String formDataConfig = params.getFormDataConfig();

        final String weakLinkObjParamEnable = params.getWeakLinkObjParamEnable();
        String formData = params.getFormData();
        String releaseObjJsons = params.getReleaseObjJsons();
        log.info("CommonMasterDetailSaveByFormDataId入参:weakLinkObjParamEnable={},formDataId={}", weakLinkObjParamEnable, params.getFormDataId());
        log.info("CommonMasterDetailSaveByFormDataId入参:formData={}", formData);
        log.info("CommonMasterDetailSaveByFormDataId入参:releaseObjJsons={}", releaseObjJsons);
        // With "1" the request's own formData and releaseObjJsons are saved directly;
        // formDataConfig and the database lookup are skipped and status 1 is returned.
        if (StringUtils.equals("1", weakLinkObjParamEnable)) {
        	log.info("进入weakLinkObjFormDataStructure方法");
            //formData和releaseObjJson不为空，进行数据解析存库
        	weakLinkObjFormDataStructure(releaseObjJsons, formData, params.getFormDataId());
            isSmartDsEndPath.remove();
            isSmartDsEndGetVal.remove();
            result.setStatus(1);
            return result;
        }
        List<CommonMasterDetailSaveByFormDataIdSQL02OM01> dataList = new ArrayList<>();
        // A blank formDataConfig means the records are read from the database; otherwise the
        // config string itself supplies them.
        if (null == formDataConfig || !StringUtils.isNotBlank(formDataConfig)) {
            final CommonMasterDetailSaveByFormDataIdSQL01IM01 dbcIU001 = new CommonMasterDetailSaveByFormDataIdSQL01IM01();
            // 避免程序获取不到schemeName 进行默认PAI_Core库
            dbcIU001.setSchemeName(DEFAULT_SCHEMENAME);
            // With a formDataId, SQL02 reads that one record; without it, SQL01 reads every
            // record.
            if (null != params && null != params.getFormDataId()) {
                BeanCopierEx.copy(params, dbcIU001);
                // 根据id主键取一条数据
                dataList = queryDAO.executeForObjectList("CommonMasterDetailSaveByFormDataIdSQL02", dbcIU001);
            } else {
                // 未指定id时取全部数据
                dataList = queryDAO.executeForObjectList("CommonMasterDetailSaveByFormDataIdSQL01", dbcIU001);
            }

            // Stored contentJson is encrypted; each record's content is decrypted with its
            // formDataId and lastModifiedDate and written back as a plain JSON string before any
            // parsing.
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setContentJson(formDataEncryptionUtils
                        .formDataDecrypt(objectMapper.readTree(dataList.get(i).getContentJson()), null, dataList.get(i).getFormDataId(), dataList.get(i).getLastModifiedDate()).toString());
                log.info(MessageFormat.format("CommonMasterDetailSaveByFormDataIdBLogic 已解密表单数据：formDataId={0}", dataList.get(i).getFormDataId()));

            }
        } else {
            // The config must be a JSON array whose elements map onto
            // CommonMasterDetailSaveByFormDataIdSQL02OM01.
            dataList = objectMapper.readValue(formDataConfig,
                    objectMapper.getTypeFactory().constructParametricType(List.class,
                            CommonMasterDetailSaveByFormDataIdSQL02OM01.class));
        }
        // No records means nothing to save: status 2 is returned without writing anything.
        if (null == dataList || dataList.size() <= 0) {
            // 没有返回表单及配置信息，返回错误
            result.setStatus(2);
            return result;
        }

        for (int i = 0; i < dataList.size(); i++) {
            CommonMasterDetailSaveByFormDataIdSQL02OM01 formSaveSQL01OM01 = dataList.get(i);

            // A record missing its id, content or release config stops the loop with status 2.
            // Records handled earlier in this loop were already written, and because this is a
            // normal return, not an exception, those writes stay.
            if (null == formSaveSQL01OM01.getFormDataId() || "".equals(formSaveSQL01OM01.getFormDataId())
                    || null == formSaveSQL01OM01.getContentJson() || "".equals(formSaveSQL01OM01.getContentJson())
                    || null == formSaveSQL01OM01.getReleaseObjJsons() || "".equals(formSaveSQL01OM01.getReleaseObjJsons())) {
                // 没有表单ID等关键数据，返回错误
                result.setStatus(2);
                return result;
            }

            // Only isStructure equal to 2 takes the weak-link path; null or any other value takes
            // the compare path.
            if (null != formSaveSQL01OM01.getIsStructure()
                    && formSaveSQL01OM01.getIsStructure() == FORMDESIGNERINFO_PUBLISHOBJ_ISSTRUCTURE_WEAKLINK) {
                //formData和releaseObjJson不为空，进行数据解析存库
            	weakLinkObjFormDataStructure(formSaveSQL01OM01.getReleaseObjJsons(), formSaveSQL01OM01.getContentJson(), formSaveSQL01OM01.getFormDataId());
            } else {
                compareJsonsRestTemplate(formSaveSQL01OM01.getFormDataId(), formSaveSQL01OM01.getContentJson(),
                        formSaveSQL01OM01.getReleaseObjJsons());
            }
        }

        isSmartDsEndPath.remove();
        isSmartDsEndGetVal.remove();
        return result;
    }

    /**
     * 表单结构化数据处理.
     *
     * @param releaseObjJsons releaseObjJsons
     * @param formData formData
     * @param formDataId formDataId
     * @throws Exception Exception
     */
    private void weakLinkObjFormDataStructure(String releaseObjJsons, String formData, String formDataId) throws Exception {
    	/**
    	 * 遍历自己配置的对象，根据弱关系配置进行解析保存，这块可能要根据需要进行替换
    	 */
    	log.info("调用对象表单结构保存配置:{}", releaseObjJsons);
    	// releaseObjJsons must be a JSON array of MakeTableReleaseObjVO; the empty list is only a
    	// placeholder until the parse.
    	List<MakeTableReleaseObjVO> released = new ArrayList<MakeTableReleaseObjVO>();
    	released = objectMapper.readValue(releaseObjJsons,
                objectMapper.getTypeFactory().constructParametricType(List.class, MakeTableReleaseObjVO.class));
    	
    	log.info("调用对象表单结构保存对象配置信息:{}", released);
    	// The form tree is parsed once and shared with every object and child object, so all of
    	// them are read from the whole form, not from a sub-tree.
    	JsonNode node = objectMapper.readTree(formData);
    	for(MakeTableReleaseObjVO releaseObj : released) {
    		//设置对象的命名空间，对象名称等信息
    		setObjectInfo(releaseObj);
    		Map<String, Object> delCondition = new HashMap<String, Object>();
    		// Top-level rows are deleted by id = formDataId, which matches the id createMapList
    		// puts on each top-level row.
    		delCondition.put("id", formDataId);//设置主对象删除条件，根据主对象的id进行删除对象对应结构化表数据,这个某些对象可能不符合实际情况，需要根据实际情况修改删除条件。

    		// Passing formDataId makes createMapList seed each top-level row with id = formDataId
    		// and pId "0".
    		List<Map<String, Object>> objDatas = parseFormDataForMapList(node, releaseObj,  formDataId);
    		// Several rows are still processed one by one, but each shares the id condition. Each
    		// iteration's delete therefore removes the row the previous iteration inserted, and
    		// only the last row survives, as the log says.
    		if(objDatas != null && objDatas.size() > 1) {
    			log.error("表单结构化对象主对象有多条记录，目前会以最后一条进行保存,配置有问题，对象名称:{},主对象数据:{}" 
	    				, releaseObj.getObjName(), objDatas);
    		}
    		for(Map<String, Object> objData: objDatas) {
    			//清除对象绑定的结构化数据,只支持根据主对象删除条件进行删除
    			DeleteByCustomConditions(delCondition, releaseObj);
    				//投递数据进行存库
    				preInvokeBLogic(objData, releaseObj, 0, INSERT_REQT_DTO, INSERT_BLOGIC, true);
    				//根据配置的model信息，保存子对象信息
    				saveChildrenObjDatas(objData, releaseObj, node);
    		}
    		
    	}
		
	}

	/**
     * 获取对象名称信息.
     *
     * @param releaseObj releaseObj
     */
    private void setObjectInfo(MakeTableReleaseObjVO releaseObj) {
        CommonMasterDetailSaveByFormDataIdSQL02IM01 dbcIU001 =
                new CommonMasterDetailSaveByFormDataIdSQL02IM01();
        dbcIU001.setObjectId(releaseObj.getId());
        String objectName = "";
        // The object name is prefix_objName when a prefix exists; for example, prefix "ab" and
        // objName "Order" give "ab_Order".
        if (null != releaseObj.getPrefix() && StringUtils.isNotBlank(releaseObj.getPrefix())) {
            objectName = MessageFormat.format("{0}_{1}", releaseObj.getPrefix(),
                    releaseObj.getObjName());
        } else {
            objectName = releaseObj.getObjName();
        }
        dbcIU001.setObjectName(objectName);
        // SQL03 looks the object up by id and name; if no row comes back, ver and namespace keep
        // whatever the release config held.
        CommonMasterDetailSaveByFormDataIdSQL02OM01 objectInfo = queryDAO.executeForObject(
                "CommonMasterDetailSaveByFormDataIdSQL03", dbcIU001,
                CommonMasterDetailSaveByFormDataIdSQL02OM01.class);
        if (null != objectInfo) {
            releaseObj.setVer(objectInfo.getCurVer());
            releaseObj.setNamespace(objectInfo.getNamespace());
        }
    }

	/**
     * 保存子对象信息.
     *
     * @param parentObjData parentObjData
     * @param parentReleaseObj parentReleaseObj
     * @param node node
     * @throws Exception 
     */
    private void saveChildrenObjDatas(Map<String, Object> parentObjData, MakeTableReleaseObjVO parentReleaseObj, JsonNode node) throws Exception {
    	//如果子对象信息不为空，则进行递归遍历解析存库
    	if(parentReleaseObj.getChildrens() == null) {
    		log.info("saveChildrenObjDatas子对象保存，parentReleaseObj.getChildrens()不存在，父对象:{}", parentReleaseObj.getObjName());
    	}
    	if(parentReleaseObj.getChildrens() != null) {
    		log.info("saveChildrenObjDatas子对象保存，parentReleaseObj.getChildrens()的个数:{}，父对象:{}", parentReleaseObj.getChildrens().size(), parentReleaseObj.getObjName());
    	}
    	// Recursion ends at objects without children; the two log lines above only record which
    	// case applied.
    	if(parentReleaseObj.getChildrens() != null && parentReleaseObj.getChildrens().size() > 0) {
    		for(MakeTableReleaseObjVO releaseObj: parentReleaseObj.getChildrens()) {
    			log.info("saveChildrenObjDatas子对象保存，子对象名称:{}，子对象属性:{}，父对象:{}", 
	    				releaseObj.getObjName(), releaseObj.getAttrs(), parentReleaseObj.getObjName());
    			setObjectInfo(releaseObj);
    			// Children are parsed with a null formDataId, so their rows get only pId "0" from
    			// createMapList and need the UUID id assigned below.
    			List<Map<String, Object>> objDatas = parseFormDataForMapList(node, releaseObj, null);
    			log.info("saveChildrenObjDatas子对象保存，子对象名称:{}，父对象:{},数据：{}", 
	    				releaseObj.getObjName(), parentReleaseObj.getObjName(), objDatas);
    			// The weak-link relations hold foreign-key pairs naming a parent attribute and the
    			// child attribute that receives its value.
    			MakeTableWeakLinkObjRelsVO weakLinkObjRels = releaseObj.getWeakLinkObjRels();
    			log.info("saveChildrenObjDatas子对象保存，子对象名称:{}，父对象:{},weakLinkObjRels：{}", 
	    				releaseObj.getObjName(), parentReleaseObj.getObjName(), weakLinkObjRels);
    			//根据弱关系配置，把父对象的值赋给子对象的外键字段
    			List<MakeTableWeakLinkObjForeignKeyVO> foreignKeyRels = weakLinkObjRels.getForeignKeyRels();
    			Map<String, Object> delCondition = new HashMap<String, Object>();
    			// The same parent-to-child mapping first fills the delete condition, so only child
    			// rows tied to this parent's values are deleted. With no relations or empty parent
    			// data the condition stays empty and the delete is skipped.
    			setForeignKeyRelVals(foreignKeyRels, parentReleaseObj, releaseObj, parentObjData, delCondition);
    			// Runs once per child object per parent row, even when the form yields no child
    			// rows, so old child rows are cleared either way.
    			DeleteByCustomConditions(delCondition, releaseObj);
    			
    			for(Map<String, Object> objData: objDatas) {
    				// An id already present from the form is kept; otherwise each row gets a fresh
    				// random UUID.
    				if(!objData.containsKey("id")) {
    					objData.put("id", UUID.randomUUID().toString());
    				}
    				
    				// Foreign keys are written after the id, so a relation whose child attribute
    				// is "id" would replace the generated value.
    				setForeignKeyRelVals(foreignKeyRels, parentReleaseObj, releaseObj, parentObjData, objData);
    				//投递数据进行存库
    				preInvokeBLogic(objData, releaseObj, 0, INSERT_REQT_DTO, INSERT_BLOGIC, true);
    				// The grandchildren are again parsed from the whole form node, so every child
    				// row of this object re-inserts the same grandchild rows under its own
    				// foreign-key values.
    				saveChildrenObjDatas(objData, releaseObj, node);
    			}
    			
    		}
    	}
		
	}
    
    /**
     * 外键字段赋值.
     *
     * @param foreignKeyRels foreignKeyRels
     * @param parentReleaseObj parentReleaseObj
     * @param releaseObj releaseObj
     * @param parentObjData parentObjData
     * @param setData setData
     */
    private void setForeignKeyRelVals(List<MakeTableWeakLinkObjForeignKeyVO> foreignKeyRels, MakeTableReleaseObjVO parentReleaseObj, MakeTableReleaseObjVO releaseObj, Map<String, Object> parentObjData, Map<String, Object> setData) {
    	// Does nothing when there are no relations or the parent map is null or empty. Otherwise
    	// each relation copies the parent value, which is null if the parent lacks that key, into
    	// setData. For example, parentAttrName "id" = "X" and childAttrName "orderId" put orderId
    	// = "X".
    	if(null != foreignKeyRels && foreignKeyRels.size() > 0 && parentObjData != null && parentObjData.keySet() != null && parentObjData.keySet().size() > 0) {
    		Object parentAttrVal = null;
    		for(MakeTableWeakLinkObjForeignKeyVO foreignKeyRel: foreignKeyRels) {
    			parentAttrVal = parentObjData.get(foreignKeyRel.getParentAttrName());
    			setData.put(foreignKeyRel.getChildAttrName(), parentAttrVal);
    			log.info("弱关系结构保存，父对象:{},父对象attr:{},父对象attr值:{},子对象:{},子对象外键attr:{},子对象外键值:{}"
		    			, parentReleaseObj.getName()
		    			, foreignKeyRel.getParentAttrName()
		    			, parentAttrVal
		    			, releaseObj.getName()
		    			, foreignKeyRel.getChildAttrName()
		    			, parentAttrVal);
    		}
    	}
	}
    
    /**
     * Table name is the namespace with dots turned into underscores, then the prefix if present,
     * then objName; for example, namespace "a.b", prefix "p" and objName "Item" give "a_b_p_Item".
     * The namespace must be non-null here.
     */
    private void DeleteByCustomConditions(Map<String, Object> delCondition, MakeTableReleaseObjVO releaseObj) {
    	String tableName = "";
    	if (null != releaseObj.getPrefix() && StringUtils.isNotBlank(releaseObj.getPrefix())) {
            tableName = MessageFormat.format("{0}_{1}_{2}", releaseObj.getNamespace().replaceAll("\\.", "_"), releaseObj.getPrefix(),
                    releaseObj.getObjName());
        } else {
            tableName = MessageFormat.format("{0}_{1}", releaseObj.getNamespace().replaceAll("\\.", "_"),
                    releaseObj.getObjName());
        } 
    	CommonMasterDetailDeleteByCustomConditionSQL01IM01 delSql = new CommonMasterDetailDeleteByCustomConditionSQL01IM01();
    	delSql.setTableName(tableName);
    	List<CommonMasterDetailDeleteByCustomConditionSQL01IS01> customConditions = new ArrayList<CommonMasterDetailDeleteByCustomConditionSQL01IS01>();
    	CommonMasterDetailDeleteByCustomConditionSQL01IS01 delS01sql = null;
    	// Each map entry becomes one field/value condition for the SQL; a null map or an empty map
    	// yields none.
    	if(delCondition != null) {
    		for(Map.Entry<String, Object> enery:delCondition.entrySet()) {
    			delS01sql = new CommonMasterDetailDeleteByCustomConditionSQL01IS01();
    			delS01sql.setField(enery.getKey());
    			delS01sql.setValue(enery.getValue());
    			customConditions.add(delS01sql);
    		}
    		
    	}
    	
    	// With no conditions the statement is never sent, so a missing link value cannot widen the
    	// delete to the whole table.
    	if(customConditions.size() == 0) {
    		log.error("结构化对象:{},没有关联数据，不执行删除结构化数据操作!", tableName);
    		return;
    	}
    	
    	delSql.setCustomConditions(customConditions);
    	updateDAO.execute("CommonMasterDetailDeleteByCustomConditionSQL01", delSql);
    }
    
    /**
     * Builds one map per row, keyed by attribute name. Values found at the same array index from
     * different attributes merge into the same row.
     */
    private List<Map<String, Object>> parseFormDataForMapList(JsonNode node, MakeTableReleaseObjVO releaseObj, String formDataId) throws Exception {
    	List<Map<String, Object>> reList = new ArrayList<Map<String, Object>>();
    	ArrayList<MakeTableReleaseObjAttrVO> attrs = releaseObj.getAttrs();
    	for(MakeTableReleaseObjAttrVO attr:attrs) {
    		String smartDsPath = attr.getSmartDsPath();
			String isStructure = attr.getIsStructure();
			// Only attributes with a smartDsPath and isStructure "1" are read from the form.
			if (StringUtils.isBlank(smartDsPath)
					|| !StringUtils.equals("1", isStructure)) {
				continue;
			}
			// For example, "NebulogyForm.order.items.price" becomes the keys [order, items,
			// price].
			String[] keys = smartDsPath.replace(NEBULOGY_FORM + ".", "").split("\\.");
			isSmartDsEndPath.remove();
			isSmartDsEndGetVal.remove();
			// Flags start false for every attribute so a previous attribute's walk cannot decide
			// this one.
			isSmartDsEndPath.set(false);
			isSmartDsEndGetVal.set(false);
			JsonNode value = getFormDataByKey(node, 0, keys);
			// An early stop on an array means the path runs through a list. For example, with
			// order.items as an array, the walk returns that array, because an array node has no
			// field "price"; then "price" is read from each element into row i.
			if (isSmartDsEndPath.get() == false && null != value && value.isArray()) {
				ArrayNode arrNode = (ArrayNode)value;
				int arrSize = arrNode.size();
				// Grows the row list to at least the array size and never shrinks it, so a longer
				// array from another attribute keeps earlier rows.
				createMapList(arrSize, reList, formDataId);
				String listKey = keys[keys.length - 1];
				for(int i = 0; i < arrSize; i++) {
					JsonNode listNode = arrNode.get(i);
					// Elements without the key, or whose value getObjVal turns into null, leave
					// that row's attribute unset.
					if(!listNode.has(listKey)) {
						continue;
					}
					if(null != getObjVal(listNode.get(listKey))) {
						reList.get(i).put(attr.getName(), getObjVal(listNode.get(listKey)));
					}
				}
			} else if(isSmartDsEndPath.get() == true && isSmartDsEndGetVal.get() == true) {
				createMapList(1, reList, formDataId);
				if(null != getObjVal(value)) {
					reList.get(0).put(attr.getName(), getObjVal(value));
				}
				
			}
			// Flags are cleared after each attribute so nothing stale reaches the next walk or the
			// next call.
			isSmartDsEndPath.remove();
			isSmartDsEndGetVal.remove();
    	}
    	
    	// Removes rows that hold only the seeded id and/or pId keys, meaning rows that got no
    	// attribute value. For example, with price only at array indexes 0 and 2, row 1 is
    	// dropped.
    	Iterator<Map<String, Object>> iterator = reList.iterator();
    	Map<String, Object> data = null;
    	while(iterator.hasNext()) {
    		data = iterator.next();
    		if((data.keySet().contains("id") && data.keySet().contains("pId") && data.keySet().size() == 2) 
    				|| (data.keySet().contains("pId") && data.keySet().size() == 1)
    				|| (data.keySet().contains("id") && data.keySet().size() == 1)) {
    			iterator.remove();
    		}
    	}
    	return reList;
    }

	private void createMapList(int arrSize, List<Map<String, Object>> reList, String formDataId) {
		// Only appends: nothing happens when the list already has arrSize rows or more.
		if(reList.size() >= arrSize) {
			return;
		}
		Map<String, Object> rowData = null;
		for(int i = reList.size(); i < arrSize; i++) {
			rowData = new HashMap<String, Object>();
			// A blank formDataId, as for child objects, leaves the row without an id.
			if(StringUtils.isNotBlank(formDataId)) {
				rowData.put("id", formDataId);
			}
			
			rowData.put("pId", "0");
			reList.add(rowData);
		}
	}

    /**
     * 获取string字符串.
     *
     * @param value　value
     * @return Object　Object
     */
	private Object getObjVal(JsonNode value) {
		// Text nodes give their raw text and other nodes give their JSON text; for example, number
		// 12 gives "12". Missing values, JSON null and blank text give null, so callers skip the
		// attribute, and any other result is a String.
		String strVal = "";
		if(null != value && !value.isNull()) {
			if(value.isTextual()) {
				strVal = value.textValue();
			} else {
				strVal = value.toString();
			}
			
		}
		if(StringUtils.isBlank(strVal)) {
			return null;
		}
		return strVal;
	}

	/**
     * 根据索引key获取表单中对应的值.
     *
     * @param node　node
     * @param index　index
     * @param keys　keys
     * @return JsonNode　JsonNode
     */
	private JsonNode getFormDataByKey(JsonNode node, int index, String[] keys) {
		// All keys consumed: both flags go true and the reached node is the value.
		if(index >= keys.length) {
			isSmartDsEndPath.set(true);
			isSmartDsEndGetVal.set(true);
			return node;
		}
		String key = keys[index];
		if(node.has(key)) {
			JsonNode jsonNode = node.get(key);
			// A JSON null on the way returns null with the flags left false, which
			// parseFormDataForMapList treats as no value.
			if(null == jsonNode || jsonNode.isNull()) {
				return null;
			} else {
				return getFormDataByKey(jsonNode, index + 1, keys);
			}
			
		} else {
			// A missing key, which includes any key asked of an array node, returns the current
			// node with the flags still false.
			return node;
		}
	}
    
    /**
     * 根据表单数据进行结构化保存.
     *
     * @param formDataId formDataId
     * @param contentJsons contentJsons
     * @param releaseJsons releaseJsons
     * @throws Exception Exception
     */
    private void compareJsonsRestTemplate(String formDataId, final String contentJsons,
                                          final String releaseJsons) throws Exception {
        // Only formDataId is set on this parameter object, which is passed down through
        // queryChildrens.
        CommonMasterDetailSaveByFormDataIdSQL04IM01 comSQL =
                new CommonMasterDetailSaveByFormDataIdSQL04IM01();
        comSQL.setFormDataId(formDataId);
        JsonNode node = objectMapper.readTree(contentJsons);
        List<ContentObjVO> reList = new ArrayList<>();
        // Flattens the form into dotted path/value pairs in document order; array indexes are not
        // part of the paths.
        analysisJsonCompare(node, "", reList);
        List<MakeTableReleaseObjVO> releaseObjsa = new ArrayList<>();

        List<MakeTableReleaseObjVO> releaseObjs = new ArrayList<>();

        releaseObjsa = objectMapper.readValue(releaseJsons,
                objectMapper.getTypeFactory().constructParametricType(List.class, MakeTableReleaseObjVO.class));

        // Drops the reserved attributes objectPId, pId and formDataId from each object and its
        // direct children, because those values are set below.
        releaseObjs = transReleaseObj(releaseObjsa);
        for (MakeTableReleaseObjVO releaseObjVO : releaseObjs) {
            Map<String, Object> dataMap = new HashMap<>();
            String objName = releaseObjVO.getObjName();
            String preName = releaseObjVO.getPrefix();
            String objectId = releaseObjVO.getId();
            Map<String, Object> map = new HashMap<>();
            ArrayList<MakeTableReleaseObjAttrVO> attrs = releaseObjVO.getAttrs();
            for (MakeTableReleaseObjAttrVO attrVO : attrs) {
                for (ContentObjVO objVO : reList) {
                    // Matching is by suffix. For example, smartDsPath "NebulogyForm.order.no"
                    // matches the flattened path "order.no". When several pairs match, the last
                    // one in document order wins for that aliasName.
                    if (StringUtils.endsWith(attrVO.getSmartDsPath(), objVO.getPath())
                            && "1".equals(attrVO.getIsStructure())) {
                        map.put(attrVO.getAliasName(), objVO.getValue());
                    }
                }
            }
            // Put after the attribute values, so it replaces any attribute whose aliasName is
            // formDataId.
            map.put("formDataId", formDataId);
            ArrayList<MakeTableReleaseObjVO> reqtS01s = releaseObjVO.getChildrens();
            // Child rows are added to this map under "detail", keyed by child object id.
            queryChildrens(formDataId, comSQL, reList, objectId, map, reqtS01s);
            CommonObjectDeleteByFormDataIdReqtM01 del = new CommonObjectDeleteByFormDataIdReqtM01();
            del.setFormDataId(formDataId);
            // The object name is prefix_objName, or just objName, passed through
            // PaiStringUtil.getFirstUpperField.
            String upperObjName = PaiStringUtil.getFirstUpperField(StringUtils.isNotBlank(preName) ? preName + "_" + objName : objName);
            del.setObjectName(upperObjName);
            log.info("调用删除时的入参={}",del);
            // Existing rows for this object and formDataId are removed before the insert below;
            // the children were already deleted inside queryChildrens.
            commonObjectDeleteByFormDataIdBLogic.execute(del);
            // The insert request carries the row under the object id, with forceInsert "1" and an
            // empty parent id.
            dataMap.put(objectId, map);
            CommonMasterDetailF01ReqtM01 masterDetailF01ReqtM01 = new CommonMasterDetailF01ReqtM01();
            masterDetailF01ReqtM01.setData(dataMap);
            masterDetailF01ReqtM01.setMasterObjectId(objectId);
            masterDetailF01ReqtM01.setForceInsert("1");
            masterDetailF01ReqtM01.setMasterObjectParentId("");
            log.info("结构数据保存入参:{}", masterDetailF01ReqtM01);
            commonMasterDetailF01BLogic.execute(masterDetailF01ReqtM01);
        }
    }

    /**
     * 子结构化数据保存.
     *
     * @param formDataId formDataId
     * @param comSQL     comSQL
     * @param reList     reList
     * @param objectId   objectId
     * @param map        map
     * @param reqtS01s   reqtS01s
     * @throws Exception Exception
     */
    private void queryChildrens(String formDataId, CommonMasterDetailSaveByFormDataIdSQL04IM01 comSQL,
                                List<ContentObjVO> reList, String objectId, Map<String, Object> map,
                                ArrayList<MakeTableReleaseObjVO> reqtS01s) throws Exception {
        // For each child object, the flattened pairs are scanned in order and every matching
        // attribute adds to the current row.
        for (int m = 0; null != reqtS01s && m < reqtS01s.size(); m++) {
            Map<String, Object> zmap = new HashMap<>();
            Map<String, Object> zmapz = new HashMap<>();
            List<Map<String, Object>> zList = new ArrayList<>();
            MakeTableReleaseObjVO reqtS01 = reqtS01s.get(m);
            String childObjID = reqtS01.getId();
            for (int k = 0; k < reList.size(); k++) {
                ContentObjVO objVO = reList.get(k);
                ArrayList<MakeTableReleaseObjAttrVO> mtList = reqtS01.getAttrs();
                for (int n = 0; n < mtList.size(); n++) {
                    MakeTableReleaseObjAttrVO attrVO = mtList.get(n);
                    if (StringUtils.endsWith(attrVO.getSmartDsPath(), objVO.getPath())
                            && "1".equals(attrVO.getIsStructure())) {

                        // A repeated aliasName closes the current row and starts a new one. For
                        // example, items.a=1, items.b=2, items.a=3, items.b=4 give {a:1,b:2} and
                        // {a:3,b:4}. But [{a:1},{b:2}] gives one row {a:1,b:2}, since no alias
                        // repeats.
                        if (!zmap.containsKey(attrVO.getAliasName())) {
                            zmap.put(attrVO.getAliasName(), objVO.getValue());
                        } else {
                            // 属性重复出现时视为下一行数据
                            zmap.put("formDataId", formDataId);
                            // Each closed row gets the formDataId and, as objectPId, the id of the
                            // parent object definition.
                            zmap.put("objectPId", objectId);
                            zList.add(zmap);
                            zmap = new HashMap<>();
                            zmap.put(attrVO.getAliasName(), objVO.getValue());
                        }

                    }
                }

            }

            // The last open row is added only if it holds at least one value.
            if (zmap.keySet().size() > 0) {
                zmap.put("formDataId", formDataId);
                zmap.put("objectPId", objectId);
                zList.add(zmap);
            }
            // The first child creates the "detail" map on the parent row; later children add their
            // row lists to it.
            if (null == map.get("detail")) {
                zmapz.put(childObjID, zList);
                map.put("detail", zmapz);
            } else {
                Map<String, Object> detail = (Map<String, Object>) map.get("detail");
                detail.put(childObjID, zList);
            }
            CommonObjectDeleteByFormDataIdReqtM01 del = new CommonObjectDeleteByFormDataIdReqtM01();
            del.setFormDataId(formDataId);
            String upperObjName = PaiStringUtil.getFirstUpperField(StringUtils.isNotBlank(reqtS01.getPrefix()) ? reqtS01.getPrefix() + "_" + reqtS01.getObjName() : reqtS01.getObjName());
            del.setObjectName(upperObjName);
            log.info("子对象调用删除时的入参={}",del);
            // Deletes this child object's existing rows by formDataId, before the top-level insert
            // runs.
            commonObjectDeleteByFormDataIdBLogic.execute(del);
            ArrayList<MakeTableReleaseObjVO> childReqtS01s = reqtS01.getChildrens();
            if (null != childReqtS01s && childReqtS01s.size() > 0) {
                // Grandchild rows are attached to zmap, which is the last row added to zList when
                // it held values; if it held none, that map is not part of the request.
                queryChildrens(formDataId, comSQL, reList, childObjID, zmap, childReqtS01s);
            }
        }
    }

    /**
     * 数据转化定义.
     *
     * @param releaseObjs releaseObjs
     * @return List<MakeTableReleaseObjVO>
     */
    private List<MakeTableReleaseObjVO> transReleaseObj(List<MakeTableReleaseObjVO> releaseObjs) {
        // Returns the same objects with their attribute lists replaced, so the input list is
        // changed in place. Only top-level objects and their direct children are filtered; deeper
        // descendants keep all attributes.
        List<MakeTableReleaseObjVO> returnReleaseObjs = new ArrayList<>();
        if (null != releaseObjs) {
            for (int i = 0; i < releaseObjs.size(); i++) {
                MakeTableReleaseObjVO makeTableReleaseObjVO = releaseObjs.get(i);
                ArrayList<MakeTableReleaseObjAttrVO> attrsRelease = makeTableReleaseObjVO.getAttrs();
                ArrayList<MakeTableReleaseObjAttrVO> attrsReleaseResult = new ArrayList<>();
                for (int t = 0; t < attrsRelease.size(); t++) {
                    MakeTableReleaseObjAttrVO releaseObjAttrVO = attrsRelease.get(t);
                    // Attributes with a null or empty name are kept; named ones are dropped only
                    // when the name is objectPId, pId or formDataId.
                    if (null != releaseObjAttrVO.getName() && !"".equals(releaseObjAttrVO.getName())) {
                        if (!"objectPId".equals(releaseObjAttrVO.getName())
                                && !"pId".equals(releaseObjAttrVO.getName())
                                && !"formDataId".equals(releaseObjAttrVO.getName())) {
                            attrsReleaseResult.add(releaseObjAttrVO);
                        }
                    } else {
                        attrsReleaseResult.add(releaseObjAttrVO);
                    }

                    // Reassigned on each pass with the same growing list, so the object ends with
                    // the full filtered list.
                    makeTableReleaseObjVO.setAttrs(attrsReleaseResult);

                }

                ArrayList<MakeTableReleaseObjVO> childrens = makeTableReleaseObjVO.getChildrens();
                for (int k = 0; null != childrens && k < childrens.size(); k++) {
                    MakeTableReleaseObjVO makeTableReqtS01 = childrens.get(k);
                    ArrayList<MakeTableReleaseObjAttrVO> attrs = makeTableReqtS01.getAttrs();
                    ArrayList<MakeTableReleaseObjAttrVO> attrsResult = new ArrayList<>();
                    // The children's attribute lists must be non-null, like the top-level ones.
                    for (int m = 0; m < attrs.size(); m++) {

                        MakeTableReleaseObjAttrVO makeTableAttrVO = attrs.get(m);
                        if (null != makeTableAttrVO.getName() && !"".equals(makeTableAttrVO.getName())) {
                            if (!"objectPId".equals(makeTableAttrVO.getName())
                                    && !"pId".equals(makeTableAttrVO.getName())
                                    && !"formDataId".equals(makeTableAttrVO.getName())) {
                                attrsResult.add(makeTableAttrVO);
                            }

                        } else {
                            attrsResult.add(makeTableAttrVO);
                        }
                    }
                    makeTableReqtS01.setAttrs(attrsResult);
                }
                returnReleaseObjs.add(makeTableReleaseObjVO);

            }

        }
        return returnReleaseObjs;
    }

    /**
     * JsonNode 遍历.
     *
     * @param contentJsons contentJsons
     * @param parentPath   parentPath
     * @param reList       reList
     */
    public static void analysisJsonCompare(JsonNode contentJsons, String parentPath,
                                           List<ContentObjVO> reList) {
        // Array elements reuse the parent path. For example, {"items":[{"a":1},{"a":2}]} yields
        // items.a="1" and items.a="2". Scalars directly inside an array have no fields and are not
        // recorded.
        if (contentJsons.isArray()) { // 如果是数组类型
            Iterator<JsonNode> objArray = contentJsons.elements();
            while (objArray.hasNext()) { // 递归遍历
                analysisJsonCompare(objArray.next(), parentPath, reList);
            }
        } else if (contentJsons.isArray() != true) { // 如果是对象类型
            JsonNode jsonObject = contentJsons;
            Iterator<Map.Entry<String, JsonNode>> it = jsonObject.fields();
            String pathPrefix = "";
            // A non-empty parent path is joined to the key with a dot; top-level keys have no
            // prefix.
            if (null != parentPath && !"".equals(parentPath)) {
                pathPrefix = parentPath + ".";
            }
            while (it.hasNext()) { // 遍历每一个字段
                String key = it.next().getKey();
                JsonNode object = jsonObject.get(key);
                // Arrays and nested objects recurse with the extended path; only value nodes
                // become pairs.
                if (object.isArray()) {
                    String objKey = pathPrefix + key;
                    analysisJsonCompare(object, objKey, reList);
                } else if (object.isValueNode() != true) {
                    String objKey = pathPrefix + key;
                    analysisJsonCompare(object, objKey, reList);
                } else {
                    String finalKey = pathPrefix + key;
                    String finalValue = "";
                    // Text keeps its raw value; other values keep their JSON text. For example, 5
                    // gives "5" and JSON null gives "null".
                    if (jsonObject.get(key).isTextual()) {
                        finalValue = jsonObject.get(key).textValue();
                    } else {
                        finalValue = jsonObject.get(key).toString();
                    }

                    ContentObjVO contentObjVO = new ContentObjVO();
                    contentObjVO.setPath(finalKey);
                    contentObjVO.setValue(finalValue);
                    reList.add(contentObjVO);
                }
            }
        }
    }

    /**
     * 插入.
     *
     * @param data          data
     * @param releaseObj    releaseObj
     * @param bLogic        bLogic
     * @param index         index
     * @param isInsert      isInsert
     * @throws BizLogicException BizLogicException
     */
    private void invokeBlogic(Object data, MakeTableReleaseObjVO releaseObj, BizLogic<Serializable, Serializable> bLogic, Integer index, Boolean isInsert) throws BizLogicException {
        // Converts the row map into the DTO class cached by preInvokeBLogic on this thread.
        Serializable reqtDto = objectMapper.convertValue(data, clazz.get());
        Set<ConstraintViolation<Serializable>> validationSet = validator.validate(reqtDto);
        if (validationSet.size() > 0) {
            ArrayList<SystemMessage> msgList = new ArrayList<>();
            for (ConstraintViolation<Serializable> constraintViolation : validationSet) {
                // With an index, the row number shown is index + 1 (for example, index 0 shows row
                // 1); without one, a message without a row number is used.
                if (index != null) {
                    msgList.add(new I18nMessage("CommonMasterDetailF01ReqtM01MSG01", new Object[]{releaseObj.getName(), index + 1, constraintViolation.getMessage()}));
                } else {
                    msgList.add(new I18nMessage("CommonMasterDetailF01ReqtM01MSG02", new Object[]{releaseObj.getName(), constraintViolation.getMessage()}));
                }
            }
            // Rollback is marked before throwing so the whole transaction is undone even if a
            // caller catches the exception.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw new BizLogicException(msgList);
        }
        ServiceResponseBase serviceResponseBase;
        try {
            // The delegate's result must be a ServiceResponseBase for the response-code check
            // below.
            serviceResponseBase = (ServiceResponseBase) bLogic.execute(reqtDto);
        } catch (BizLogicException bizLogicException) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw bizLogicException;
        } catch (Exception e) {
            log.error("保存数据时出现异常：" + e.getMessage(), e);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw new BizLogicException(new I18nMessage("CommonMasterDetailF01ReqtM01MSG03", new Object[]{releaseObj.getObjName(), e.getMessage()}));
        }
        // A response code of "300" is treated as a failure: the transaction is marked
        // rollback-only and the delegate's messages are thrown.
        if (StringUtils.equals("300",
                serviceResponseBase.getResponseCode())) {

            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw new BizLogicException(serviceResponseBase.getMessageList());
        }
        if (isInsert) {

        }
    }

    /**
     * 预处理调用B逻辑.
     *
     * @param data          data
     * @param releaseObj    releaseObj
     * @param index         index
     * @param reqtDtoName   reqtDtoName
     * @param blogicName    blogicName
     * @param isInsert      isInsert
     * @throws BizLogicException
     */
    private void preInvokeBLogic(Object data, MakeTableReleaseObjVO releaseObj, Integer index, String reqtDtoName, String blogicName, Boolean isInsert) throws BizLogicException {

        String objectName = "";
        if (null != releaseObj.getPrefix() && StringUtils.isNotBlank(releaseObj.getPrefix())) {
            objectName = MessageFormat.format("{0}_{1}", releaseObj.getPrefix(),
                    releaseObj.getObjName());
        } else {
            objectName = releaseObj.getObjName();
        }
        String upperEntityName = PaiStringUtil.getFirstUpperField(objectName);
        String lowerEntityName = PaiStringUtil.getFirstLowerField(objectName);
        // Dots in the version become underscores; for example, 1.2 gives "1_2", and a null version
        // gives "null".
        String transferVer = String.valueOf(releaseObj.getVer()).replace(".", "_");
        // The class name has the form
        // {namespace}.blogic.dto.{lowerName}.v1_2.{UpperName}F01ReqtM01, with the names from the
        // PaiStringUtil helpers.
        String className =
                MessageFormat.format("{0}.blogic.dto.{1}.v{2}.{3}{4}", releaseObj.getNamespace(), lowerEntityName, transferVer, upperEntityName, reqtDtoName);

        // The class is loaded only when the cached one has a different name, so consecutive rows
        // of one object reuse it.
        if (clazz.get() == null || !StringUtils.equals(clazz.get().getName(), className)) {
            try {
                clazz.set((Class<Serializable>) Class.forName(className));
            } catch (ClassNotFoundException e) {
                log.error(MessageFormat.format("创建请求dto失败：[类名={0}]不存在", className));
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                throw new BizLogicException(new I18nMessage("CommonMasterDetailF01ReqtM01MSG06",
                        new Object[]{className}));
            }
        }

        Object object;
        // Bean names follow the form {UpperName}F01BLogic_v1_2 for the same version.
        String objectKey =
                MessageFormat.format("{0}{1}_v{2}", upperEntityName, blogicName, transferVer);
        object = SpringContextUtil.getBean(objectKey);
        // A null bean marks rollback and fails, reporting the DTO class name.
        if (object == null) {
            log.error(MessageFormat.format("从上下文中获取Blogic失败：[key={0}]不存在", objectKey));
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw new BizLogicException(new I18nMessage("CommonMasterDetailF01ReqtM01MSG08",
                    new Object[]{className}));
        }

        @SuppressWarnings("unchecked") final BizLogic<Serializable, Serializable> bLogic =
                (BizLogic<Serializable, Serializable>) object;
        invokeBlogic(data, releaseObj, bLogic, index, isInsert);
    }

}
