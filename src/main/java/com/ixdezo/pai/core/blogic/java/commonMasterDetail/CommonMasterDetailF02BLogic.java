/*
 * Deletes master-detail data. It loads the relation rows for a master object and deletes the
 * master object's records through the shared XML-data delete logic. It then deletes each direct
 * child object's records by calling a versioned per-object delete logic bean, looked up by name in
 * the Spring context. The master records are chosen directly by the id parameter or, when only
 * pIds is given, by first running the master object's versioned custom query logic filtered on pId
 * and joining the returned ids. Two per-thread values are shared across the helpers: the master
 * object id and the last loaded request DTO class. Each error branch marks the current transaction
 * rollback-only before throwing a BizLogicException.
 */
package com.ixdezo.pai.core.blogic.java.commonMasterDetail;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.blogic.dto.commonMasterDetail.CommonMasterDetailF02ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonMasterDetail.CommonMasterDetailF02RespM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF02ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF02RespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.exception.BizLogicException;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonMasterDetail.CommonMasterDetailF01SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonMasterDetail.CommonMasterDetailF01SQL01OM01;
import com.ixdezo.pai.core.util.PaiStringUtil;
import com.ixdezo.pai.core.vo.CommonRelationQueryFilterVO;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Arrays;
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
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 主细查询-删除服务
 *
 */
