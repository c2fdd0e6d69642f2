/*
 * Walks a chain of parent-child object definitions down from one data row, then loads the rows
 * found at the deepest level. Each requested object id is first resolved to a name, namespace and
 * version, kept in request order. For each level, a versioned request DTO and query logic bean are
 * resolved by naming convention. That logic runs with a pId IN filter built from the previous
 * level's ids, and the returned ids feed the next level. The deepest level's logic is called once
 * more with the collected ids, the caller's filter and fields. Each failure path marks the
 * transaction rollback-only and raises BizLogicException.
 */
package com.ixdezo.pai.core.blogic.java.commonMasterDetail;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.blogic.dto.commonMasterDetail.CommonChildDetailReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonMasterDetail.CommonChildDetailRespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.exception.BizLogicException;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonMasterDetail.CommonChildDetailSQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonMasterDetail.CommonChildDetailSQL01OM01;
import com.ixdezo.pai.core.util.PaiStringUtil;
import com.ixdezo.pai.core.vo.CommonChildDetailFilterVO;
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
 * 根据重定义对象id查找业务数据及组件(子表)信息<br>
 *
 */
@Service("CommonChildDetailBLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonChildDetailBLogic
    implements BizLogic<CommonChildDetailReqtM01, CommonChildDetailRespM01>, ApplicationContextAware {

    /**
     * Logs wrapped exceptions from delegated query logic and failures to resolve DTO classes or
     * beans.
     */
    private final Logger log = LoggerFactory.getLogger(CommonChildDetailBLogic.class);

    /**
     * Middle part of the bean name of the delegated query logic; with upper-case entity name X and
     * version "1.2" the key becomes "XCustomF04BLogic_v1_2".
     */
    private static String SELECT_BLOGIC = "F04BLogic";

    /**
     * Suffix of the request DTO's simple class name, e.g. "XCustomF04ReqtM01".
     */
    private static String SELECT_REQT_DTO = "F04ReqtM01";

    /**
     * Key in the request DTO's map form that holds the SQL condition text.
     */
    private static String FILTER = "filter";

    /**
     * Key for the list of columns to select; the level queries put only the id column there.
     */
    private static String FIELDS = "fields";

    /**
     * Column requested at each level and read from every returned row to build the next level's id
     * list.
     */
    private static String ID = "id";

    /**
     * Key under which the delegated response, converted to a map, holds its row list.
     */
    private static String SELECT_CUSTOM_DATA = "data";

    /**
     * applicationContext<br>
     */
    private ApplicationContext applicationContext;

    /**
     * Converts request DTOs to maps and back so filter and fields can be set by key without
     * knowing the concrete DTO class; also converts responses so their rows can be read.
     */
    @Autowired
    private ObjectMapper objectMapper;

    /**
     * Runs the "CommonChildDetailSQL01" lookup of object name, namespace and current version.
     */
    @Autowired
    private QueryDAO queryDAO;

    /**
     * Per-thread cache of the last loaded request DTO class; because the service bean is shared,
     * one thread's class lookup cannot replace the class another thread is about to instantiate.
     */
    private ThreadLocal<Class<Serializable>> clazz = new ThreadLocal<Class<Serializable>>();

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // Set by Spring when the bean is created; getDtoAndBlogic looks up query logic beans by
        // name through it.
        this.applicationContext = applicationContext;
    }

    /**
     * Descends one level per entry of the ordered relation list. Example: object ids [A, B] and
     * objectDataId "p1". A's logic runs with "t1.pId IN('p1')" and returns ids c1, c2. B's logic
     * then runs with "t1.pId IN('c1','c2')" and returns d1. B's logic is finally called through
     * getObjectInfoByIds with "t1.id IN('d1')". A level with no rows leaves the id list blank, so
     * every later filter falls back to IN('').
     */
    @Override
    public CommonChildDetailRespM01 execute(CommonChildDetailReqtM01 params) throws Exception {
        CommonChildDetailRespM01 result = new CommonChildDetailRespM01();

        // 根据重定义对象id查找重定义对象信息
        List<CommonChildDetailSQL01OM01> sqlQueryList = getRelationInfoByResIds(params);
        // 业务数据信息
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        // 查询业务的blogic及对应参数
        BizLogic<Serializable, Serializable> bLogic = null;
        // bLogic and reqtDto outlive the loop so the final id lookup reuses the deepest level's
        // logic and DTO class.
        Serializable reqtDto = null;

        // Quoted, escaped, comma-separated ids from the current level; it is cleared before each
        // level's results are added, so after the loop it holds only the deepest level's ids.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < sqlQueryList.size(); i++) {
            List<String> childSelectHeader = new ArrayList<String>();

            // 根据重定义对象版本，获取对应子表信息
            Map<BizLogic<Serializable, Serializable>, Serializable> mapDTOBLogic =
                getDtoAndBlogic(sqlQueryList.get(i).getObjectName(), String.valueOf(sqlQueryList.get(i).getCurVer()),
                    sqlQueryList.get(i).getNamespace());
            // The map from getDtoAndBlogic has exactly one entry; this loop only unpacks it into
            // bLogic and reqtDto.
            Set set = mapDTOBLogic.entrySet();
            Iterator<?> iter = set.iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry)iter.next();
                bLogic = (BizLogic<Serializable, Serializable>)entry.getKey();
                reqtDto = (Serializable)entry.getValue();
            }

            // The DTO goes through a map so filter and fields can be set by key, and is then
            // converted back to its own class below.
            Map reqtDtoMap = objectMapper.convertValue(reqtDto, Map.class);
            StringBuilder pIdsBuilder = new StringBuilder();
            pIdsBuilder.append("t1.pId IN");
            pIdsBuilder.append("(");
            // Only the first level's id is a single raw value that needs quoting and escaping;
            // later levels receive an already quoted list such as 'c1','c2', so quoting them again
            // would double the quotes. Spaces are stripped in both cases.
            if (i == 0) {
                pIdsBuilder.append("'");
            }
            // 第一层的id是调用方的值，转义后放入引号内；之后各层是下面已转义拼好的id列表
            pIdsBuilder.append(StringUtils.defaultIfBlank(i == 0 ? escape(params.getObjectDataId().replaceAll(" ", ""))
                : params.getObjectDataId().replaceAll(" ", ""), "''"));
            if (i == 0) {
                pIdsBuilder.append("'");
            }
            pIdsBuilder.append(")");
            reqtDtoMap.put(FILTER, pIdsBuilder.toString());

            CommonRelationQueryFilterVO commonChildQueryFilterVO = new CommonRelationQueryFilterVO();
            commonChildQueryFilterVO.setName(ID);
            // Intermediate levels request only the id column, since only ids are needed to reach
            // the next level.
            reqtDtoMap.put(FIELDS, Arrays.asList(commonChildQueryFilterVO));
            reqtDto = objectMapper.convertValue(reqtDtoMap, reqtDto.getClass());

            // 执行blogic
            ServiceResponseBase serviceResponseBase;
            try {
                // A BizLogicException passes through unchanged; any other exception is logged and
                // wrapped as MSG06 with the filter text. In both cases the transaction is marked
                // rollback-only first, so it cannot commit even if a caller catches the exception.
                serviceResponseBase = (ServiceResponseBase)bLogic.execute(reqtDto);
            } catch (BizLogicException bizLogicException) {
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                // 错误信息
                throw bizLogicException;
            } catch (Exception e) {
                log.error("根据pid获取数据时出现异常：" + e.getMessage(), e);
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                throw new BizLogicException(new I18nMessage("CommonChildDetailReqtM01MSG06",
                    new Object[] {pIdsBuilder.toString(), e.getMessage()}));
            }

            // 请求返回状态
            if (StringUtils.equals("300", serviceResponseBase.getResponseCode())) {
                // Response code "300" is treated as failure of the delegated logic: its message
                // list is rethrown and the transaction is marked rollback-only.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                // 错误信息
                throw new BizLogicException(serviceResponseBase.getMessageList());
            }

            Map map = objectMapper.convertValue(serviceResponseBase, Map.class);
            // A response without a "data" entry yields null, which the check below treats like an
            // empty result.
            mapList = (List<Map<String, Object>>)map.get(SELECT_CUSTOM_DATA);
            ids.setLength(0);
            if (mapList != null && mapList.size() > 0) {
                for (Map<String, Object> data : mapList) {
                    if (ids.length() == 0) {
                        // Each id is escaped and quoted, e.g. ids x and a'b become 'x','a''b'.
                        ids.append("'" + escape(data.get(ID).toString()) + "'");
                    } else {
                        ids.append(",'" + escape(data.get(ID).toString()) + "'");
                    }
                }
            }
            // The list is written back into the caller's request, which is where the next level
            // reads its parent ids, so this call modifies the request object.
            params.setObjectDataId(ids.toString());
        }

        // 根据id查找对象数据
        List<Map<String, Object>> objectResult = getObjectInfoByIds(ids.toString(), bLogic, reqtDto, params);
        // The deepest level's rows, with the caller's fields and filter applied, become the
        // response data.
        result.setData(objectResult);
        return result;
    }

    /**
     * 检查参数中生成的objClo列与传入的一致<br>
     *
     * @param params
     * @throws BizLogicException
     */
    private void checkObjClo(CommonChildDetailReqtM01 params) throws BizLogicException {
        List<String> objCloList = Arrays.asList(params.getObjectCols().split(","));
        if (params.getObjFields() != null && params.getObjFields().size() > 0) {
            // 参数的FIELDS属性必须为生成参数的字集
            if (!objCloList.containsAll(params.getObjFields())) {
                // 错误信息
                throw new BizLogicException(
                    new I18nMessage("CommonChildDetailReqtM01MSG01", new Object[] {params.getObjFields().toString()}));

            }
        } else {
            List<CommonRelationQueryFilterVO> objFields = new ArrayList<CommonRelationQueryFilterVO>();
            for (String string : objCloList) {
                CommonRelationQueryFilterVO commonChildQueryFilterVO = new CommonRelationQueryFilterVO();
                commonChildQueryFilterVO.setName(string);
                objFields.add(commonChildQueryFilterVO);
            }
            params.setObjFields(objFields);
        }
    }

    /**
     * 根据对象id获取对象数据<br>
     *
     * @param ids
     * @param bLogic
     * @param reqtDto
     * @param params
     * @return
     * @throws BizLogicException
     */
    private List<Map<String, Object>> getObjectInfoByIds(String ids, BizLogic<Serializable, Serializable> bLogic,
        Serializable reqtDto, CommonChildDetailReqtM01 params) throws BizLogicException {

        // Reuses the deepest level's DTO class. The filter selects rows by the collected ids, e.g.
        // "t1.id IN('d1') AND (status=1)" for a caller filter of "status=1", and the caller's
        // objFields replace the id-only field list. A blank id list gives IN('').
        Map reqtDtoMap = objectMapper.convertValue(reqtDto, Map.class);
        StringBuilder pIdsBuilder = new StringBuilder();
        pIdsBuilder.append("t1.id IN(");
        pIdsBuilder.append(StringUtils.defaultIfBlank(ids.replaceAll(" ", ""), "''"));
        pIdsBuilder.append(")");
        if (StringUtils.isNotBlank(params.getFilter())) {
            pIdsBuilder.append(" AND (" + params.getFilter().toString() + ")");

        }
        reqtDtoMap.put(FILTER, pIdsBuilder.toString());
        reqtDtoMap.put(FIELDS, params.getObjFields());
        reqtDto = objectMapper.convertValue(reqtDtoMap, reqtDto.getClass());

        // 执行blogic
        ServiceResponseBase serviceResponseBase;
        try {
            // Same handling as the level queries, except that other exceptions are wrapped as
            // MSG05 with the id list.
            serviceResponseBase = (ServiceResponseBase)bLogic.execute(reqtDto);
        } catch (BizLogicException bizLogicException) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            // 错误信息
            throw bizLogicException;
        } catch (Exception e) {
            log.error("根据id获取数据时出现异常：" + e.getMessage(), e);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw new BizLogicException(new I18nMessage("CommonChildDetailReqtM01MSG05",
                new Object[] {ids, e.getMessage()}));
        }

        // 请求返回状态
        if (StringUtils.equals("300", serviceResponseBase.getResponseCode())) {
            // A "300" response aborts the same way as at each level.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            // 错误信息
            throw new BizLogicException(serviceResponseBase.getMessageList());
        }

        Map map = objectMapper.convertValue(serviceResponseBase, Map.class);
        // Null when the response has no "data" entry.
        List<Map<String, Object>> mapList = (List<Map<String, Object>>)map.get(SELECT_CUSTOM_DATA);

        return mapList;
    }

    /**
     * 根据业务id获取对象关系SQL查询表信息<br>
     *
     * @param params
     * @return
     * @throws BizLogicException
     */
    private List<CommonChildDetailSQL01OM01> getRelationInfoByResIds(CommonChildDetailReqtM01 params)
        throws BizLogicException {
        // Each requested object id needs its own relation row, whose name, namespace and version
        // decide which DTO and logic handle that level.
        List<CommonChildDetailSQL01OM01> sqlQueryList = new ArrayList<CommonChildDetailSQL01OM01>();
        List<CommonChildDetailFilterVO> objectIds = params.getObjectIds();
        List<String> strs = new ArrayList<String>();
        for (CommonChildDetailFilterVO commonChildDetailFilterVO : objectIds) {
            strs.add(commonChildDetailFilterVO.getObjectId().toString());
        }

        // 重定义对象id（作为SQL参数传递）
        CommonChildDetailSQL01IM01 dbcIU001 = new CommonChildDetailSQL01IM01();
        // The ids go to the SQL as strings.
        dbcIU001.setObjectIds(strs);
        // 根据重定义对象id获取重定义表单信息
        sqlQueryList = queryDAO.executeForObjectList("CommonChildDetailSQL01", dbcIU001);

        // A row count that differs from the number of requested ids raises MSG02 with the
        // requested ids.
        if (sqlQueryList.size() < 0 || sqlQueryList.size() != objectIds.size()) {
            throw new BizLogicException(
                new I18nMessage("CommonChildDetailReqtM01MSG02", new Object[] {params.getObjectIds()}));

        }

        // 按照传入顺续排序
        List<CommonChildDetailSQL01OM01> endSqlQueryList = new ArrayList<CommonChildDetailSQL01OM01>();
        // Rebuilds the list in request order, because execute treats list position as depth: the
        // first entry is queried with the caller's data id, and each later entry with the ids from
        // the one before it. Blank ids never match. Only the four fields used later are copied
        // into new instances.
        for (CommonChildDetailFilterVO commonChildDetailFilterVO : objectIds) {
            for (CommonChildDetailSQL01OM01 commonChildDetailSQL01OM01 : sqlQueryList) {
                if (StringUtils.isNotBlank(commonChildDetailFilterVO.getObjectId())
                    && StringUtils.isNotBlank(commonChildDetailSQL01OM01.getObjectId())
                    && commonChildDetailFilterVO.getObjectId().equals(commonChildDetailSQL01OM01.getObjectId())) {
                    CommonChildDetailSQL01OM01 entity = new CommonChildDetailSQL01OM01();
                    entity.setObjectId(commonChildDetailSQL01OM01.getObjectId());
                    entity.setNamespace(commonChildDetailSQL01OM01.getNamespace());
                    entity.setObjectName(commonChildDetailSQL01OM01.getObjectName());
                    entity.setCurVer(commonChildDetailSQL01OM01.getCurVer());
                    endSqlQueryList.add(entity);
                }
            }

        }

        return endSqlQueryList;

    }

    /**
     * Resolves the DTO class and logic bean for one object version by naming convention. With
     * version "1.2", the DTO class is "{namespace}.blogic.dto.{lower name}.v1_2.{Upper
     * name}CustomF04ReqtM01". The bean key is "{Upper name}CustomF04BLogic_v1_2". Returns a
     * one-entry map from the bean to a new, empty DTO instance.
     */
    private Map<BizLogic<Serializable, Serializable>, Serializable> getDtoAndBlogic(String objectName, String curVer,
        String namespace) throws BizLogicException {
        BizLogic<Serializable, Serializable> bLogic = null;
        Serializable reqtDto = null;

        String upperEntityName = PaiStringUtil.getFirstUpperField(objectName);
        String lowerEntityName = PaiStringUtil.getFirstLowerField(objectName);
        // Replacing dots keeps the version a single package segment and a plain bean name suffix.
        String transferVer = curVer.replace(".", "_");
        // 请求DTO的完整类名
        String className =
            MessageFormat.format("{0}.blogic.dto.{1}.v{2}.{3}Custom{4}", namespace, lowerEntityName, transferVer,
                upperEntityName, SELECT_REQT_DTO);
        // 当前线程缓存的请求DTO类与所需类名不同时重新加载
        if (clazz.get() == null || !StringUtils.equals(clazz.get().getName(), className)) {
            try {
                // Class.forName runs only when this thread holds no class or one with a different
                // name; a missing class marks rollback and raises MSG03.
                clazz.set((Class<Serializable>)Class.forName(className));
            } catch (ClassNotFoundException e) {
                log.error(MessageFormat.format("创建请求dto失败：[类名={0}]不存在", className));
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                // 错误信息
                throw new BizLogicException(new I18nMessage("CommonChildDetailReqtM01MSG03", new Object[] {className}));
            }
        }

        // 创建blogic实例
        String objectKey =
            MessageFormat.format("{0}Custom{1}_v{2}", upperEntityName, SELECT_BLOGIC, transferVer);
        // containsBean is checked first so that a missing bean raises MSG04 rather than the
        // container's own lookup exception.
        Object object = applicationContext.containsBean(objectKey) ? applicationContext.getBean(objectKey) : null;
        if (object == null) {
            log.error(MessageFormat.format("从上下文中获取Blogic失败：[key={0}]不存在", objectKey));
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            // 错误信息
            throw new BizLogicException(new I18nMessage("CommonChildDetailReqtM01MSG04", new Object[] {className}));
        }

        bLogic = (BizLogic<Serializable, Serializable>)object;

        // 生成实例
        reqtDto = (Serializable)ReflectUtils.newInstance(clazz.get());

        // A new DTO instance is built from the cached class on each call, so values set at one
        // level never carry into the next.
        Map<BizLogic<Serializable, Serializable>, Serializable> map =
            new HashMap<BizLogic<Serializable, Serializable>, Serializable>();
        map.put(bLogic, reqtDto);

        return map;

    }

    /**
     * 转义放入SQL字符串字面量中的值（反斜杠与单引号）<br>
     *
     * @param value
     * @return
     */
    private static String escape(String value) {
        // Doubles backslashes and single quotes for use inside '...' SQL literals; e.g. a'b\c
        // becomes a''b\\c.
        return value.replace("\\", "\\\\").replace("'", "''");
    }
}
