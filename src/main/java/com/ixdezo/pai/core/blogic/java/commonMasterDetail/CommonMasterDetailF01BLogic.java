/*
 * Saves a nested master/detail payload in one transaction by passing each record to a per-object
 * insert, update or delete business-logic bean that is found at runtime. execute loads the object
 * list for the requested master object and checks the master entry and its optional parent link.
 * It then hands the master map to processData, which walks the detail maps depth-first using the
 * parentId links from that list. preInvokeBLogic resolves the request DTO class and bean name from
 * the object's namespace, name and version, and invokeBlogic converts, validates and runs the
 * record, writing any new id back into the map. Per-request state lives in thread-locals set in
 * execute and read throughout the recursion, and every failure marks the transaction rollback-only
 * before throwing a BizLogicException.
 */
package com.ixdezo.pai.core.blogic.java.commonMasterDetail;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.bean.SystemMessage;
import com.ixdezo.pai.core.blogic.dto.commonMasterDetail.CommonMasterDetailF01ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonMasterDetail.CommonMasterDetailF01RespM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF04ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonObjectXmlData.CommonObjectXmlDataF04RespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.common.util.I18nUtil;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.exception.BizLogicException;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonMasterDetail.CommonMasterDetailF01SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonMasterDetail.CommonMasterDetailF01SQL01OM01;
import com.ixdezo.pai.core.sql.dto.commonObjectXmlData.CommonObjectXmlDataF04SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonObjectXmlData.CommonObjectXmlDataF04SQL01OM01;
import com.ixdezo.pai.core.util.PaiStringUtil;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.Validator;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * CommonMasterDetailブロジック<br/>
 * マスターと詳細データを各オブジェクトのBlogicで登録・更新・削除する
 */