@Service(value = "CommonMasterDetailF02BLogic")
@Transactional(rollbackFor = {Exception.class})
public class CommonMasterDetailF02BLogic implements BizLogic<CommonMasterDetailF02ReqtM01, CommonMasterDetailF02RespM01>,
        ApplicationContextAware {

    /**
     * log
     */
    private final Logger log = LoggerFactory.getLogger(CommonMasterDetailF02BLogic.class);
    // Name suffixes used to build bean keys and DTO class names: F04 selects the master records by
    // pId, and F02 deletes child records. FILTER, FIELDS and PIDS are property names written into
    // a request DTO through its Map form, and ID is the key read from each returned row.
    private static String SELECT_BLOGIC = "F04BLogic";
    private static String SELECT_REQT_DTO = "F04ReqtM01";
    private static String DELETE_BLOGIC = "F02BLogic";
    private static String DELETE_REQT_DTO = "F02ReqtM01";
    private static String FILTER = "filter";
    private static String FIELDS = "fields";
    private static String ID = "id";
    private static String PIDS = "pIds";
    /**
     * F04查询结果中数据key
     */
    private static String SELECT_CUSTOM_DATA = "data";

    // Set by Spring through setApplicationContext and used to look up the per-object BizLogic
    // beans by their generated names.
    private ApplicationContext applicationContext; // Spring应用上下文环境

    // Turns request DTOs into Maps and back so properties can be set by name without knowing the
    // DTO class at compile time; also turns responses into Maps to read the data list.
    @Autowired
    private ObjectMapper objectMapper;

    // Runs the named relation query that lists the master object together with its related
    // objects.
    @Autowired
    private QueryDAO queryDAO;

    /**
     * 主对象id
     */
    private ThreadLocal<String> masterObjectId = new ThreadLocal<>();

    /**
     * DTO
     */
    private ThreadLocal<Class<Serializable>> clazz = new ThreadLocal<>();

    // Deletes the master object's records, given either the request id or the comma-joined ids
    // found by pId.
    @Autowired
    private BizLogic<CommonObjectXmlDataF02ReqtM01, CommonObjectXmlDataF02RespM01> commonObjectXmlDataF02BLogic;

    @Override
    public CommonMasterDetailF02RespM01 execute(CommonMasterDetailF02ReqtM01 params) throws Exception {
        // Stored per thread so the stream filters and error messages can read it; it is removed
        // only when execute returns normally.
        masterObjectId.set(params.getMasterObjectId());
        CommonMasterDetailF02RespM01 result = new CommonMasterDetailF02RespM01();
        // 准备dto
        // 执行查询
        CommonMasterDetailF01SQL01IM01 dbcIU001 = new CommonMasterDetailF01SQL01IM01();
        dbcIU001.setObjectMasterId(params.getMasterObjectId());
        // 关系信息列表
        List<CommonMasterDetailF01SQL01OM01> queryList = queryDAO.executeForObjectList("CommonMasterDetailF01SQL01", dbcIU001);
        // 主对象信息
        Optional<CommonMasterDetailF01SQL01OM01> masterCommonMasterDetailF01SQL01OM01 = queryList.stream().filter(x -> StringUtils.equals(masterObjectId.get(), x.getObjectId())).findFirst();
        // The relation rows must include the master object itself, matched by objectId, because
        // that row supplies the namespace, name and version needed to locate its query logic.
        if (!masterCommonMasterDetailF01SQL01OM01.isPresent()) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw new BizLogicException(new I18nMessage("CommonMasterDetailF02ReqtM01MSG01", new Object[]{params.getMasterObjectId()}));
        }
        // 细对象信息
        List<CommonMasterDetailF01SQL01OM01> childList = queryList.stream().filter(x -> StringUtils.equals(x.getParentId(), masterObjectId.get())).collect(Collectors.toList());
        // id takes precedence: when it is non-blank, pIds is ignored and the master records are
        // deleted by id directly.
        if (StringUtils.isBlank(params.getId())) {
            if (StringUtils.isBlank(params.getPIds())) {
                // id、pIds均为空时报错：主对象的id与pId必须传递其一
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                throw new BizLogicException(new I18nMessage("CommonMasterDetailF02ReqtM01MSG06", new Object[]{masterObjectId.get()}));
            } else {
                // 执行主对象的F04，获取需要删除的数据id列表
                List<Map<String, Object>> objectList = getObjectListByPId(masterCommonMasterDetailF01SQL01OM01.get(), params, params.getPIds());
                // 执行F02删除
                if (objectList.size() > 0) {
                    // 拼接成字符串
                    StringBuilder pids = new StringBuilder();
                    // Joins the id of each returned row with commas, e.g. rows with ids 7 and 9
                    // give "7,9", and this same string is passed as pIds to every child delete.
                    // When the query returns no rows, nothing is deleted.
                    for (Map<String, Object> data : objectList) {
                        if (pids.length() == 0) {
                            pids.append(data.get(ID).toString());
                        } else {
                            pids.append("," + data.get(ID).toString());
                        }
                    }
                    CommonObjectXmlDataF02ReqtM01 commonObjectXmlDataF02ReqtM01 = new CommonObjectXmlDataF02ReqtM01();
                    commonObjectXmlDataF02ReqtM01.setId(pids.toString());
                    // 删除主对象数据
                    commonObjectXmlDataF02BLogic.execute(commonObjectXmlDataF02ReqtM01);
                    // 遍历细对象
                    for (CommonMasterDetailF01SQL01OM01 commonMasterDetailF01SQL01OM01 : childList) {
                        // 删除细对象数据
                        this.deleteData(pids.toString(), commonMasterDetailF01SQL01OM01);
                    }
                }
            }
        } else {
            // 执行F02删除
            CommonObjectXmlDataF02ReqtM01 commonObjectXmlDataF02ReqtM01 = new CommonObjectXmlDataF02ReqtM01();
            // The id string goes unchanged to the master delete and, as pIds, to every child
            // delete.
            commonObjectXmlDataF02ReqtM01.setId(params.getId());
            // 删除主对象数据
            commonObjectXmlDataF02BLogic.execute(commonObjectXmlDataF02ReqtM01);
            // 遍历细对象
            for (CommonMasterDetailF01SQL01OM01 commonMasterDetailF01SQL01OM01 : childList) {
                // 删除细对象数据
                this.deleteData(params.getId(), commonMasterDetailF01SQL01OM01);
            }

        }
        // Clearing both per-thread values stops a reused thread from seeing this request's master
        // id or cached DTO class.
        masterObjectId.remove();
        clazz.remove();
        return result;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    /**
     * 根据pId参数执行F04查询
     *
     * @param commonMasterDetailF01SQL01OM01 关系信息
     * @param params                         请求参数
     * @param pIds                           pIds数据
     * @return 查询结果数据
     */
    private List<Map<String, Object>> getObjectListByPId(CommonMasterDetailF01SQL01OM01 commonMasterDetailF01SQL01OM01, CommonMasterDetailF02ReqtM01 params, String pIds) throws BizLogicException {

        // 实体名
        String upperEntityName = PaiStringUtil.getFirstUpperField(commonMasterDetailF01SQL01OM01.getObjectName());
        // The upper-first form feeds the DTO simple name and the bean key, and the lower-first
        // form feeds the DTO package segment.
        String lowerEntityName = PaiStringUtil.getFirstLowerField(commonMasterDetailF01SQL01OM01.getObjectName());
        // 版本号
        String transferVer = String.valueOf(commonMasterDetailF01SQL01OM01.getVer()).replace(".", "_");

        // 请求dto全路径
        String className = MessageFormat.format("{0}.blogic.dto.{1}.v{2}.{3}Custom{4}", commonMasterDetailF01SQL01OM01.getNamespace(), lowerEntityName, transferVer, upperEntityName, SELECT_REQT_DTO);
        // 通过全路径从缓存中获取
        if (clazz.get() == null || !StringUtils.equals(clazz.get().getName(), className)) {
            // The class is loaded only when the cached one has a different name. For example, with
            // namespace com.a, ver 1.0, and upper- and lower-first forms Order and order, the name
            // is com.a.blogic.dto.order.v1_0.OrderCustomF04ReqtM01.
            try {
                clazz.set((Class<Serializable>) Class.forName(className));
            } catch (ClassNotFoundException e) {
                log.error(MessageFormat.format("创建请求dto失败：[类名={0}]不存在", className));
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                throw new BizLogicException(new I18nMessage("CommonMasterDetailF02ReqtM01MSG02", new Object[]{className}));
            }
        }

        // 获取blogic
        String objectKey = MessageFormat.format("{0}Custom{1}_v{2}", upperEntityName, SELECT_BLOGIC, transferVer);
        // The bean key follows <Upper>CustomF04BLogic_v<version>, e.g. OrderCustomF04BLogic_v1_0.
        // A missing bean is logged with the key but reported with the DTO class name.
        Object object = applicationContext.containsBean(objectKey) ? applicationContext.getBean(objectKey) : null;
        if (object == null) {
            // 输出错误日志
            log.error(MessageFormat.format("从上下文中获取Blogic失败：[key={0}]不存在", objectKey));
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw new BizLogicException(new I18nMessage("CommonMasterDetailF02ReqtM01MSG03", new Object[]{className}));
        }

        // The bean is invoked through raw Serializable types because its concrete request and
        // response classes are only known at runtime.
        BizLogic<Serializable, Serializable> bLogic = (BizLogic<Serializable, Serializable>) object;
        // 创建dto对象
        Serializable reqtDto = (Serializable) ReflectUtils.newInstance(clazz.get());
        // 转换成map
        Map reqtDtoMap = objectMapper.convertValue(reqtDto, Map.class);

        // 请求参数
        StringBuilder pIdsBuilder = new StringBuilder();
        // Builds a condition string on the pId column, e.g. pIds "a,b" gives t1.pId IN('a','b').
        pIdsBuilder.append("t1.pId IN(");

        // split keeps surrounding spaces, so "a, b" yields " b" as a value, and trailing empty
        // pieces are dropped.
        String[] pids = pIds.split(",");
        for (int i = 0; i < pids.length; i++) {
            // 转义单引号，防止拼接到条件中的值破坏SQL
            String escapedPid = pids[i].replace("'", "''");
            if (i == 0) {
                // In MessageFormat a doubled quote is a literal quote, so ''{0}'' renders the
                // value wrapped in single quotes. Quotes inside the argument itself are not
                // reinterpreted, so the doubled quotes from escaping reach the condition intact.
                pIdsBuilder.append(MessageFormat.format("''{0}''", escapedPid));
            } else {
                pIdsBuilder.append(MessageFormat.format(",''{0}''", escapedPid));
            }
        }
        pIdsBuilder.append(")");

        // The condition goes into the filter property, and the fields list asks only for the id
        // column, which the join loop in execute reads back.
        reqtDtoMap.put(FILTER, pIdsBuilder.toString());
        CommonRelationQueryFilterVO commonRelationQueryFilterVO = new CommonRelationQueryFilterVO();
        commonRelationQueryFilterVO.setName("id");
        reqtDtoMap.put(FIELDS, Arrays.asList(commonRelationQueryFilterVO));
        // Converting the Map back to the DTO's runtime class applies the new filter and fields
        // while keeping the freshly constructed DTO's values for every other property.
        reqtDto = objectMapper.convertValue(reqtDtoMap, reqtDto.getClass());

        ServiceResponseBase serviceResponseBase;
        try {
            // A BizLogicException from the query keeps its own messages; any other exception is
            // logged and wrapped with the object name and the cause message.
            serviceResponseBase = (ServiceResponseBase) bLogic.execute(reqtDto);
        } catch (BizLogicException bizLogicException) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw bizLogicException;
        } catch (Exception e) {
            // 输出错误日志
            log.error("根据pId获取id数据时出现异常：" + e.getMessage(), e);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw new BizLogicException(new I18nMessage("CommonMasterDetailF02ReqtM01MSG04", new Object[]{commonMasterDetailF01SQL01OM01.getObjectName(), e.getMessage()}));
        }

        // A response code of "300" is turned into a BizLogicException carrying the response's
        // message list instead of being returned.
        if (StringUtils.equals("300", serviceResponseBase.getResponseCode())) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw new BizLogicException(serviceResponseBase.getMessageList());
        }

        Map map = objectMapper.convertValue(serviceResponseBase, Map.class);
        // The rows are read from the data entry of the response's Map form, and each row is a Map
        // keyed by field name.
        List<Map<String, Object>> objectList = (List<Map<String, Object>>) map.get(SELECT_CUSTOM_DATA);
        return objectList;
    }

    /**
     * 删除对象
     *
     * @param pIds                           pids参数
     * @param commonMasterDetailF01SQL01OM01 关系信息
     */
    private void deleteData(String pIds, CommonMasterDetailF01SQL01OM01 commonMasterDetailF01SQL01OM01) throws BizLogicException {
        // 实体名
        String upperEntityName = PaiStringUtil.getFirstUpperField(commonMasterDetailF01SQL01OM01.getObjectName());
        // Same lookup as getObjectListByPId but for the delete pair: the DTO is <Upper>F02ReqtM01
        // without Custom, and the bean is <Upper>F02BLogic_v<version>, e.g. OrderF02BLogic_v1_0.
        String lowerEntityName = PaiStringUtil.getFirstLowerField(commonMasterDetailF01SQL01OM01.getObjectName());
        // 版本号
        String transferVer = String.valueOf(commonMasterDetailF01SQL01OM01.getVer()).replace(".", "_");

        // 请求dto全路径
        String className = MessageFormat.format("{0}.blogic.dto.{1}.v{2}.{3}{4}", commonMasterDetailF01SQL01OM01.getNamespace(), lowerEntityName, transferVer, upperEntityName, DELETE_REQT_DTO);
        // 通过全路径从缓存中获取
        if (clazz.get() == null || !StringUtils.equals(clazz.get().getName(), className)) {
            // The per-thread cache holds one class, and query and delete DTO names differ, so
            // moving between the master query and a child, or between children, reloads it.
            try {
                clazz.set((Class<Serializable>) Class.forName(className));
            } catch (ClassNotFoundException e) {
                log.error(MessageFormat.format("创建请求dto失败：[类名={0}]不存在", className));
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                throw new BizLogicException(new I18nMessage("CommonMasterDetailF02ReqtM01MSG02", new Object[]{className}));
            }
        }

        // 获取blogic
        String objectKey = MessageFormat.format("{0}{1}_v{2}", upperEntityName, DELETE_BLOGIC, transferVer);
        Object object = applicationContext.containsBean(objectKey) ? applicationContext.getBean(objectKey) : null;
        if (object == null) {
            // 输出错误日志
            log.error(MessageFormat.format("从上下文中获取Blogic失败：[key={0}]不存在", objectKey));
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw new BizLogicException(new I18nMessage("CommonMasterDetailF02ReqtM01MSG03", new Object[]{className}));
        }

        BizLogic<Serializable, Serializable> bLogic = (BizLogic<Serializable, Serializable>) object;
        // 创建dto对象
        Serializable reqtDto = (Serializable) ReflectUtils.newInstance(clazz.get());
        // 转换成map
        Map reqtDtoMap = objectMapper.convertValue(reqtDto, Map.class);
        // The child delete receives the master ids under the pIds property as one comma-separated
        // string.
        reqtDtoMap.put(PIDS, pIds);
        reqtDto = objectMapper.convertValue(reqtDtoMap, reqtDto.getClass());
        ServiceResponseBase serviceResponseBase;
        try {
            serviceResponseBase = (ServiceResponseBase) bLogic.execute(reqtDto);
        } catch (BizLogicException bizLogicException) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw bizLogicException;
        } catch (Exception e) {
            // 输出错误日志
            log.error(MessageFormat.format("删除对象[name={0},pIds={1}]出现异常：{2}", commonMasterDetailF01SQL01OM01.getObjectName(), pIds, e.getMessage()));
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw new BizLogicException(new I18nMessage("CommonMasterDetailF02ReqtM01MSG05", new Object[]{commonMasterDetailF01SQL01OM01.getObjectName(), pIds, e.getMessage()}));
        }

        // Same "300" response check as the query path. On success the response is not used
        // further.
        if (StringUtils.equals("300", serviceResponseBase.getResponseCode())) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw new BizLogicException(serviceResponseBase.getMessageList());
        }
    }
}
