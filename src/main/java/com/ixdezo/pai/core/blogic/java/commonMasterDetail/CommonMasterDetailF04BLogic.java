/*
 * Builds a nested master-detail result for one master object by calling each entity's own query
 * logic in turn. execute loads the metadata rows for the master (one per entity, linked by
 * parentId), checks that a row for the master itself exists, and fetches the master record. It
 * then calls getObjectList for each first-level child. getObjectList works out the entity's
 * request DTO class and bean name from the row's namespace, name and version, and sets either the
 * id or the parent ids on that DTO. It runs the bean, attaches the returned rows and recurses
 * depth-first into deeper children. Three ThreadLocals carry the master id, the metadata list and
 * the last loaded DTO class through this recursion. execute clears them before it returns.
 */
package com.ixdezo.pai.core.blogic.java.commonMasterDetail;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.blogic.dto.commonMasterDetail.CommonMasterDetailF04ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonMasterDetail.CommonMasterDetailF04RespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.exception.BizLogicException;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonMasterDetail.CommonMasterDetailF01SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonMasterDetail.CommonMasterDetailF01SQL01OM01;
import com.ixdezo.pai.core.util.PaiStringUtil;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cglib.core.ReflectUtils;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 取得主子表接口
 * 
 */
@Service("CommonMasterDetailF04BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonMasterDetailF04BLogic
		implements BizLogic<CommonMasterDetailF04ReqtM01, CommonMasterDetailF04RespM01>, ApplicationContextAware {

	/**
	 * The log is used for DTO classes that cannot be found, missing beans and failures of a child
	 * logic, before each is turned into a BizLogicException.
	 */
	private final Logger log = LoggerFactory
			.getLogger(CommonMasterDetailF04BLogic.class);
	// 子表查询BLOGIC后缀
	private static String SELECT_BLOGIC = "F04BLogic";

	/**
	 * Class-name suffix of each entity's request DTO, and part of the pattern built in
	 * getObjectList.
	 */
	private static String SELECT_REQT_DTO = "F04ReqtM01";
	/**
	 * Appended to the object name to find the row list in a child logic's response map.
	 */
	private static String DETAIL_DTO_LIST = "List";
	/**
	 * Key under which each parent row map holds its child tables, as a map from child objectId to
	 * that child's matching rows.
	 */
	private static String DETAIL_MAP_KEY = "detail";
	/**
	 * Request DTO property that carries the comma-joined parent ids; each child row must also
	 * carry it so it can be matched to its parent.
	 */
	private static String PID = "pId";
	/**
	 * Property read from every returned row as its identifier; parent rows must have a non-null
	 * value here.
	 */
	private static String ID = "id";

	/**
	 * springContext
	 */
	private ApplicationContext applicationContext;

	/**
	 * mapper
	 */
	@Autowired
    private ObjectMapper objectMapper;

	/**
	 * DAO
	 */
	@Autowired
    private QueryDAO queryDAO;

	/**
	 * 主表ID 非并发用
	 */
	private ThreadLocal<String> masterObjectId = new ThreadLocal<String>();

	/**
	 * 子查询信息 非并发用
	 */
	private ThreadLocal<List<CommonMasterDetailF01SQL01OM01>> commonMasterDetailF01SQL01OM01List = new ThreadLocal<List<CommonMasterDetailF01SQL01OM01>>();

	/**
	 * dto的clazz 非并发用
	 */
	private ThreadLocal<Class<Serializable>> clazz = new ThreadLocal<Class<Serializable>>();

	/**
	 * The params supply both the master object id, which picks the metadata, and the record id
	 * passed to the master's query; the response data is keyed by the master objectId.
	 */
	@Override
	public CommonMasterDetailF04RespM01 execute(CommonMasterDetailF04ReqtM01 params)
			throws Exception {
		// 主表ID
		masterObjectId.set(params.getMasterObjectId());

		// 返回数据初始化
		CommonMasterDetailF04RespM01 result = new CommonMasterDetailF04RespM01();

		// 入参转换,查询输入参数设置
		CommonMasterDetailF01SQL01IM01 dbcIU001 = new CommonMasterDetailF01SQL01IM01();
		// One query returns the metadata for the master and its whole tree; the rows are later
		// filtered in memory by objectId and parentId.
		dbcIU001.setObjectMasterId(params.getMasterObjectId());

		// 取得查询信息列表，并设置到线程变量中
		List<CommonMasterDetailF01SQL01OM01> queryList = queryDAO.executeForObjectList("CommonMasterDetailF01SQL01",
				dbcIU001);
		// 主表查询信息
		Optional<CommonMasterDetailF01SQL01OM01> optionalDetailObject = queryList.stream()
				.filter(x -> StringUtils.equals(masterObjectId.get(), x.getObjectId())).findFirst();
		// 根据主表ID取得主记录
		if (!optionalDetailObject.isPresent()) {
			// The message is filled with the record id from the request, not the master object id.
			throw new BizLogicException(
					new I18nMessage("CommonMasterDetailF04ReqtM01MSG01", new Object[] { params.getId() }));
		}

		// Stored only after the master row has been found, because getObjectList reads this list
		// to find the next level of children.
		commonMasterDetailF01SQL01OM01List.set(queryList);

		// 主表查询必须有返回信息
		this.getObjectList(optionalDetailObject.get(), result, params, null);

		// Holds only the master record. It is the parent list for first-level children, so their
		// queries get pId set to the master's id.
		ArrayList<Map<String, Object>> obejctList = new ArrayList<Map<String, Object>>();
		// The master entry is missing when the master query returned no rows, and then no child
		// table is queried.
		if (result.getData().get(masterObjectId.get()) != null) {
			obejctList.add((Map<String, Object>) result.getData().get(masterObjectId.get()));
			for (CommonMasterDetailF01SQL01OM01 commonMasterDetailF01SQL01OM01 : queryList) {
				// 查询第一层【主表ID】子记录
				if (StringUtils.equals(masterObjectId.get(), commonMasterDetailF01SQL01OM01.getParentId())) {
					// Each first-level child is handled together with its whole subtree before the
					// next sibling starts, because getObjectList recurses.
					this.getObjectList(commonMasterDetailF01SQL01OM01, result, params, obejctList);
				}
			}
		}

		// 主表ID
		masterObjectId.remove();
		// dto的clazz 非并发用
		clazz.remove();
		// 子查询信息 非并发用
		commonMasterDetailF01SQL01OM01List.remove();

		return result;
	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		// Kept so that getObjectList can look up each entity's query logic by bean name when the
		// request runs.
		this.applicationContext = applicationContext;

	}

	/**
	 * <p>
	 * 查询主记录/子记录
	 * </p>
	 * 
	 * @param commonMasterDetailF01SQL01OM01 查询信息
	 * @param result 返回结果
	 * @param params 入参
	 * @param parentDataList 父表结果
	 * @throws BizLogicException
	 */
	private void getObjectList(CommonMasterDetailF01SQL01OM01 commonMasterDetailF01SQL01OM01,
			CommonMasterDetailF04RespM01 result, CommonMasterDetailF04ReqtM01 params,
			ArrayList<Map<String, Object>> parentDataList) throws BizLogicException {

		// Both name forms are built from the same objectName: one for the class and bean names,
		// one for the package segment.
		String upperEntityName = PaiStringUtil.getFirstUpperField(commonMasterDetailF01SQL01OM01.getObjectName());
		String lowerEntityName = PaiStringUtil.getFirstLowerField(commonMasterDetailF01SQL01OM01.getObjectName());
		// The version's dots become underscores so that it fits in a package and bean name; for
		// example, ver 0.1 gives "0_1" and a package segment "v0_1".
		String transferVer = String.valueOf(commonMasterDetailF01SQL01OM01.getVer()).replace(".", "_");
		// 请求dto路径 [namespace].blogic.dto.[entity].[ver = v0_1].[Entity][中间名];
		String className = MessageFormat.format("{0}.blogic.dto.{1}.v{2}.{3}{4}",
				commonMasterDetailF01SQL01OM01.getNamespace(), lowerEntityName, transferVer, upperEntityName,
				SELECT_REQT_DTO);

		// Only the last loaded class is cached per thread. Consecutive rows of the same entity
		// skip Class.forName, while switching between entities loads the class again.
		if (clazz.get() == null || !StringUtils.equals(clazz.get().getName(), className)) {
			try {
				clazz.set((Class<Serializable>) Class.forName(className));
			} catch (ClassNotFoundException e) {
				log.error(MessageFormat.format("创建请求dto失败：[类名={0}]不存在", className));
				// A missing DTO class ends the whole request with a business error rather than
				// skipping that table.
				throw new BizLogicException(
						new I18nMessage("CommonMasterDetailF04ReqtM01MSG02", new Object[] { className }));
			}
		}

		// 创建请求dto
		Serializable reqtDto = (Serializable) ReflectUtils.newInstance(clazz.get());
		// 类型转化入参：Map
		Map reqtDtoMap = objectMapper.convertValue(reqtDto, Map.class);
		// 主记录
		if (StringUtils.equals(masterObjectId.get(), commonMasterDetailF01SQL01OM01.getObjectId())) {
			// The master is queried by the record id from the request, so its logic returns that
			// one record.
			reqtDtoMap.put(ID, params.getId());
		} else {
			// 子记录获取objectlist（自己的pid在父objectId）
			// eg:查询父表结果：[{id:"A"},{id:"B"}]
			// 子表查询pId:A,B
			if (parentDataList == null || parentDataList.isEmpty()) {
				// With no parent rows there is nothing to match children to, so this subtree is
				// skipped with no query and no empty detail entry.
				return;
			}

			// For example, parents with ids "A" and "B" give "A,B". A parent without an id fails
			// here on toString.
			String pIds = "";
			for (Map<String, Object> pareantMap : parentDataList) {
				if (StringUtils.isNotBlank(pIds)) {
					pIds = pIds + "," + pareantMap.get(ID).toString();
				} else {
					pIds = pareantMap.get(ID).toString();
				}
			}
			// The pId is written into the map and then mapped back onto the concrete DTO type, so
			// this code never needs to know the DTO's setters.
			reqtDtoMap.put(PID, pIds);
		}
		reqtDto = objectMapper.convertValue(reqtDtoMap, reqtDto.getClass());

		// The bean name follows the pattern upper name + "F04BLogic" + "_v" + version, for example
		// "...F04BLogic_v0_1".
		String objectKey = MessageFormat.format("{0}{1}_v{2}", upperEntityName, SELECT_BLOGIC, transferVer);
		Object object = applicationContext.containsBean(objectKey) ? applicationContext.getBean(objectKey) : null;

		if (object == null) {
			log.error(MessageFormat.format("从上下文中获取Blogic失败：[key={0}]不存在", objectKey));
			throw new BizLogicException(
					new I18nMessage("CommonMasterDetailF04ReqtM01MSG03", new Object[] { className }));
		}

		// The bean is cast without any check, so a bean under this name that is not a BizLogic
		// fails here with a ClassCastException.
		BizLogic<Serializable, Serializable> bLogic = (BizLogic) object;

		ServiceResponseBase serviceResponseBase;
		try {
			// 查询主table
			serviceResponseBase = (ServiceResponseBase) bLogic.execute(reqtDto);
		} catch (BizLogicException bizLogicException) {
			// Business errors from a child logic pass through unchanged, so their own messages
			// reach the caller.
			throw bizLogicException;
		} catch (Exception e) {
			log.error("查询主子表时出现异常：" + e.getMessage(), e);
			throw new BizLogicException(new I18nMessage("CommonMasterDetailF04ReqtM01MSG02",
					new Object[] { commonMasterDetailF01SQL01OM01.getObjectName(), masterObjectId.get(), e.getMessage() }));
		}

		// Response code "300" counts as a business failure of the child logic, and its messages
		// are raised as this request's error.
		if (StringUtils.equals("300", serviceResponseBase.getResponseCode())) {
			// 持续向上抛Bizlogic异常
			throw new BizLogicException(serviceResponseBase.getMessageList());
		}
		Map map = objectMapper.convertValue(serviceResponseBase, Map.class);
        // The response is turned into a map so that the list can be read by name; the key is
        // getLowerStrBegin(objectName) + "List".
        Object detaiList = map
                .get(PaiStringUtil.getLowerStrBegin(commonMasterDetailF01SQL01OM01.getObjectName()) + DETAIL_DTO_LIST);

        // 子逻辑的应答中没有该列表时视为0件
        ArrayList<Map<String, Object>> objectList= detaiList == null ? new ArrayList<Map<String, Object>>() : (ArrayList<Map<String, Object>> ) objectMapper.convertValue(detaiList,ArrayList.class);

		// 主子表内容输出
		if (StringUtils.equals(masterObjectId.get(), commonMasterDetailF01SQL01OM01.getObjectId())) {
			// 主记录
			if (objectList.size() == 0) {
				// If the master query finds nothing, no data entry is written and no children are
				// queried.
				return;
			}
			// Only the first row is kept as the master record; any further rows are ignored.
			result.getData().put(commonMasterDetailF01SQL01OM01.getObjectId(), objectList.get(0));
		} else {
			// 子记录
			for (Map<String, Object> parantMap : parentDataList) {
				String pId = parantMap.get(ID).toString();
				// Picks the rows whose pId equals this parent's id. A parent with no matches still
				// gets an empty list under this table's key.
				ArrayList<Map<String, Object>> detailList = (ArrayList<Map<String, Object>>) objectList.stream()
						.filter(x -> StringUtils.equals(x.get(PID).toString(), pId)).collect(Collectors.toList());
				// 如果已经存在子table，取出来赋值，否则new一个新的map
				Map<String, ArrayList<Map<String, Object>>> detailMap = (Map<String, ArrayList<Map<String, Object>>>) parantMap
						.get(DETAIL_MAP_KEY);
				// A map already present means a sibling table was attached earlier; it is reused
				// so that both tables stay under "detail".
				if (detailMap == null) {
					detailMap = new HashMap<String, ArrayList<Map<String, Object>>>();
				}
				detailMap.put(commonMasterDetailF01SQL01OM01.getObjectId(), detailList);
				parantMap.put(DETAIL_MAP_KEY, detailMap);
			}
		}
		// Rows returned at this level become the parents of the next level, so an empty result
		// ends this branch.
		if (objectList == null || objectList.isEmpty()) {
			// 递归退出：没有子table
			return;
		}
		// 获取下一级子表
		List<CommonMasterDetailF01SQL01OM01> detailObjectList = commonMasterDetailF01SQL01OM01List.get().stream()
				.filter(x -> StringUtils.equals(x.getParentId(), commonMasterDetailF01SQL01OM01.getObjectId()))
				.collect(Collectors.toList());
		if (detailObjectList == null || detailObjectList.isEmpty()) {
			// 递归退出：没有子table
			return;
		}
		// This level's rows are passed as the parent list, so each grandchild query filters by
		// them.
		for (CommonMasterDetailF01SQL01OM01 detailObject : detailObjectList) {
			// 递归取得子table内容
			this.getObjectList(detailObject, result, params, objectList);
		}
	}

}