@Service("CommonMasterDetailF01BLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonMasterDetailF01BLogic implements BizLogic<CommonMasterDetailF01ReqtM01, CommonMasterDetailF01RespM01>, ApplicationContextAware {

    /** 
     * Logger 
     */
    private final Logger log = LoggerFactory.getLogger(CommonMasterDetailF01BLogic.class);

    @Autowired
    @Qualifier("CommonObjectXmlDataF04BLogic")
    private final BizLogic<CommonObjectXmlDataF04ReqtM01, CommonObjectXmlDataF04RespM01> commonObjectXmlDataF04BLogic = null;

    /**
     * 単一登録Blogic 
     */
    private static String INSERT_BLOGIC = "F01BLogic";

    /**
     * 単一登録DTO
     */
    private static String INSERT_REQT_DTO = "F01ReqtM01";

    /**
     * 単一更新Blogic
     */
    private static String UPDATE_BLOGIC = "F03BLogic";

    /**
     * 単一更新DTO
     */
    private static String UPDATE_REQT_DTO = "F03ReqtM01";

    /**
     * 単一删除Blogic
     */
    private static String DELETE_BLOGIC = "F02BLogic";

    /**
     * 単一删除DTO
     */
    private static String DELETE_REQT_DTO = "F02ReqtM01";

    /**
     * ID 
     */
    private static String ID = "id";

    /**
     * 削除区分
     */
    private static String IS_DEL = "isDel";

    /**
     * 親データID 
     */
    private static String PID = "pId";

    /**
     * 詳細
     */
    private static String DETAIL = "detail";

    /**
     * JSON变换工具
     */
    @Autowired
    private ObjectMapper objectMapper;

    /**
     * 入力チェック工具
     */
    @Autowired
    private Validator validator;

    /**
     * 共通SQL
     */
    @Autowired
    private QueryDAO queryDAO;

    /**
     * アプリケーションコンテキスト
     */
    private ApplicationContext applicationContext;

    /**
     * マスター登録対象ID 
     */
    private ThreadLocal<String> masterDataId = new ThreadLocal<>();

    /**
     * マスターオブジェクトID
     */
    private ThreadLocal<String> masterObjectId = new ThreadLocal<>();

    /**
     * リクエストDTOクラス
     */
    private ThreadLocal<Class<Serializable>> clazz = new ThreadLocal<>();

    /**
     * マスター登録対象は真否
     */
    private ThreadLocal<Boolean> isMasterInsert = new ThreadLocal<>();

    /**
     * 強制登録フラグ
     */
    private ThreadLocal<String> forceInsert = new ThreadLocal<>();

    /**
     *　CommonMasterDetailブロジックの処理
     * 
     * @param params リクエストパラメータ
     * @return Service Response Base情報
     * @throws Exception 共通例外
     */
    @Override
    public CommonMasterDetailF01RespM01 execute(final CommonMasterDetailF01ReqtM01 params) throws Exception {
        // Per-call state sits in thread-locals because the service bean is shared across requests.
        // masterDataId is cleared and isMasterInsert reset so values from an earlier call on the
        // same thread cannot leak into this one.
        masterObjectId.set(params.getMasterObjectId());
        masterDataId.remove();
        isMasterInsert.set(false);
        // A value of "1" makes processData take the insert path for every record, even one that
        // already carries an id.
        forceInsert.set(params.getForceInsert());
        // 返却情報
        CommonMasterDetailF01RespM01 result = new CommonMasterDetailF01RespM01();
        // The returned list is used twice: here to confirm the master object exists, and in
        // processData as the source of child objects matched by parentId.
        CommonMasterDetailF01SQL01IM01 queryParam = new CommonMasterDetailF01SQL01IM01();
        queryParam.setObjectMasterId(params.getMasterObjectId());

        // オブジェクトxmlリストQuery実行
        List<CommonMasterDetailF01SQL01OM01> queryList = queryDAO.executeForObjectList("CommonMasterDetailF01SQL01", queryParam);

        // マスターオブジェクトが存在する場合処理を続行する
        if (queryList.stream().filter(x -> StringUtils.equals(masterObjectId.get(), x.getObjectId())).count() == 0) {
            // Rollback is marked explicitly as well as by throwing, so the transaction is rolled
            // back even if a caller catches the exception.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw new BizLogicException(new I18nMessage("CommonMasterDetailF01ReqtM01MSG04", new Object[] { params.getMasterObjectId() }));
        }

        // マスター登録対象データ存在チェック
        if (!params.getData().containsKey(masterObjectId.get())) {
            // params.getData() is keyed by object id, and the master record must be present under
            // the master object id.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw new BizLogicException(new I18nMessage("CommonMasterDetailF01ReqtM01MSG05", new Object[] { masterObjectId.get() }));
        }

        // マスターオブジェクトIDにより取得された情報
        Optional<CommonMasterDetailF01SQL01OM01> commonMasterDetailF01SQL01OM01Option = queryList.stream().filter(x -> StringUtils.equals(x.getObjectId(), masterObjectId.get()))
                .findFirst();
        if (commonMasterDetailF01SQL01OM01Option.isPresent()) {
            CommonMasterDetailF01SQL01OM01 commonMasterDetailF01SQL01OM01 = commonMasterDetailF01SQL01OM01Option.get();
            // マスターオブジェクトデータを取得する
            Object data = params.getData().get(masterObjectId.get());
            // The master payload must be a map of field names to values; any other value fails
            // this cast.
            Map<String, Object> map = (Map<String, Object>) data;
            Object pId = map.get(PID);
            // When the master names a parent record through pId, that record must exist and belong
            // to masterObjectParentId. For example, pId 42 whose stored record has objectId A,
            // while masterObjectParentId is B, is rejected with MSG14, and an unknown pId is
            // rejected with MSG13.
            if (pId != null) {
                CommonObjectXmlDataF04SQL01IM01 commonObjectXmlDataF04SQL01IM01 = new CommonObjectXmlDataF04SQL01IM01();
                commonObjectXmlDataF04SQL01IM01.setId(pId.toString());
                List<CommonObjectXmlDataF04SQL01OM01> commonObjectXmlDataQueryList = queryDAO.executeForObjectList("CommonObjectXmlDataF04SQL01", commonObjectXmlDataF04SQL01IM01);
                if (commonObjectXmlDataQueryList != null && commonObjectXmlDataQueryList.size() > 0) {
                    if (!StringUtils.equals(params.getMasterObjectParentId(), commonObjectXmlDataQueryList.get(0).getObjectId())) {
                        log.warn(I18nUtil.getMessage("CommonMasterDetailF01ReqtM01MSG14", params.getMasterObjectParentId(), pId));
                        TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                        throw new BizLogicException(new I18nMessage("CommonMasterDetailF01ReqtM01MSG14", new Object[] { params.getMasterObjectParentId(), pId }));
                    }
                } else {
                    TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                    throw new BizLogicException(new I18nMessage("CommonMasterDetailF01ReqtM01MSG13", new Object[] { pId }));
                }
            }

            // Starts the recursion at the master with a null index and a null parentDataId, so the
            // master keeps whatever pId it was sent.
            processData(data, commonMasterDetailF01SQL01OM01, null, queryList, null);

            // masterDataId is set during the recursion either from the insert response or from the
            // master's own id on update, so the caller gets the master id in both cases.
            result.setId(masterDataId.get());
            // Clears this request's thread-local state before returning.
            masterDataId.remove();
            masterObjectId.remove();
            clazz.remove();
            isMasterInsert.remove();

            return result;
        }

        TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        throw new BizLogicException(new I18nMessage("CommonMasterDetailF01ReqtM01MSG04", new Object[] { masterObjectId.get() }));
    }

    /**
     * applicationContextを注入する
     */
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // Spring supplies the context when the bean is created; preInvokeBLogic uses it to look up
        // the target beans by name.
        this.applicationContext = applicationContext;
    }

    /**
     * 登録対象データとそのサブテーブルのデータを処理する
     *
     * @param data 登録対象データ
     * @param commonMasterDetailF01SQL01OM01 現在登録対象のオブジェクト
     * @param index 多次元配列のインデックス
     * @param queryList クエリリスト
     * @param parentDataId 上位データID
     * @throws BizLogicException 共通例外情報
     */
    @SuppressWarnings("unchecked")
    private void processData(final Object data, CommonMasterDetailF01SQL01OM01 commonMasterDetailF01SQL01OM01, final Integer index, List<CommonMasterDetailF01SQL01OM01> queryList, String parentDataId)
            throws BizLogicException {
        // The id key decides the path: an absent or blank id, or a forced insert, means insert;
        // any other id means update or delete.
        Map<String, Object> map = (Map<String, Object>) data;
        Object id = map.get(ID);
        if (id == null || StringUtils.isBlank(id.toString()) || StringUtils.equals("1", forceInsert.get())) {
            // 削除フラグ付きの新規データは登録しない
            if (map.get(IS_DEL) != null && StringUtils.equals(map.get(IS_DEL).toString(), "1")) {
                // A new record flagged for deletion is dropped together with its details, since
                // nothing exists yet to delete.
                return;
            }
            // 上のテーブルのＩＤはサブテーブルの入力フォームに賦値する
            if (StringUtils.isNotBlank(parentDataId)) {
                // Links the new child record to the id of the record just saved one level up.
                map.put(PID, parentDataId);
            }

            preInvokeBLogic(data, commonMasterDetailF01SQL01OM01, index, INSERT_REQT_DTO, INSERT_BLOGIC, true);
            // invokeBlogic has written the generated id into this map, so it is read back here and
            // becomes the parent id passed to this record's children.
            parentDataId = map.get(ID).toString();
        } else {
            // マスター登録StatusがTRUEの場合、マスター以外のIDありデータはエラーとする
            if (isMasterInsert.get() && !StringUtils.equals(commonMasterDetailF01SQL01OM01.getObjectId(), masterObjectId.get())) {
                // Once the master has been newly inserted in this call, no detail record with an
                // id can belong to it, so it is rejected. A non-null index gives MSG09 with the
                // 1-based list position; a single detail gives MSG10.
                if (index == null) {
                    TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                    throw new BizLogicException(new I18nMessage("CommonMasterDetailF01ReqtM01MSG10", new Object[] { commonMasterDetailF01SQL01OM01.getObjectName(), id }));
                } else {
                    TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                    throw new BizLogicException(new I18nMessage("CommonMasterDetailF01ReqtM01MSG09", new Object[] { commonMasterDetailF01SQL01OM01.getObjectName(), index, id }));
                }
            }// 詳細ID存在 and 削除のデータ、直接に削除
            else if (map.get(IS_DEL) != null && StringUtils.equals(map.get(IS_DEL).toString(), "1")) {
                // Delete passes isInsert false, so no id is copied back, and the children of a
                // deleted record are never visited because of the check below.
                preInvokeBLogic(data, commonMasterDetailF01SQL01OM01, index, DELETE_REQT_DTO, DELETE_BLOGIC, false);
            }// 更新のデータ
            else {
                // マスター登録IDを保存する
                if (StringUtils.equals(commonMasterDetailF01SQL01OM01.getObjectId(), masterObjectId.get())) {
                    // Updating the master stores its existing id as the id to return.
                    masterDataId.set(id.toString());
                }
                // Children of an updated record are linked to its existing id.
                parentDataId = map.get(ID).toString();

                preInvokeBLogic(data, commonMasterDetailF01SQL01OM01, index, UPDATE_REQT_DTO, UPDATE_BLOGIC, false);
            }
        }
        // 削除處理場合、サブテーブルの処理には進まない、ここでリターンする
        if (map.get(IS_DEL) != null && StringUtils.equals(map.get(IS_DEL).toString(), "1")) {
            // Only deleted records that have an id reach this check, because new records flagged
            // for deletion already returned above.
            return;
        }

        // サブテーブルがある場合、サブテーブルの処理に進む
        if (map.get(DETAIL) != null) {
            // The detail map goes from child object id to either a list of records or a single
            // record.
            Map<String, Object> mapObj = (Map<String, Object>) map.get(DETAIL);
            // 下のテーブルの登録対象取得
            List<CommonMasterDetailF01SQL01OM01> childObjectList = queryList.stream().filter(x -> StringUtils.equals(x.getParentId(), commonMasterDetailF01SQL01OM01.getObjectId()))
                    .collect(Collectors.toList());
            // サブテーブルが存在しない場合
            if (childObjectList == null || childObjectList.isEmpty()) {
                // An object with no child objects in queryList ignores any detail it was sent.
                return;
            }

            // 下のテーブルごとループ実行
            for (final CommonMasterDetailF01SQL01OM01 childObject : childObjectList) {
                String objectId = childObject.getObjectId();
                // サブテーブルのデータを取得する
                Object childData = mapObj.get(objectId);
                if (childData == null) {
                    // A child object with no entry in detail is skipped.
                    continue;
                }

                // Each list element is processed with a 1-based index that is used only in error
                // messages; for example, the third element gets index 3.
                if (childData instanceof ArrayList) {// 明細データが配列対応
                    ArrayList<Object> objectList = (ArrayList<Object>) childData;
                    for (int i = 0; i < objectList.size(); i++) {
                        // Every element shares this record's id as its parent id.
                        processData(objectList.get(i), childObject, i + 1, queryList, parentDataId);
                    }
                } else {// 明細データが一つだけの場合
                    processData(childData, childObject, null, queryList, parentDataId);
                }
            }
        }
    }

    /**
     * 各テーブルごとBlogic処理を呼ぶ
     *
     * @param data 単一のデータ
     * @param commonMasterDetailF01SQL01OM01 現在登録対象のオブジェクト
     * @param bLogic ブロジック処理クラス
     * @param index 多次元配列のインデックス
     * @param isInsert 初回登録フラグ
     * @throws BizLogicException 共通例外情報
     */
    private void invokeBlogic(final Object data, final CommonMasterDetailF01SQL01OM01 commonMasterDetailF01SQL01OM01, final BizLogic<Serializable, Serializable> bLogic, final Integer index, final Boolean isInsert)
            throws BizLogicException {
        // 登録Formに変換する
        Serializable reqtDto = objectMapper.convertValue(data, clazz.get());
        // 入力チェックしてない項目をチェックする
        Set<ConstraintViolation<Serializable>> validationSet = validator.validate(reqtDto);
        // convertValue maps the record's keys onto the DTO class that preInvokeBLogic set for this
        // thread. All constraint violations are collected, so the caller sees every message at
        // once rather than only the first.
        if (validationSet.size() > 0) {
            ArrayList<SystemMessage> msgList = new ArrayList<>();
            for (ConstraintViolation<Serializable> constraintViolation : validationSet) {
                // The index is included in the message only for records that came from a list.
                if (index != null) {
                    msgList.add(new I18nMessage("CommonMasterDetailF01ReqtM01MSG01", new Object[] { commonMasterDetailF01SQL01OM01.getObjectName(), index, constraintViolation.getMessage() }));
                } else {
                    msgList.add(new I18nMessage("CommonMasterDetailF01ReqtM01MSG02", new Object[] { commonMasterDetailF01SQL01OM01.getObjectName(), constraintViolation.getMessage() }));
                }
            }
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw new BizLogicException(msgList);
        }

        // Blogic層ごと処理を実行
        ServiceResponseBase serviceResponseBase;
        try {
            // The cast requires every target bean to return a ServiceResponseBase.
            serviceResponseBase = (ServiceResponseBase) bLogic.execute(reqtDto);
        } catch (BizLogicException bizLogicException) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw bizLogicException;
        } catch (Exception e) {
            log.error("保存数据时出现异常：" + e.getMessage(), e);
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw new BizLogicException(new I18nMessage("CommonMasterDetailF01ReqtM01MSG03", new Object[] { commonMasterDetailF01SQL01OM01.getObjectName(), e.getMessage() }));
        }

        // A response code of "300" is a failure that the bean reported instead of throwing, and
        // its message list becomes the exception.
        if (StringUtils.equals("300", serviceResponseBase.getResponseCode())) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw new BizLogicException(serviceResponseBase.getMessageList());
        }
        // 初回登録の場合、構成で登録した後のデータIDを取得する
        if (isInsert) {
            // The response is converted to a map so the generated id can be read without knowing
            // the concrete response type; a response with no id key would throw a
            // NullPointerException here.
            String parentDataId = ((Map<String, Object>) objectMapper.convertValue(serviceResponseBase, Map.class)).get(ID).toString();

            // マスターオブジェクトの場合、登録データのＩＤを保存する
            if (StringUtils.equals(commonMasterDetailF01SQL01OM01.getObjectId(), masterObjectId.get())) {
                // Records that the master was created in this call, which makes processData reject
                // later detail records that carry ids.
                masterDataId.set(parentDataId);
                isMasterInsert.set(true);
            }

            Map<String, Object> map = (Map<String, Object>) data;
            // Writing the id back into the caller's map is how processData learns the new id after
            // this call returns.
            map.put(ID, parentDataId);
        }
    }

    /**
     * リフレクションを利用しBlogicを実行します。
     *
     * @param data 単一のデータ
     * @param commonMasterDetailF01SQL01OM01 現在登録対象のオブジェクト
     * @param index 多次元配列のインデックス
     * @param reqtDtoName 登録・更新・削除の入力フォームのプレフィクス
     * @param blogicName 登録・更新・削除のプレフィクス
     * @param isInsert 初回登録フラグ
     * @throws BizLogicException 共通例外情報
     */
    private void preInvokeBLogic(final Object data, final CommonMasterDetailF01SQL01OM01 commonMasterDetailF01SQL01OM01, final Integer index, final String reqtDtoName, final String blogicName,
            final Boolean isInsert) throws BizLogicException {
        // Names come from the object row, with PaiStringUtil supplying the upper- and lower-first
        // forms of objectName. For example, with Order and order, a version rendered as 1.0 and
        // the suffix F01ReqtM01, the class name is
        // <namespace>.blogic.dto.order.v1_0.OrderF01ReqtM01.
        String upperEntityName = PaiStringUtil.getFirstUpperField(commonMasterDetailF01SQL01OM01.getObjectName());
        String lowerEntityName = PaiStringUtil.getFirstLowerField(commonMasterDetailF01SQL01OM01.getObjectName());
        // Dots in the version become underscores so the version can be part of a package name and
        // a bean name.
        String transferVer = String.valueOf(commonMasterDetailF01SQL01OM01.getVer()).replace(".", "_");

        // 登録formの作成
        String className = MessageFormat.format("{0}.blogic.dto.{1}.v{2}.{3}{4}", commonMasterDetailF01SQL01OM01.getNamespace(), lowerEntityName, transferVer, upperEntityName, reqtDtoName);

        // The class is loaded only when it differs from the one cached for this thread.
        // invokeBlogic reads it from the same thread-local, so it must be set before that call.
        if (clazz.get() == null || !StringUtils.equals(clazz.get().getName(), className)) {
            try {
                clazz.set((Class<Serializable>) Class.forName(className));
            } catch (ClassNotFoundException e) {
                log.error(MessageFormat.format("创建请求dto失败：[类名={0}]不存在", className));
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                throw new BizLogicException(new I18nMessage("CommonMasterDetailF01ReqtM01MSG06", new Object[] { className }));
            }
        }
        // Blogicの実行
        String objectKey = MessageFormat.format("{0}{1}_v{2}", upperEntityName, blogicName, transferVer);
        // The bean name follows the same pattern, for example OrderF01BLogic_v1_0 for an insert.
        // containsBean is checked first so that a missing bean ends in MSG08 rather than a Spring
        // lookup exception.
        Object object = applicationContext.containsBean(objectKey) ? applicationContext.getBean(objectKey) : null;
        if (object == null) {
            log.error(MessageFormat.format("从上下文中获取Blogic失败：[key={0}]不存在", objectKey));
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            throw new BizLogicException(new I18nMessage("CommonMasterDetailF01ReqtM01MSG08", new Object[] { className }));
        } else {
            // The cast is unchecked, so a bean that is not a BizLogic fails here with a
            // ClassCastException.
            BizLogic<Serializable, Serializable> bLogic = (BizLogic<Serializable, Serializable>) object;
            invokeBlogic(data, commonMasterDetailF01SQL01OM01, bLogic, index, isInsert);
        }
    }

}
