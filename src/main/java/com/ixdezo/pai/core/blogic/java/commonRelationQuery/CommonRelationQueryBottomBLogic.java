/*
 * Resolves a chain of relation ids into one related-object query. The request's rel ids are looked
 * up in the relation table and put in request order. The first relation's object is then queried
 * through a blogic located by name, filtered on the given objectDataId, to collect bId values.
 * Every relation strictly between the first and last is queried with those first-level bIds. The
 * collected bIds become an aId/bId IN filter for the injected commonRelationQueryBLogic, whose
 * response is copied into the result. Each failure path marks the current transaction
 * rollback-only before throwing BizLogicException.
 */
package com.ixdezo.pai.core.blogic.java.commonRelationQuery;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.blogic.dto.commonRelationQuery.CommonRelationQueryBottomReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonRelationQuery.CommonRelationQueryBottomRespM01;
import com.ixdezo.pai.core.blogic.dto.commonRelationQuery.CommonRelationQueryReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonRelationQuery.CommonRelationQueryRespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.exception.BizLogicException;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonRelationQueryBottom.CommonRelationQueryBottomSQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonRelationQueryBottom.CommonRelationQueryBottomSQL01OM01;
import com.ixdezo.pai.core.util.PaiStringUtil;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.vo.CommonRelationQueryBottomFilterVO;
import com.ixdezo.pai.core.vo.CommonRelationQueryFilterVO;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
 * @Desc 关联对象查询blogic
 */
@Service("CommonRelationQueryBottomBLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonRelationQueryBottomBLogic implements BizLogic<CommonRelationQueryBottomReqtM01, CommonRelationQueryBottomRespM01>, ApplicationContextAware {
    
    private final Logger log = LoggerFactory.getLogger(CommonRelationQueryBottomBLogic.class);
    
    // blogic查询的名称
    private static String SELECT_BLOGIC = "F04BLogic";
    // blogic查询请求dto的名称
    private static String SELECT_REQT_DTO = "F04ReqtM01";
    // 过滤条件filter
    private static String FILTER = "filter";
    // 过滤条件fields
    private static String FIELDS = "fields";
    // bId字段
    private static String BID = "bId";
    // 返回数据集合
    private static String SELECT_CUSTOM_DATA = "data";
    // 上下文
    private ApplicationContext applicationContext;
    
    /**
     * Used to turn request DTOs and service responses into Maps and back, so keys such as filter,
     * fields and data can be read or set without knowing the concrete DTO class.
     */
    @Autowired
    private ObjectMapper objectMapper;
    
    @Autowired
    private QueryDAO queryDAO;
    
    // 当前线程缓存的请求dto类
    private ThreadLocal<Class<Serializable>> clazz = new ThreadLocal<Class<Serializable>>();
    
    // 关联对象查询service
    @Autowired
    private BizLogic<CommonRelationQueryReqtM01, CommonRelationQueryRespM01> commonRelationQueryBLogic;
    
    /**
     * @Desc 关联对象查询blogic逻辑处理
     */
    @Override
    public CommonRelationQueryBottomRespM01 execute(CommonRelationQueryBottomReqtM01 params) throws Exception {
        
        // 查询结果返回
        CommonRelationQueryBottomRespM01 result = null;
        // 通过rel_id查询出基本信息，返回集合
        List<CommonRelationQueryBottomSQL01OM01> sqlQueryList = getRelationInfoByResIds(params);
        // 通过objectDataId查询出数据集合,返回CommonRelationQueryBottomRespM01
        result = getRelationListByObjectDataId(sqlQueryList, params, params.getObjectDataId());
        
        // The order matters: getMiddleData and the first-level query read sqlQueryList by index,
        // so it must already follow the order of params.getRels(), which getRelationInfoByResIds
        // guarantees.
        return result;
    }
    
    /**
     * @Desc 上下文
     */
    
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // getDtoAndBlogic looks up blogic beans by a built name through this context, so it must
        // be set before execute runs; Spring sets it because the class implements
        // ApplicationContextAware.
        this.applicationContext = applicationContext;
    }
    
    /**
     * @Desc 通过objectDataId查询出数据集合
     * @param sqlQueryList
     * @param params
     * @param objectDataId
     * @return 查询的关联数据集合，返回CommonRelationQueryBottomRespM01
     * @throws Exception
     */
    private CommonRelationQueryBottomRespM01 getRelationListByObjectDataId(List<CommonRelationQueryBottomSQL01OM01> sqlQueryList,
            CommonRelationQueryBottomReqtM01 params, String objectDataId) throws Exception {
        
        // Both stay null when sqlQueryList is empty, because only the non-empty branch below
        // resolves a blogic and DTO.
        BizLogic<Serializable, Serializable> bLogic = null;
        Serializable reqtDto = null;
        // 返回给客户端的数据
        CommonRelationQueryBottomRespM01 result = new CommonRelationQueryBottomRespM01();
        // 第一层对象查询结果集合，list集合存储
        List<Map<String, Object>> firstMapList = new ArrayList<Map<String, Object>>();
        // 链接blogic，获取查询条件第一个对象名称、版本、命名空间,只取集合中的第一行数据
        if (sqlQueryList.size() > 0) {
            // Only row 0 is used here: its object's blogic is asked for rows whose aId is
            // objectDataId. curVer goes in as a plain string such as "1.2", which getDtoAndBlogic
            // turns into "1_2".
            Map<BizLogic<Serializable, Serializable>, Serializable> mapDTOBLogic = getDtoAndBlogic(sqlQueryList.get(0).getObjectName(),
                    String.valueOf(sqlQueryList.get(0).getCurVer()), sqlQueryList.get(0).getNamespace());
            // 取出blogic和dto
            Set set = mapDTOBLogic.entrySet();
            // getDtoAndBlogic puts exactly one entry in the map, so this loop runs once and just
            // unpacks the blogic/DTO pair.
            Iterator iter = set.iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                bLogic = (BizLogic<Serializable, Serializable>) entry.getKey();
                reqtDto = (Serializable) entry.getValue();
            }
            // objectMapper
            Map reqtDtoMap = objectMapper.convertValue(reqtDto, Map.class);
            
            // 封装filter
            StringBuilder pIdsBuilder = new StringBuilder();
            
            // Builds a single equality filter; spaces are removed and single quotes doubled, so
            // objectDataId "a b'c" gives t1.aId ='ab''c'.
            pIdsBuilder.append("t1.aId =");
            pIdsBuilder.append("'");
            pIdsBuilder.append(params.getObjectDataId().replaceAll(" ", "").replace("'", "''"));
            pIdsBuilder.append("'");
            
            // Putting filter and fields into the Map overwrites those properties of the fresh DTO;
            // fields holds one VO named bId, so only the bId column is asked for.
            reqtDtoMap.put(FILTER, pIdsBuilder.toString());
            // 对象
            CommonRelationQueryFilterVO commonRelationQueryFilterVO = new CommonRelationQueryFilterVO();
            commonRelationQueryFilterVO.setName(BID);
            // fields
            reqtDtoMap.put(FIELDS, Arrays.asList(commonRelationQueryFilterVO));
            
            // 转换为Reqt
            reqtDto = objectMapper.convertValue(reqtDtoMap, reqtDto.getClass());
            
            // 查询
            ServiceResponseBase serviceResponseBase;
            try {
                // The looked-up blogic's result is cast to ServiceResponseBase; a response of any
                // other type fails the cast and goes to the generic handler below.
                serviceResponseBase = (ServiceResponseBase) bLogic.execute(reqtDto);
            } catch (BizLogicException bizLogicException) {
                // A BizLogicException keeps its own message and is rethrown as-is, with the
                // transaction first flagged rollback-only.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                throw bizLogicException;
            } catch (Exception e) {
                // Any other exception is logged and wrapped as MSG02, carrying objectDataId and
                // the cause's message.
                log.error("根据aid获取bId数据时出现异常：" + e.getMessage(), e);
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                throw new BizLogicException(new I18nMessage("CommonRelationQueryBottomReqtM01MSG02", 
                        new Object[] {params.getObjectDataId(), e.getMessage()}));
            }
            
            // A response code of "300" counts as failure even without an exception; its message
            // list becomes the thrown exception.
            if (StringUtils.equals("300", serviceResponseBase.getResponseCode())) {
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                throw new BizLogicException(serviceResponseBase.getMessageList());
            }
            // 取出返回的数据集合
            Map map = objectMapper.convertValue(serviceResponseBase, Map.class);
            // Rows are read from the "data" key of the serialized response; a missing or empty
            // list ends the query with MSG03 for objectDataId.
            List<Map<String, Object>> mapList = (List<Map<String, Object>>) map.get(SELECT_CUSTOM_DATA);
            if (mapList == null || mapList.size() == 0) {
                // 返回为空则抛出异常
                throw new BizLogicException(new I18nMessage("CommonRelationQueryBottomReqtM01MSG03", new Object[] {params.getObjectDataId()}));
            }
            // firstMapList now holds first-level rows, each expected to carry a bId that later
            // filters are built from.
            firstMapList.addAll(mapList);
        }
        
        // 用第一层的对象的返回bId到第二层的关联表中查询bId
        List<Map<String, Object>> middleMapList = new ArrayList<Map<String, Object>>();
        
        // Only indices strictly between the first and the last relation are queried, e.g. size 4
        // queries i=1 and i=2, while size 1 or 2 queries none. Each of these queries is filtered
        // by firstMapList, not by the previous middle result.
        for (int i = 0; i < sqlQueryList.size(); i++) {
            
            // The i == 1 and else branches differ only in which list holds the rows; both end up
            // appended to middleMapList, with i=1 results first.
            if (i != 0 && i != sqlQueryList.size() - 1) {
                // 存放查询结果
                List<Map<String, Object>> firstResultList = new ArrayList<Map<String, Object>>();
                List<Map<String, Object>> endResultList = new ArrayList<Map<String, Object>>();
                
                // 均以第一层查询出来的数据集合作为查询条件，第一个中间对象的结果放入firstResultList，其他放入endResultList
                if (i == 1) {
                    // The version is already underscored here, so the replace inside
                    // getDtoAndBlogic leaves it unchanged.
                    firstResultList = getMiddleData(firstMapList, sqlQueryList.get(i).getObjectName(),
                            String.valueOf(sqlQueryList.get(i).getCurVer()).replace(".", "_"), sqlQueryList.get(i).getNamespace());
                } else {
                    endResultList.addAll(getMiddleData(firstMapList, sqlQueryList.get(i).getObjectName(),
                            String.valueOf(sqlQueryList.get(i).getCurVer()).replace(".", "_"), sqlQueryList.get(i).getNamespace()));
                }
                middleMapList.addAll(firstResultList);
                middleMapList.addAll(endResultList);
            }
            
        }
        
        // 拼接bId条件（没有中间的关系时用第一层的结果）
        if (middleMapList.size() == 0) middleMapList = firstMapList;
        // bIds come from the middle results, or from the first level when no middle relation
        // exists. Rows x and y give 'x','y'; a row with no bId value throws NullPointerException
        // from toString().
        StringBuilder bids = new StringBuilder();
        if (middleMapList != null && middleMapList.size() > 0) {
            for (Map<String, Object> data : middleMapList) {
                if (bids.length() == 0) {
                    bids.append("'" + data.get(BID).toString() + "'");
                } else {
                    bids.append(",'" + data.get(BID).toString() + "'");
                }
            }
        }
        
        // 封装条件
        String filter = "(b.aId IN(" + bids + ")" + "OR b.bId IN(" + bids + "))";
        // 封装CommonRelationQueryReqtM01
        CommonRelationQueryReqtM01 commonRelationQueryReqtM01 = new CommonRelationQueryReqtM01();
        // The filter matches the bIds on either side of a relation, e.g. bIds x,y give (b.aId
        // IN('x','y')OR b.bId IN('x','y')).
        commonRelationQueryReqtM01.setFilter(filter);
        // Column and field selections and the sqlId pass straight from the incoming request to the
        // related query.
        commonRelationQueryReqtM01.setObjectCols(params.getObjectCols());
        commonRelationQueryReqtM01.setObjFields(params.getObjFields());
        commonRelationQueryReqtM01.setRelFields(params.getRelFields());
        commonRelationQueryReqtM01.setRelationFields(params.getRelationFields());
        commonRelationQueryReqtM01.setSqlId(params.getSqlId());
        // 查询
        CommonRelationQueryRespM01 commonRelationQueryRespM01 = commonRelationQueryBLogic.execute(commonRelationQueryReqtM01);
        // 拷贝查询结果返回
        BeanCopierEx.copy(commonRelationQueryRespM01, result);
        // result starts empty and is filled from the related query's response through
        // BeanCopierEx.
        return result;
    }
    
    /**
     * @Desc 中间条件查询
     * 
     * @param firstMapList - 当前对象上一层查询出来的结果集合
     * @param objectName - 当前对象名称
     * @param curVer - 当前版本
     * @param namespace - 当前命名空间
     * @return 当前对象查询出的数据集合
     */
    private List<Map<String, Object>> getMiddleData(List<Map<String, Object>> firstMapList, String objectName, String curVer, String namespace) throws BizLogicException{
        // 拿返回的数据集合当作查询的条件
        BizLogic<Serializable, Serializable> bLogic = null;
        // Same lookup-and-query pattern as the first level, but the filter is an IN list over the
        // previous level's bIds instead of one aId.
        Serializable reqtDto = null;
        // 链接blogic，获取当前对象名称、版本、命名空间对应的blogic和dto
        Map<BizLogic<Serializable, Serializable>, Serializable> mapDTOBLogic = getDtoAndBlogic(objectName, String.valueOf(curVer), namespace);
        // 取出blogic和dto
        Set set = mapDTOBLogic.entrySet();
        Iterator iter = set.iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            bLogic = (BizLogic<Serializable, Serializable>) entry.getKey();
            reqtDto = (Serializable) entry.getValue();
        }
        // objectMapper
        Map reqtDtoMap = objectMapper.convertValue(reqtDto, Map.class);
        
        // 封装filter
        StringBuilder bIdsBuilder = new StringBuilder();
        
        // 封装查询条件，换成生成针对bid的IN条件
        String bIds = "";
        // Each row's bId is quoted and followed by a comma, and the last comma is cut off below.
        // An empty firstMapList makes substring(0, -1) throw StringIndexOutOfBoundsException.
        for (Map<String, Object> data : firstMapList) {
            bIds += "'" + data.get(BID).toString() + "',";
        }
        bIds = bIds.substring(0, bIds.length() - 1);
        // All spaces are stripped from the whole list, so "'a b','c'" becomes "'ab','c'".
        bIds = bIds.replace(" ", "");
        // 条件字段
        bIdsBuilder.append("t1.aId IN(");
        bIdsBuilder.append(bIds);
        bIdsBuilder.append(")");
        // filter
        reqtDtoMap.put(FILTER, bIdsBuilder.toString());
        // 对象
        CommonRelationQueryFilterVO commonRelationQueryFilterVO = new CommonRelationQueryFilterVO();
        commonRelationQueryFilterVO.setName(BID);
        // fields
        reqtDtoMap.put(FIELDS, Arrays.asList(commonRelationQueryFilterVO));
        
        // 转换为Reqt
        reqtDto = objectMapper.convertValue(reqtDtoMap, reqtDto.getClass());
        
        // 查询
        ServiceResponseBase serviceResponseBase;
        try {
            serviceResponseBase = (ServiceResponseBase) bLogic.execute(reqtDto);
        } catch (BizLogicException bizLogicException) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw bizLogicException;
        } catch (Exception e) {
            log.error("根据aid获取bId数据时出现异常：" + e.getMessage(), e);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            // Here MSG02 carries the whole input row list as text instead of an objectDataId.
            throw new BizLogicException(new I18nMessage("CommonRelationQueryBottomReqtM01MSG02", 
                    new Object[] {firstMapList.toString(), e.getMessage()}));
        }
        
        if (StringUtils.equals("300", serviceResponseBase.getResponseCode())) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw new BizLogicException(serviceResponseBase.getMessageList());
        }
        // 取出返回的数据集合
        Map map = objectMapper.convertValue(serviceResponseBase, Map.class);
        List<Map<String, Object>> mapList = (List<Map<String, Object>>) map.get(SELECT_CUSTOM_DATA);
        if (mapList == null || mapList.size() == 0) {
            // 返回为空则抛出异常
            throw new BizLogicException(new I18nMessage("CommonRelationQueryBottomReqtM01MSG03", new Object[] {String.valueOf(mapList)}));
        }
        return mapList;
    }
    
    /**
     * @Desc 通过rel_id集合查询对象关联表,返回对应的关联信息
     * @param params 入参
     * @return 对象关联表关联信息
     * @throws BizLogicException
     */
    private List<CommonRelationQueryBottomSQL01OM01> getRelationInfoByResIds(CommonRelationQueryBottomReqtM01 params)
            throws BizLogicException {
        
        // This empty list is replaced by the DAO result below; it only sets the type and starting
        // value.
        List<CommonRelationQueryBottomSQL01OM01> sqlQueryList = new ArrayList<CommonRelationQueryBottomSQL01OM01>();
        
        // rels must be non-null and non-empty: an empty list leaves relIds as "" and the substring
        // below throws.
        List<CommonRelationQueryBottomFilterVO> rels = params.getRels();
        StringBuilder relIdsBuilder = new StringBuilder();
        // 封装查询条件，换成生成针对RelIds的IN条件
        String relIds = "";
        for (CommonRelationQueryBottomFilterVO commonRelationQueryBottomFilterVO : rels) {
            // Quotes are doubled before quoting, then all spaces are stripped at the end; rels r1
            // and r'2 give t1.relation_id IN('r1','r''2').
            relIds += "'" + commonRelationQueryBottomFilterVO.getRelId().toString().replace("'", "''") + "',";
        }
        relIds = relIds.substring(0, relIds.length() - 1);
        relIds = relIds.replace(" ", "");
        // 条件字段
        relIdsBuilder.append("t1.relation_id IN(");
        relIdsBuilder.append(relIds);
        relIdsBuilder.append(")");
        
        // 封装查询对象表
        CommonRelationQueryBottomSQL01IM01 dbcIU001 = new CommonRelationQueryBottomSQL01IM01();
        dbcIU001.setRelIds(relIdsBuilder.toString());
        // Runs the named statement CommonRelationQueryBottomSQL01 with the built IN clause as its
        // relIds parameter.
        sqlQueryList = queryDAO.executeForObjectList("CommonRelationQueryBottomSQL01", dbcIU001);
        // 校验查询结果的正确性
        if (sqlQueryList.size() >= 0&& sqlQueryList.size() == rels.size()) {
            // 根据relId顺序调整sqlQueryList顺序
            // 最后需要返回的结果集
            List<CommonRelationQueryBottomSQL01OM01> endSqlQueryList = new ArrayList<CommonRelationQueryBottomSQL01OM01>();
            for (CommonRelationQueryBottomFilterVO commonRelationQueryBottomFilterVO : rels) {
                for (CommonRelationQueryBottomSQL01OM01 commonRelationQueryBottomSQL01OM01 : sqlQueryList) {
                    if (StringUtils.isNotBlank(commonRelationQueryBottomFilterVO.getRelId()) && StringUtils.isNotBlank(commonRelationQueryBottomSQL01OM01.getRelId())
                            && commonRelationQueryBottomFilterVO.getRelId().equals(commonRelationQueryBottomSQL01OM01.getRelId())) {
                        // Each match is copied into a new object holding only relId, namespace,
                        // objectName and curVer; blank relIds on either side never match.
                        CommonRelationQueryBottomSQL01OM01 commonRelQueryBottomSQL01OM01 = new CommonRelationQueryBottomSQL01OM01();
                        commonRelQueryBottomSQL01OM01.setRelId(commonRelationQueryBottomSQL01OM01.getRelId());
                        commonRelQueryBottomSQL01OM01.setNamespace(commonRelationQueryBottomSQL01OM01.getNamespace());
                        commonRelQueryBottomSQL01OM01.setObjectName(commonRelationQueryBottomSQL01OM01.getObjectName());
                        commonRelQueryBottomSQL01OM01.setCurVer(commonRelationQueryBottomSQL01OM01.getCurVer());
                        endSqlQueryList.add(commonRelQueryBottomSQL01OM01);
                    }
                }
            }
            return endSqlQueryList;
        } else {
            // A count mismatch, caused by unknown or repeated relIds, ends here before any object
            // query runs.
            throw new BizLogicException(new I18nMessage("CommonRelationQueryBottomReqtM01MSG01",
                    new Object[] {params.getRels()}));
        }
    }
    
    /**
     * 获取blogic与dto
     *
     * @param objectName
     * @param curVer
     * @param namespace
     * @return 结果Map
     */
    private Map<BizLogic<Serializable, Serializable>, Serializable> getDtoAndBlogic(String objectName, String curVer, String namespace) throws BizLogicException {
        // 返回值备用
        BizLogic<Serializable, Serializable> bLogic = null;
        // Returned together as one map entry, so callers get a matching blogic and DTO from a
        // single call.
        Serializable reqtDto = null;
        
        // 实体名称
        String upperEntityName = PaiStringUtil.getFirstUpperField(objectName);
        // Names are built from these: with namespace N and version "1.0", the DTO class is
        // N.blogic.dto.<lower>.v1_0.<Upper>CustomF04ReqtM01 and the bean key is
        // <Upper>CustomF04BLogic_v1_0, where <lower> and <upper> are the results of the two
        // PaiStringUtil helpers.
        String lowerEntityName = PaiStringUtil.getFirstLowerField(objectName);
        // 版本号
        String transferVer = curVer.replace(".", "_");
        
        // 根据名称构建请求dto的类名
        String className = MessageFormat.format(
                "{0}.blogic.dto.{1}.v{2}.{3}Custom{4}", namespace, lowerEntityName,
                transferVer, upperEntityName, SELECT_REQT_DTO);
        // 获取dto类
        if (clazz.get() == null || !StringUtils.equals(clazz.get().getName(), className)) {
            // Class.forName runs only when this thread has no cached class or a class with another
            // name, so repeated lookups of one object reuse the cached Class; the cache keeps the
            // last class per thread after the call.
            try {
                clazz.set((Class<Serializable>) Class.forName(className));
            } catch (ClassNotFoundException e) {
                // A missing DTO class is logged and turned into MSG05 carrying the class name,
                // with the transaction set rollback-only.
                log.error(MessageFormat.format("创建请求dto失败：[类名={0}]不存在", className));
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                throw new BizLogicException(new I18nMessage("CommonRelationQueryBottomReqtM01MSG05", 
                        new Object[] {className}));
            }
        }
        
        // 使用IOC获取对象表blogic
        String objectKey = MessageFormat.format(
                "{0}Custom{1}_v{2}", upperEntityName, SELECT_BLOGIC, transferVer);
        // 获取blogic
        Object object = this.applicationContext.getBean(objectKey);
        // 不存在则异常
        if (object == null) {
            log.error(MessageFormat.format("从上下文中获取Blogic失败：[key={0}]不存在", objectKey));
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw new BizLogicException(new I18nMessage("CommonRelationQueryBottomReqtM01MSG04", 
                    new Object[] {className}));
        }
        // 注入blogic
        bLogic = (BizLogic<Serializable, Serializable>) object;
        
        // 生成dto实例
        reqtDto = (Serializable) ReflectUtils.newInstance(clazz.get());
        
        // A fresh DTO instance is made on every call, so callers can fill and convert it without
        // affecting other lookups.
        Map<BizLogic<Serializable, Serializable>, Serializable> map = new HashMap<BizLogic<Serializable, Serializable>, Serializable>();
        map.put(bLogic, reqtDto);
        
        return map;
        
    }
    
}
