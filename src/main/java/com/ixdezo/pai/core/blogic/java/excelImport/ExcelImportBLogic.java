/*
 * Imports one uploaded Excel file of records for a named object. It checks the upload, loads that
 * object's hook URLs from the database and validates every row. Only if no row fails validation
 * does it save each row through versioned BLogic beans that it looks up by name in the Spring
 * context. Hooks are remote HTTP endpoints, called with the caller's Authorization header at fixed
 * points: after the header row is read, for each row during validation, before and after each
 * save, and once at the end depending on whether any save error was recorded. Per-import state
 * lives in ThreadLocal fields so each thread's import stays separate, and execute clears or resets
 * it before use. Errors are collected as SystemMessage entries keyed by the 1-based row number,
 * written to an Excel file and uploaded, and the returned relative path goes back to the caller.
 */
package com.ixdezo.pai.core.blogic.java.excelImport;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.bean.SystemMessage;
import com.ixdezo.pai.core.blogic.dto.excelImport.ExcelImportReqtM01;
import com.ixdezo.pai.core.blogic.dto.excelImport.ExcelImportRespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.config.UploadConfig;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.exception.BizLogicException;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.service.impl.AbstractExcelImportHook;
import com.ixdezo.pai.core.sql.dto.excelImport.ExcelImportSQL01IM01;
import com.ixdezo.pai.core.sql.dto.excelImport.ExcelImportSQL01OM01;
import com.ixdezo.pai.core.sql.dto.excelImport.ExcelImportSQL02IM01;
import com.ixdezo.pai.core.sql.dto.excelImport.ExcelImportSQL02OM01;
import com.ixdezo.pai.core.util.ExcelKitServiceUtil;
import com.ixdezo.pai.core.util.FileUtil;
import com.ixdezo.pai.core.util.POIUtil;
import com.ixdezo.pai.core.util.PaiStringUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.validation.ConstraintViolation;
import javax.validation.Validator;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.core.io.FileSystemResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.multipart.MultipartFile;

@Service
@Transactional(rollbackFor = Exception.class)
public class ExcelImportBLogic extends AbstractExcelImportHook implements BizLogic<ExcelImportReqtM01, ExcelImportRespM01> {
    private static final Logger log = LoggerFactory.getLogger(ExcelImportBLogic.class);

    /**
     * Runs the named SQL statements that load hook URLs (ExcelImportF01SQL01) and the relation
     * definition for relation imports (ExcelImportF01SQL02).
     */
    @Autowired
    private QueryDAO                    queryDAO                = null;
    /**
     * Used directly in execute to begin, commit and roll back one independent transaction per row
     * save.
     */
    @Autowired
    private PlatformTransactionManager  transactionManager      = null;


    // spring-boot默认生成的转换对象
    @Autowired
    private ObjectMapper objectMapper;

    /**
     * Header name that restTemplateHead copies from the incoming servlet request onto every
     * outgoing hook and upload request.
     */
    public static final String AUTHORIZATION  = "Authorization";

    // 文件上传配置
    @Autowired
    private UploadConfig uploadConfig;

    /**
     * 所有记录数据验证错误信息集合
     */
    private ThreadLocal<List<SystemMessage>>  allVildateErrorMessageList = new ThreadLocal<>();

    /**
     * 所有记录保存错误信息集合
     */
    private ThreadLocal<List<SystemMessage>> allSaveErrorMessageList = new ThreadLocal<>();

    /**
     * 已验证存在的关联ID集合
     */
    private ThreadLocal<HashSet<String>> successSet = new ThreadLocal<>();

    /**
     * 钩子地址
     */
    // 数据读取完成的钩子地址
    private  ThreadLocal<String> readCompletedHookURL = new ThreadLocal<>();
    // 数据验证钩子函数的地址
    private  ThreadLocal<String> itemValidateHookURL = new ThreadLocal<>();
    // 数据预处理钩子函数
    private  ThreadLocal<String> itemPreProcessHookURL = new ThreadLocal<>();
    // 数据后处理钩子函数的地址
    private  ThreadLocal<String> itemPostProcessHookURL = new ThreadLocal<>();
    // 所有数据处理成功钩子函数的地址
    private  ThreadLocal<String> itemAllSuccessHookURL = new ThreadLocal<>();

    // 存在处理失败数据时钩子函数的地址
    private  ThreadLocal<String> itemAllFailureHookURL = new ThreadLocal<>();

    //注入restTemplate
    @Autowired
    @Qualifier("remoteRestTemplate")
    private RestTemplate restTemplate;

    /**
     * Holds the context given by setApplicationContext. Save and existence-check BLogic beans are
     * fetched from it by bean names built at runtime.
     */
    private ApplicationContext applicationContext;

    /**
     * Request DTO class most recently loaded by invokeDto on this thread. obtainResponseBase and
     * validateDto convert row maps into this class, so invokeDto must run first on the same
     * thread.
     */
    private ThreadLocal<Class<Serializable>> clazz = new ThreadLocal<>();

    /**
     * Class-name suffix for the request DTO used when a row has no id (add). The same DTO drives
     * validation in validateDto.
     */
    private static String ADD_REQT_DTO = "F01ReqtM01";
    /**
     * Class-name suffix for the request DTO used when a row carries an id (update).
     */
    private static String UPDATE_REQT_DTO = "F03ReqtM01";
    /**
     * Class-name suffix for the paged-query request DTO that validationIdIfExistence uses to look
     * up related object ids.
     */
    private static String PAGE_REQT_DTO = "F04ReqtM01";

    /**
     * Bean-name suffix for add BLogic beans; saveEntity builds names such as
     * <Entity>F01BLogic_v<version>.
     */
    private static String ADD_BLOGIC_NAME = "F01BLogic";
    /**
     * Bean-name suffix for update BLogic beans, used when the row has an id.
     */
    private static String UPDATE_BLOGIC_NAME = "F03BLogic";
    /**
     * Bean-name suffix for the query BLogic beans called while checking that aId and bId exist.
     */
    private static String PAGE_BLOGIC_NAME = "F04BLogic";

    /**
     * Setter injection of the application context; after construction, applicationContext is only
     * read.
     */
    @Autowired
    public void setApplicationContext(ApplicationContext applicationContext)
            throws BeansException {
        this.applicationContext = applicationContext;
    }

    /**
     * Bean Validation validator applied to each row after it is converted into the add or update
     * request DTO.
     */
    @Autowired
    private Validator validator;

    /**
     * 数据处理的主函数
     * @param params
     * @return
     * @throws Exception
     */
    @Override
    @SuppressWarnings("unchecked")
    public ExcelImportRespM01 execute(ExcelImportReqtM01 params)
            throws Exception {
        // Runs in this order: check the file, load hooks, run the read-completed hook, validate
        // all rows, then save row by row. Any validation message stops the import before the first
        // save.
        ExcelImportRespM01 result = new ExcelImportRespM01();

        // 清除当前线程上次导入遗留的状态
        allVildateErrorMessageList.remove();
        // The hook URLs must be cleared because only the hook types returned by the query below
        // are set again. A URL left from an earlier import on a pooled thread would otherwise
        // still be called.
        readCompletedHookURL.remove();
        itemValidateHookURL.remove();
        itemPreProcessHookURL.remove();
        itemPostProcessHookURL.remove();
        itemAllSuccessHookURL.remove();
        itemAllFailureHookURL.remove();
        // Clearing the verified-id cache makes each import check relation ids against the database
        // again.
        successSet.remove();

        List<Serializable> serializableList = new ArrayList<>();

        //获取上传文件对象
        List<MultipartFile> fileList = ExcelKitServiceUtil.getMultipartFiles();
        // Exactly one uploaded file is accepted: none gives Msg06 and two or more gives Msg07.
        if (fileList == null || fileList.isEmpty()) {
            throw new BizLogicException(new I18nMessage("ExcelImportMsg06_ERROR"));
        }
        if (fileList.size() > 1) {
            throw new BizLogicException(new I18nMessage("ExcelImportMsg07_ERROR"));
        }
        MultipartFile mf = fileList.get(0);

        if (mf.isEmpty()) {
            throw new BizLogicException(new I18nMessage("ExcelImportMsg01_ERROR"));
        }
        //获取文件名称
        String originalFileName = mf.getOriginalFilename();

        if (StringUtils.isBlank(originalFileName)) {
            throw new BizLogicException(new I18nMessage("ExcelImportMsg08_ERROR"));
        }

        // 将文件内容进行拷贝避免被破坏
        ByteArrayOutputStream baosStream = FileUtil.getCopyInputStream(mf.getInputStream());
        // The upload is copied into memory once so each type detector below reads from a fresh
        // ByteArrayInputStream over the same bytes, not from a stream that is already consumed.
        ByteArrayInputStream  byteArrayInputStream = new ByteArrayInputStream(baosStream.toByteArray());

        // The type is detected from the content, with the file name as a hint; the extension is
        // everything after the last dot, so "a.b.xlsx" gives "xlsx" and a name with no dot gives
        // "".
        String fileType = FileUtil.getFileTypeOfTika(byteArrayInputStream,originalFileName);
        String extName = "";
        if(originalFileName.lastIndexOf(".")>=0){
            extName = originalFileName.substring(originalFileName.lastIndexOf(".") + 1);
        }
        // The second detector runs only when the first returns an empty result, using a new stream
        // because the first one may already have been read.
        if(StringUtils.isEmpty(fileType)) {
            ByteArrayInputStream inputStream = new ByteArrayInputStream(baosStream.toByteArray());
            fileType= FileUtil.getFileType(inputStream);
        }

        // A detector result equal to this marker string rejects the file before the extension is
        // checked.
        if("unkownFileType".equals(fileType)){
            throw new BizLogicException(new I18nMessage("ExcelImportMsg11_ERROR", extName));
        }
        //判断上传导入的文件名是否是excel文件，防止上传非excel文件等不合规则文件
        if (!"xls".equals(extName) && !"xlsx".equals(extName)) {
            throw new BizLogicException(new I18nMessage("ExcelImportMsg02_ERROR", extName));
        }

        //获取excel表头信息
        List<String> objectExcelHookList = ExcelKitServiceUtil.getExcelHeaderRow();
        if(null == objectExcelHookList){
            throw new BizLogicException(new I18nMessage("ExcelImportMsg09_ERROR"));
        }
        // 查询钩子地址
        ExcelImportSQL01IM01 sql01 = new ExcelImportSQL01IM01();
        sql01.setObjectName(params.getObjectName());
        // Each returned row maps a numeric hook type (1 to 6) to one URL. If two rows share a
        // type, the later one overwrites the earlier, and unknown types are ignored.
        List<ExcelImportSQL01OM01> excelImportSQL01OM01List = queryDAO.executeForObjectList("ExcelImportF01SQL01", sql01);
        if (excelImportSQL01OM01List != null && excelImportSQL01OM01List.size() > 0) {
            for (ExcelImportSQL01OM01 excelImportSQL01OM01 : excelImportSQL01OM01List) {
                switch (excelImportSQL01OM01.getHookType()){
                    case 1:
                        // 数据读取完成的钩子地址
                        readCompletedHookURL.set(excelImportSQL01OM01.getHookUrl());
                        break;
                    case 2:
                        // 数据验证钩子函数的地址
                        itemValidateHookURL.set(excelImportSQL01OM01.getHookUrl());
                        break;
                    case 3:
                        // 数据预处理钩子函数的地址
                        itemPreProcessHookURL.set(excelImportSQL01OM01.getHookUrl());
                        break;
                    case 4:
                        // 数据后处理钩子函数的地址
                        itemPostProcessHookURL.set(excelImportSQL01OM01.getHookUrl());
                        break;
                    case 5:
                        // 所有数据处理成功钩子函数的地址
                        itemAllSuccessHookURL.set(excelImportSQL01OM01.getHookUrl());
                        break;
                    case 6:
                        // 存在处理失败数据时钩子函数的地址
                        itemAllFailureHookURL.set(excelImportSQL01OM01.getHookUrl());
                        break;
                    default:
                        break;
                }
            }
        }

        //调用数据读取完成的钩子
        if (StringUtils.isNotBlank(readCompletedHookURL.get())) {
            // The hook can throw BizLogicException, which ends the import before any row data is
            // read.
            readCompletedHook(objectExcelHookList);
        }

        //获取excel内容
        List<Map<String, Object>> listMap = ExcelKitServiceUtil.getExcelData();
        // With no data rows the result has all three counts set to 0, and no error file is
        // produced.
        if(null == listMap || listMap.size() == 0){
            result.setFailureCount(0);
            result.setSuccessCount(0);
            result.setRecordCount(0);
            return result;
        }
        //将每一条记录转换成Serializable对象
        for (Map<String, Object> map : listMap) {
            // Every later step casts each element to HashMap keyed by column name, so this
            // conversion must yield a map.
            Serializable serializable = objectMapper.convertValue(map, Serializable.class);
            serializableList.add(serializable);
        }
        // 错误总计数
        Integer empErrorSize = 0;
        //循环花名册记录，或对象记录
        for (int i = 0 ; i < serializableList.size(); i++){
            Serializable serializable = serializableList.get(i);

            // 调用系统验证
            Set<ConstraintViolation<Serializable>> validationSet = null;
            try {
                // validateDto builds and loads the add or update DTO class for the row. A failure
                // such as an unknown class name is recorded as a message for that row instead of
                // stopping the loop.
                validationSet = validateDto(serializable, params);
            } catch (Exception e) {
                //如果validateDto出现异常信息，则将异常信息打印到excel中并计数
                empErrorSize++;
                SystemMessage message = new SystemMessage();
                message.setKey(String.valueOf(i + 1));
                message.setMessage(e.getMessage());
                List<SystemMessage> list = allVildateErrorMessageList.get() == null ? new ArrayList<>() : allVildateErrorMessageList.get();
                list.add(message);
                allVildateErrorMessageList.set(list);
            }
            //如果结果存在错误信息，则信息打印到excel中并计数
            if (null != validationSet && validationSet.size() > 0) {
                empErrorSize++;
                for (ConstraintViolation<Serializable> constraintViolation : validationSet) {
                    SystemMessage message = new SystemMessage();
                    message.setKey(String.valueOf(i + 1));
                    message.setMessage(constraintViolation.getMessage());
                    List<SystemMessage> list = allVildateErrorMessageList.get() == null ? new ArrayList<>() : allVildateErrorMessageList.get();
                    list.add(message);
                    allVildateErrorMessageList.set(list);
                }
            }
            //执行数据验证的钩子函数itemValidateHook
            if (StringUtils.isNoneBlank(itemValidateHookURL.get())) {
                // The validation hook is called even when system validation already failed, so one
                // row can collect messages from both sources.
                itemValidateHook(i + 1, objectMapper.convertValue(serializable, JsonNode.class));
            }
        }
        //如果验证过程中出现错误，则打印到excel中，并提示
        if(null != allVildateErrorMessageList.get() && allVildateErrorMessageList.get().size() >  0){
            // 每条记录只计一次（系统验证与验证钩子均可能报错）
            empErrorSize = (int) allVildateErrorMessageList.get().stream().map(SystemMessage::getKey).distinct().count();
            // Reaching this block means at least one row failed. The result then carries only a
            // summary message and the error file path; the three counts are not set.
            ArrayList<SystemMessage> messageList = new ArrayList<>();
            SystemMessage systemMessage = new SystemMessage();
            systemMessage.setKey("allVildateErrorMessage");
            // MessageFormat inserts the numbers; for example 10 rows with 3 distinct failing keys
            // gives "验证成功7条，失败3条". Numbers of 1000 or more are formatted with grouping separators.
            systemMessage.setMessage(MessageFormat.format("验证成功{0}条，失败{1}条", serializableList.size()-empErrorSize ,empErrorSize));
            messageList.add(systemMessage);

            String relativePath = upload(allVildateErrorMessageList.get());

            result.setRelativePath(relativePath);
            result.setMessageList(messageList);
            return result;
        }
        //若没有数据验证出现问题，循环执行数据储存相关钩子函数
        allSaveErrorMessageList.set(new ArrayList<>());
        // Stays null unless isObject is "0". In that case the relation definition (the object A
        // and object B names) must exist, or the import stops with Msg14 before any save.
        ExcelImportSQL02OM01 excelImportSQL02OM01 = null;
        if (StringUtils.equals("0", params.getIsObject())) {
            ExcelImportSQL02IM01 sql02 = new ExcelImportSQL02IM01();
            sql02.setObjectName(params.getObjectName());
            sql02.setRelationId(params.getRelationId());
            excelImportSQL02OM01 = queryDAO.executeForObject("ExcelImportF01SQL02", sql02, ExcelImportSQL02OM01.class);
            if (excelImportSQL02OM01 == null) {
                throw new BizLogicException(new I18nMessage("ExcelImportMsg14_ERROR", params.getObjectName()));
            }
        }

        // Save pass. Reaching it means no validation message exists, so empErrorSize is still 0
        // and counts only save-phase failures from here on.
        for (int j = 0 ; j < serializableList.size(); j++){
            Serializable serializable = serializableList.get(j);
            // 业务预处理钩子函数,根据自己的数据清洗规则进行覆盖
            if (StringUtils.isNoneBlank(itemPreProcessHookURL.get())) {
                Map<String, Object> json = null;
                try {
                    // itemPreProcessHook records its own messages for transport errors, empty
                    // replies and "300" replies. This catch handles exceptions thrown outside
                    // those paths, such as from header building or reading the message list.
                    json = itemPreProcessHook(j + 1, objectMapper.convertValue(serializable, JsonNode.class));
                } catch (Exception e) {
                    log.error("调用数据预处理itemPreProcessHookURL的钩子函数错误,url:{},数据:{},错误信息:{}", itemPreProcessHookURL.get(), serializable, e.getMessage(), e);
                    if (e instanceof BizLogicException) {
                        // 将BizLogicException中的信息输出
                        BizLogicException bizLogicException = (BizLogicException) e;
                        SystemMessage message = new SystemMessage();
                        message.setKey(String.valueOf(j + 1));
                        message.setMessage(bizLogicException.getMessageList().toString());
                        List<SystemMessage> list = allSaveErrorMessageList.get();
                        list.add(message);
                        allSaveErrorMessageList.set(list);
                    } else {
                        SystemMessage message = new SystemMessage();
                        message.setKey(String.valueOf(j + 1));
                        message.setMessage(e.getMessage());
                        List<SystemMessage> list = allSaveErrorMessageList.get();
                        list.add(message);
                        allSaveErrorMessageList.set(list);
                    }
                }
                // A null or empty result from pre-processing counts as one failure and skips the
                // row. The message explaining it was already added by the hook or by the catch
                // above.
                if (json == null || json.size() <= 0) {
                    empErrorSize ++;
                    continue;
                } else {
                    // The map returned by the hook replaces the row entirely, so the relation
                    // check and the save below see the hook's output and not the Excel values.
                    serializable = objectMapper.convertValue(json, Serializable.class);
                }
            }
            // 判断关联id是否存在，如果不存在则继续
            boolean isOjbectId;
            if (StringUtils.equals("0", params.getIsObject())) {
                // For relation imports a row whose aId or bId cannot be found counts as a failure
                // and is not saved; validationIdIfExistence has already recorded the message.
                isOjbectId = validationIdIfExistence(serializable, params, excelImportSQL02OM01, j + 1);
                if (!isOjbectId){
                    empErrorSize ++;
                    continue;
                }
            }
            //保存数据
            //保存后返回的id，为空表示保存失败
            String id = null;
            // 使用事物进行提交
            DefaultTransactionDefinition def = new DefaultTransactionDefinition();
            // REQUIRES_NEW suspends the outer transaction and commits each row on its own. A
            // failing row rolls back only its own work, and rows saved earlier stay committed.
            def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
            TransactionStatus status = transactionManager.getTransaction(def);
            try {
                // An exception here, including BizLogicException from the called BLogic, is
                // recorded as one message for this row and counted once.
                id = saveEntity(serializable, j + 1, params);
                transactionManager.commit(status);
            } catch (Exception e) {
                log.error("保存数据时出现错误：保存内容={},错误摘要={}", serializable, e.getMessage(), e);
                SystemMessage systemMessage = new SystemMessage(String.valueOf(j + 1), e.getMessage());
                List<SystemMessage> list = allSaveErrorMessageList.get() == null ? new ArrayList<>() : allSaveErrorMessageList.get();
                list.add(systemMessage);
                allSaveErrorMessageList.set(list);
                empErrorSize ++;
                // 提交本身失败时事务已结束，不再回滚
                if (!status.isCompleted()) {
                    transactionManager.rollback(status);
                }
                continue;
            }
            //判断是否保存成功，id为空说明保存失败
            if (null == id){
                //如果保存失败，则执行错误计数
                empErrorSize ++;
            } else {
                // 数据保存成功，执行after数据处理
                if (StringUtils.isNoneBlank(itemPostProcessHookURL.get())) {
                    try {
                        // Post-processing failures add a message but do not increase empErrorSize,
                        // so the row still counts as a success while also appearing in the error
                        // file.
                        itemPostProcessHook(j + 1, id, objectMapper.convertValue(serializable, JsonNode.class));
                    } catch (Exception e) {
                        log.error("调用数据后处理的钩子函数错误,id:{},错误信息:{}", id,  e.getMessage(), e);
                        if (e instanceof BizLogicException) {
                            // 将BizLogicException中的信息输出
                            BizLogicException bizLogicException = (BizLogicException) e;
                            SystemMessage message = new SystemMessage();
                            message.setKey(String.valueOf(j + 1));
                            message.setMessage(bizLogicException.getMessageList().toString());
                            List<SystemMessage> list = allSaveErrorMessageList.get();
                            list.add(message);
                            allSaveErrorMessageList.set(list);
                        } else {
                            SystemMessage message = new SystemMessage();
                            message.setKey(String.valueOf(j + 1));
                            message.setMessage(e.getMessage());
                            List<SystemMessage> list = allSaveErrorMessageList.get();
                            list.add(message);
                            allSaveErrorMessageList.set(list);
                        }
                    }
                }
            }
        }
        // The final hook is chosen by whether any save-phase message exists, not by the counts. A
        // post-process message alone therefore triggers the failure hook.
        if (null != allSaveErrorMessageList.get() && allSaveErrorMessageList.get().size() > 0){
            if (StringUtils.isNoneBlank(itemAllFailureHookURL.get())) {
                itemAllFailureHook();
            }
        } else {
            if (StringUtils.isNoneBlank(itemAllSuccessHookURL.get())) {
                itemAllSuccessHook();
            }
        }
        //成功条数、失败条数、总记录条数
        Integer failureCount = empErrorSize;
        Integer recordCount = serializableList.size() ;
        // For example, 10 rows with 3 counted failures gives recordCount 10, failureCount 3 and
        // successCount 7.
        Integer successCount = recordCount - failureCount;

        result.setFailureCount(failureCount);
        result.setSuccessCount(successCount);
        result.setRecordCount(recordCount);

        if (null != allSaveErrorMessageList.get() && allSaveErrorMessageList.get().size() > 0){
            // The error file is uploaded only when save messages exist. An upload failure throws
            // BizLogicException out of execute after the rows are already committed.
            String relativePath = upload(allSaveErrorMessageList.get());
            result.setRelativePath(relativePath);
        }

        return result;
    }

    /**
     * 数据读取完成的钩子函数
     * @param columnList 上传文件列名称
     */
    @Override
    public void readCompletedHook(List<String> columnList) throws Exception {
        // 封装请求头位置
        HttpHeaders headers = restTemplateHead();
        //封装参数，还有请求头
        HttpEntity<JsonNode> restRequest = new HttpEntity<>(objectMapper.createObjectNode().put("list", String.valueOf(columnList)), headers);
        //发起请求
        JsonNode result = restTemplate.postForObject(readCompletedHookURL.get(), restRequest, JsonNode.class);
        // 判断是否存在错误
        if (result != null && !result.isNull() && result.get("responseCode") != null && !result.get("responseCode").isNull() && StringUtils.equals("300", result.get("responseCode").asText())) {
            // Posts the header names as one string field, for example {"list":"[name, age]"} from
            // String.valueOf of the list. A reply whose responseCode is "300" stops the import;
            // network errors from postForObject are not caught and also propagate out of execute.
            throw new BizLogicException(new I18nMessage("ExcelImportMsg03_ERROR", columnList));
        }
    }

    /**
     * 数据验证钩子函数
     * @param index 当期记录索引 第一条开始
     * @param jsonNode 当前数据
     */
    @Override
    public void itemValidateHook(int index, JsonNode jsonNode) throws Exception {
        // 封装请求头位置
        HttpHeaders headers = restTemplateHead();
        //封装参数，还有请求头
        HttpEntity<JsonNode> restRequest = new HttpEntity<>(jsonNode, headers);
        // Errors become validation messages for the row at the given 1-based index. A transport
        // failure records the exception text and returns at once; a "300" reply records its
        // messages, and any other reply adds nothing.
        JsonNode result = null;
        //发起请求
        try {
            result = restTemplate.postForObject(itemValidateHookURL.get(), restRequest, JsonNode.class);
        } catch (Exception e) {
            log.error("调用数据验证钩子itemValidateHook时出现异常：参数：[{}],错误消息:[{}]", jsonNode, e.getMessage(), e);
            SystemMessage message = new SystemMessage();
            message.setKey(String.valueOf(index));
            message.setMessage(e.getMessage());
            List<SystemMessage> list = allVildateErrorMessageList.get() == null ? new ArrayList<>() : allVildateErrorMessageList.get();
            list.add(message);
            allVildateErrorMessageList.set(list);
            return;
        }
        // 判断是否存在错误
        if (result != null && !result.isNull() && result.get("responseCode") != null && !result.get("responseCode").isNull() && StringUtils.equals("300", result.get("responseCode").asText())) {

            // A "300" reply without a messageList records nothing, so that row passes this hook.
            // When the list exists, an entry is added for the row even if the list is empty,
            // giving an empty message.
            if (result.get("messageList") != null && !result.get("messageList").isNull()) {
                JavaType javaType = objectMapper.getTypeFactory().constructParametricType(ArrayList.class, SystemMessage.class);
                List<SystemMessage> msgList =objectMapper.readValue(result.get("messageList").toString(),javaType);
                //获取错误信息，并按照要求的格式将此信息存入allVildateErrorMessageList的message中，最终存入excel
                String msg = "";
                if(null != msgList && msgList.size()>0) {

                    for(SystemMessage systemMessage : msgList) {
                        // The messages are joined with a comma after each, and the last comma is
                        // cut off: ["a","b"] becomes "a,b," and then "a,b".
                        msg = msg+MessageFormat.format("{0},",systemMessage.getMessage());
                    }
                    if(StringUtils.isNotBlank(msg)){
                        msg = msg.substring(0,msg.length()-1);
                    }
                }
                SystemMessage message = new SystemMessage();
                message.setKey(String.valueOf(index));
                message.setMessage(msg);
                List<SystemMessage> list = allVildateErrorMessageList.get() == null ? new ArrayList<>() : allVildateErrorMessageList.get();
                list.add(message);
                allVildateErrorMessageList.set(list);

            }
        }
    }

    /**
     * 数据预处理钩子函数
     * @param index 当前索引
     * @param jsonNode 当前数据
     * @return 处理后的数据
     * @throws Exception 异常
     */
    @Override
    public Map<String, Object> itemPreProcessHook(int index, JsonNode jsonNode) throws Exception {
        // 封装请求头位置
        HttpHeaders headers = restTemplateHead();
        //封装参数，还有请求头
        HttpEntity<JsonNode> restRequest = new HttpEntity<>(jsonNode, headers);
        // Returns the reply map as the new row, or null or an empty map on failure. Failures go to
        // the save error list, because this hook runs during the save pass; execute treats both
        // null and empty as a failed row.
        Map<String, Object> results = null;
        //发起请求
        try {
            results = restTemplate.postForObject(itemPreProcessHookURL.get(), restRequest, Map.class);
        } catch (Exception e) {
            log.error("调用数据验证钩子itemPreProcessHook时出现异常：参数：[{}],错误消息:[{}]", jsonNode, e.getMessage(), e);
            SystemMessage message = new SystemMessage();
            message.setKey(String.valueOf(index));
            message.setMessage(e.getMessage());
            List<SystemMessage> list = allSaveErrorMessageList.get() == null ? new ArrayList<>() : allSaveErrorMessageList.get();
            list.add(message);
            allSaveErrorMessageList.set(list);
            return null;
        }
        // A null or empty reply adds a message and is returned as is; execute then counts it as a
        // failure.
        if (null == results || results.size() <= 0) {
            SystemMessage message = new SystemMessage();
            message.setKey(String.valueOf(index));
            message.setMessage(MessageFormat.format("调用数据验证钩子itemPreProcessHook时返回值:[{0}],请检查接口返回数据", results));
            List<SystemMessage> list = allSaveErrorMessageList.get() == null ? new ArrayList<>() : allSaveErrorMessageList.get();
            list.add(message);
            allSaveErrorMessageList.set(list);
        }  else {
            // The reply is converted to a JsonNode only to read responseCode and messageList. When
            // the code is not "300", the whole map, including any such fields, is returned as the
            // row.
            JsonNode result = objectMapper.convertValue(results, JsonNode.class);
            // 判断是否存在错误
            if (result != null && !result.isNull() && result.get("responseCode") != null && !result.get("responseCode").isNull() && StringUtils.equals("300", result.get("responseCode").asText())) {
                if (result.get("messageList") != null && !result.get("messageList").isNull()) {
                    JavaType javaType = objectMapper.getTypeFactory().constructParametricType(ArrayList.class, SystemMessage.class);
                    List<SystemMessage> msgList =objectMapper.readValue(result.get("messageList").toString(),javaType);
                    //获取错误信息，并按照要求的格式将此信息存入allSaveErrorMessageList的message中，最终存入excel
                    String msg = "";
                    if(null != msgList && msgList.size()>0) {

                        for(SystemMessage systemMessage : msgList) {
                            msg = msg+MessageFormat.format("{0},",systemMessage.getMessage());
                        }
                        if(StringUtils.isNotBlank(msg)){
                            msg = msg.substring(0,msg.length()-1);
                        }
                    }
                    SystemMessage message = new SystemMessage();
                    message.setKey(String.valueOf(index));
                    message.setMessage(msg);
                    List<SystemMessage> list = allSaveErrorMessageList.get() == null ? new ArrayList<>() : allSaveErrorMessageList.get();
                    list.add(message);
                    allSaveErrorMessageList.set(list);
                }
                // Returning null on "300" makes execute skip the row even when the reply had no
                // messageList; no message is recorded in that case.
                return null;
            }
        }
        return results;
    }

    /**
     * 数据后处理钩子函数
     * @param index 当前索引
     * @param id 保存后的数据id
     * @param jsonNode 当前数据
     * @throws Exception 异常
     */
    @Override
    public void itemPostProcessHook(int index, String id, JsonNode jsonNode) throws Exception {
        // 封装请求头位置
        HttpHeaders headers = restTemplateHead();
        //封装参数，还有请求头
        HttpEntity<JsonNode> restRequest = new HttpEntity<>(jsonNode, headers);
        // Same reply handling as the validation hook, but messages go to the save error list
        // because the row is already committed. A failure here cannot undo the save.
        JsonNode result = null;
        //发起请求
        try {
            result = restTemplate.postForObject(itemPostProcessHookURL.get(), restRequest, JsonNode.class);
        } catch (Exception e) {
            log.error("调用数据后处理的钩子函数itemPostProcessHook时出现异常：id:[{}], 参数：[{}],错误消息:[{}]", id, jsonNode, e.getMessage(), e);
            SystemMessage message = new SystemMessage();
            message.setKey(String.valueOf(index));
            message.setMessage(e.getMessage());
            List<SystemMessage> list = allSaveErrorMessageList.get() == null ? new ArrayList<>() : allSaveErrorMessageList.get();
            list.add(message);
            allSaveErrorMessageList.set(list);
            return;
        }
        // 判断是否存在错误
        if (result != null && !result.isNull() && result.get("responseCode") != null && !result.get("responseCode").isNull() && StringUtils.equals("300", result.get("responseCode").asText())) {
            if (result.get("messageList") != null && !result.get("messageList").isNull()) {
                JavaType javaType = objectMapper.getTypeFactory().constructParametricType(ArrayList.class, SystemMessage.class);
                List<SystemMessage> msgList =objectMapper.readValue(result.get("messageList").toString(),javaType);
                //获取错误信息，并按照要求的格式将此信息存入allSaveErrorMessageList的message中，最终存入excel
                String msg = "";
                if(null != msgList && msgList.size()>0) {

                    for(SystemMessage systemMessage : msgList) {
                        msg = msg+MessageFormat.format("{0},",systemMessage.getMessage());
                    }
                    if(StringUtils.isNotBlank(msg)){
                        msg = msg.substring(0,msg.length()-1);
                    }
                }
                SystemMessage message = new SystemMessage();
                message.setKey(String.valueOf(index));
                message.setMessage(msg);
                List<SystemMessage> list = allSaveErrorMessageList.get() == null ? new ArrayList<>() : allSaveErrorMessageList.get();
                list.add(message);
                allSaveErrorMessageList.set(list);
            }
        }
    }

    /**
     * 所有数据处理成功的钩子函数
     */
    @Override
    public void itemAllSuccessHook() throws Exception {
        // 封装请求头位置
        HttpHeaders headers = restTemplateHead();
        //封装参数，还有请求头
        HttpEntity<Object> restRequest = new HttpEntity<>(headers);
        //发起请求
        try {
            // The request has headers but no body. Any exception is only logged, so the result of
            // execute does not depend on this call.
            restTemplate.postForObject(itemAllSuccessHookURL.get(), restRequest, JsonNode.class);
        } catch (Exception e) {
            log.error("调用itemAllSuccessHookURL: [{}]报错", itemAllSuccessHookURL.get(), e);
        }
    }

    /**
     * 存在处理失败数据时的钩子函数
     */
    @Override
    public void itemAllFailureHook() throws Exception {
        // 封装请求头位置
        HttpHeaders headers = restTemplateHead();
        //封装参数，还有请求头
        HttpEntity<Object> restRequest = new HttpEntity<>(headers);
        //发起请求
        try {
            // Sent when at least one save-phase message exists. It has no body, and failures are
            // logged and swallowed like the success hook.
            restTemplate.postForObject(itemAllFailureHookURL.get(), restRequest, JsonNode.class);
        } catch (Exception e) {
            log.error("调用itemAllFailureHookURL: [{}]报错", itemAllFailureHookURL.get(), e);
        }
    }

    /**
     * 构造调用钩子时的请求头
     *
     * @return 请求头
     */
    public HttpHeaders restTemplateHead() {
        // 封装请求头位置
        HttpHeaders headers = new HttpHeaders();
        //拿到请求对象（主要拿到header中的认证信息，将此认证信息赋值给本次请求）
        ServletRequestAttributes  requestAttributes = (ServletRequestAttributes)RequestContextHolder.getRequestAttributes();
        // Must run on a thread bound to an HTTP request. RequestContextHolder returns null outside
        // one, and getRequest would then throw NullPointerException.
        HttpServletRequest request = requestAttributes.getRequest();
        String token = request.getHeader(AUTHORIZATION);
        // Forwards the caller's own Authorization value, possibly null, so each hook and the
        // upload endpoint receive the same credentials as the import request.
        headers.add(AUTHORIZATION, token);
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        headers.add("Accept", MediaType.APPLICATION_JSON.toString());
        return headers;
    }

    // 文件上传功能
    public String upload(List<SystemMessage> list) throws Exception{
        //根据错误信息生成excel文件
        File file = POIUtil.upload(list);
        //将文件转化成FileSystemResource对象，便于进行restTemplate的文件上传
        FileSystemResource resource = new FileSystemResource(file);

        //参数一：上传文件过去后的接收名称，参数二：需要上传的文件对象
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<String, Object>();
        // The error list is written to a local Excel file by POIUtil and sent as the multipart
        // part named "file" to the configured upload URL. The local file is deleted on both the
        // failure and the success path.
        form.add("file", resource);

        // 发送上传时的请求头
        HttpHeaders headers = restTemplateHead();
        // Replaces the JSON content type set by restTemplateHead with multipart form data. The add
        // call below appends a second Accept value, so the request carries both JSON media types.
        headers.setContentType(MediaType.parseMediaType("multipart/form-data;charset=UTF-8"));
        headers.add("Accept", MediaType.APPLICATION_JSON_UTF8.toString());

        HttpEntity<MultiValueMap<String, Object>> restRequest = new HttpEntity<>(form, headers);

        ResponseEntity<JsonNode> responseEntity = null;
        log.info("上传错误文件信息开始：上传地址={}", uploadConfig.getUploadUrl());
        try {
            responseEntity = restTemplate.postForEntity(uploadConfig.getUploadUrl(), restRequest, JsonNode.class);
        } catch (Exception e) {
            log.error("将错误excel文件上传到服务器上出错：上传地址=[{}],错误消息[{}]", uploadConfig.getUploadUrl(), e.getMessage(), e);
            //删除文件
            file.delete();
            throw new BizLogicException(new I18nMessage("ExcelImportMSG01_ERROR", uploadConfig.getUploadUrl(), e.getMessage()));
        }
        //删除文件
        file.delete();

        // 返回对象
        JsonNode commonFileUploadVO = responseEntity.getBody();
        // 返回的地址
        String relativePath = "";
        // 判断
        if (commonFileUploadVO != null) {
            // Only responseCode "100" counts as success and supplies relativePath. Any other code
            // throws with the server's message list, and an empty body logs a warning and returns
            // "".
            if (StringUtils.equals("100", commonFileUploadVO.get("responseCode").asText())) {
                relativePath = commonFileUploadVO.get("relativePath").asText();
            } else {
                // 错误情况
                ServiceResponseBase serviceResponseBase = objectMapper.convertValue(commonFileUploadVO, ServiceResponseBase.class);
                log.error("上传错误excel文件失败，内部出现异常：上传地址={}，内部异常消息=[{}]", uploadConfig.getUploadUrl(), serviceResponseBase.getMessageList());
                throw new BizLogicException(new I18nMessage("ExcelImportMSG02_ERROR", uploadConfig.getUploadUrl(), serviceResponseBase.getMessageList()));
            }
        } else {
            log.warn("上传错误excel信息到附件平台返回值为空，上传地址[{}]", uploadConfig.getUploadUrl());
        }
        return relativePath;
    }

    /**
     * 调用查询blogic
     *
     * @param data      数据
     * @param className dto 类的路径地址
     * @param objectName 当前对象名称
     */
    public boolean invokeQueryBlogic(Object data, BizLogic<Serializable, Serializable> bLogic, String className, String objectName) throws BizLogicException {
        // 初始化类
        invokeDto(className);

        // Loads the query DTO class first, because obtainResponseBase converts the data into it.
        // Returns true only when the "100" response holds a non-empty list under
        // "<objectName>List", for example "deptList" for objectName "dept".
        ServiceResponseBase serviceResponseBase = obtainResponseBase(data, bLogic, objectName);
        JsonNode result = objectMapper.convertValue(serviceResponseBase, JsonNode.class);
        if (result != null && !result.isNull() && result.get("responseCode") != null && !result.get("responseCode").isNull() && StringUtils.equals("100", result.get("responseCode").asText())) {
            // 判断结果
            List<Object> list = objectMapper.convertValue(result.get(MessageFormat.format("{0}List", objectName)), List.class);
            if (null != list && list.size() > 0) {
                return true;
            } else {
                return false;
            }
        } else {
            // A response code other than "100" counts as found. A "300" code never reaches here,
            // because obtainResponseBase throws for it first.
            return true;
        }
    }

    /**
     * 调用统一blogic
     *
     * @param data      数据
     * @param objectKey blogic 的bean名称
     * @param className dto 类的路径地址
     * @param objectName 当前对象名称
     * @return
     * @throws BizLogicException
     */
    public JsonNode invokeSaveBlogic(Object data, String objectKey, String className, String objectName) throws BizLogicException {
        // 初始化类
        invokeDto(className);
        // Looks up the bean by its built name and returns its response as a JsonNode, so
        // saveEntity can read responseCode, id, result and messageList without knowing the
        // concrete response type.
        Object object = applicationContext.getBean(objectKey);
        BizLogic<Serializable, Serializable> bLogic = (BizLogic<Serializable, Serializable>) object;
        ServiceResponseBase serviceResponseBase = obtainResponseBase(data, bLogic, objectName);
        JsonNode result = objectMapper.convertValue(serviceResponseBase, JsonNode.class);
        return result;
    }

    /**
     * 根据类获取处理结果
     *
     * @param data
     * @param bLogic
     * @param objectName
     * @return
     * @throws BizLogicException
     */
    public ServiceResponseBase obtainResponseBase(Object data, BizLogic<Serializable, Serializable> bLogic, String objectName) throws BizLogicException {
        // Relies on clazz having been set by invokeDto on this thread. Any exception from the
        // BLogic becomes a Msg13 BizLogicException, and a "300" response becomes a
        // BizLogicException carrying its message list.
        ServiceResponseBase serviceResponseBase;
        Serializable reqtDto = objectMapper.convertValue(data, clazz.get());
        // 转换成公共类型
        try {
            serviceResponseBase = (ServiceResponseBase) bLogic.execute(reqtDto);
        } catch (Exception e) {
            log.error("获取数据时出现异常：" + e.getMessage(), e);
            throw new BizLogicException(new I18nMessage("ExcelImportMsg13_ERROR", objectName, e.getMessage()));
        }
        // 判断是否合法
        if (StringUtils.equals("300", serviceResponseBase.getResponseCode())) {
            throw new BizLogicException(serviceResponseBase.getMessageList());
        }
        return serviceResponseBase;
    }

    /**
     * 初始化类
     */
    public void invokeDto(String className) throws BizLogicException {
        // Calls Class.forName only when the cached class is missing or has a different name.
        // Consecutive rows that use the same DTO reuse the loaded class, and a missing class gives
        // a Msg12 BizLogicException.
        if (clazz.get() == null || !StringUtils.equals(clazz.get().getName(), className)) {
            try {
                clazz.set((Class<Serializable>) Class.forName(className));
            } catch (ClassNotFoundException e) {
                log.error(MessageFormat.format("创建请求dto失败：[类名={0}]不存在", className));
                throw new BizLogicException(new I18nMessage("ExcelImportMsg12_ERROR", className));
            }
        }
    }

    /**
     * 验证是否存在
     * @param serializable
     * @param params
     * @param excelImportSQL02OM01
     * @param j
     * @return
     * @throws Exception
     */
    public boolean validationIdIfExistence(Serializable serializable, ExcelImportReqtM01 params, ExcelImportSQL02OM01 excelImportSQL02OM01, int j) throws Exception{
        // The version's dots become underscores for bean and package names, so "1.0" becomes
        // "1_0". For example, if the upper and lower forms of object A are Dept and dept, the bean
        // is "DeptF04BLogic_v1_0" and the DTO is
        // "<namespace>.blogic.dto.dept.v1_0.DeptF04ReqtM01".
        String ver = params.getVersion();
        // 数据库版本
        String transferVer = String.valueOf(ver).replace(".","_");

        // One map is reused for both queries. Its "id" entry holds aId for the A lookup and is
        // then overwritten with bId.
        Map<String, String> data = new HashMap<>();
        // 类型转换
        HashMap<String, String> map = (HashMap<String, String>)serializable;
        // 成功验证缓存
        HashSet<String> successSets = successSet.get() == null ? new HashSet<>() : successSet.get();
        // 构造对象A查询路径
        String upperEntityAName = PaiStringUtil.getFirstUpperField(excelImportSQL02OM01.getObjectAName());
        String lowerEntityAName = PaiStringUtil.getFirstLowerField(excelImportSQL02OM01.getObjectAName());
        // 获取bean id
        String objectAKey = MessageFormat.format("{0}{1}_v{2}", upperEntityAName, PAGE_BLOGIC_NAME, transferVer);
        // 全路径名称
        String classAName = MessageFormat.format("{0}.blogic.dto.{1}.v{2}.{3}{4}", params.getNamespace(), lowerEntityAName, transferVer, upperEntityAName, PAGE_REQT_DTO);
        // 获取对象ID
        String aId = String.valueOf(map.get("aId"));

        // A cache hit skips the remote query. The cache holds ids from both sides in one set, and
        // with no cache yet the lookup is always false.
        boolean aIdBoolean = successSet.get() == null ? new HashSet<String>().contains(aId) : successSet.get().contains(aId);

        // 判断aId是否合法，如果不合法则进行错误计数
        if (!aIdBoolean && StringUtils.isNotBlank(aId) && !"null".equals(aId)) {
            data.put("id", aId);
            // 查询对象A是否存在
            Object objectA = applicationContext.getBean(objectAKey);
            BizLogic<Serializable, Serializable> bLogicA = (BizLogic<Serializable, Serializable>) objectA;
            // invokeQueryBlogic can throw BizLogicException. That exception escapes this method
            // and stops execute, because this call sits outside the per-row try block.
            boolean aBoolean = invokeQueryBlogic(data, bLogicA, classAName, lowerEntityAName);
            // 如果不存在则记录错误信息
            if (!aBoolean) {
                SystemMessage message = new SystemMessage();
                message.setKey(String.valueOf(j));
                message.setMessage(MessageFormat.format("请检查当前aId:{0}是否正确 ", aId));
                List<SystemMessage> list = allSaveErrorMessageList.get();
                list.add(message);
                allSaveErrorMessageList.set(list);
                // A missing A id records a message for row j and returns false before object B is
                // checked.
                return false;
            } else {
                // 加入到成功缓存
                successSets.add(aId);
                successSet.set(successSets);
            }
        }

        // 构造对象B查询路径
        String upperEntityBName = PaiStringUtil.getFirstUpperField(excelImportSQL02OM01.getObjectBName());
        String lowerEntityBName = PaiStringUtil.getFirstLowerField(excelImportSQL02OM01.getObjectBName());
        // 获取bean id
        String objectBKey = MessageFormat.format("{0}{1}_v{2}", upperEntityBName, PAGE_BLOGIC_NAME, transferVer);
        // 对象全路径名称
        String classBName = MessageFormat.format("{0}.blogic.dto.{1}.v{2}.{3}{4}", params.getNamespace(), lowerEntityBName, transferVer, upperEntityBName, PAGE_REQT_DTO);
        // 获取对象ID
        String bId = String.valueOf(map.get("bId"));
        // Object B is checked the same way as A, with its own bean and DTO names built from
        // getObjectBName.
        boolean bIdBoolean = successSet.get() == null ? new HashSet<String>().contains(bId) : successSet.get().contains(bId);
        // 判断bId是否合法，如果不合法则进行错误计数

        if (!bIdBoolean && StringUtils.isNotBlank(bId) && !"null".equals(bId)){
            data.put("id", bId);
            // 查询对象B是否存在
            Object objectB = applicationContext.getBean(objectBKey);
            BizLogic<Serializable, Serializable> bLogicB = (BizLogic<Serializable, Serializable>) objectB;
            boolean bBoolean = invokeQueryBlogic(data, bLogicB, classBName, lowerEntityBName);
            // 如果不存在则记录错误信息
            if (!bBoolean) {
                SystemMessage message2 = new SystemMessage();
                message2.setKey(String.valueOf(j));
                message2.setMessage(MessageFormat.format("请检查当前bId:{0}是否正确 ", bId));
                List<SystemMessage> list = allSaveErrorMessageList.get();
                list.add(message2);
                allSaveErrorMessageList.set(list);
                return false;
            } else {
                // 加入到成功缓存
                successSets.add(bId);
                successSet.set(successSets);
            }
        }
        // Returns true when both ids were found, cached, blank or missing.
        return true;
    }

    /**
     * 系统验证
     * @param serializable
     * @param params
     * @return
     * @throws Exception
     */
    public Set<ConstraintViolation<Serializable>> validateDto(Serializable serializable, ExcelImportReqtM01 params) throws Exception{
        // 类型转换
        HashMap<String, String> map = (HashMap<String, String>)serializable;
        // Chooses the DTO by the row's id: a blank or missing id gives the add DTO (F01ReqtM01),
        // any other value gives the update DTO (F03ReqtM01). The same rule decides add or update
        // in saveEntity.
        String transferVer = String.valueOf(params.getVersion()).replace(".","_");
        // 构造对象dto路径
        String upperEntityAName = PaiStringUtil.getFirstUpperField(params.getObjectName());
        String lowerEntityAName = PaiStringUtil.getFirstLowerField(params.getObjectName());
        if (StringUtils.isBlank(String.valueOf(map.get("id"))) || "null".equals(String.valueOf(map.get("id")))) {
            String className = MessageFormat.format("{0}.blogic.dto.{1}.v{2}.{3}{4}", params.getNamespace(), lowerEntityAName, transferVer, upperEntityAName, ADD_REQT_DTO);
            // 初始化类
            invokeDto(className);
            // Converting the row into the DTO can throw on incompatible values. execute catches
            // that and records it as a validation message for the row.
            return validator.validate(objectMapper.convertValue(serializable, clazz.get()));
        } else {
            String className = MessageFormat.format("{0}.blogic.dto.{1}.v{2}.{3}{4}", params.getNamespace(), lowerEntityAName, transferVer, upperEntityAName, UPDATE_REQT_DTO);
            // 初始化类
            invokeDto(className);
            return validator.validate(objectMapper.convertValue(serializable, clazz.get()));
        }
    }

    /**
     * 调用保存接口
     * @param serializable
     * @param index
     * @param params
     * @return
     * @throws Exception
     */
    public String saveEntity(Serializable serializable, Integer index, ExcelImportReqtM01 params) throws Exception{
        // 类型转换
        HashMap<String, String> map = (HashMap<String, String>)serializable;
        // Add rows (no id) return the "id" field of the BLogic response, or null if it is absent.
        // Update rows return the row's own id when the response's "result" is not 0. Exceptions
        // from invokeSaveBlogic propagate to execute, which records and counts them.
        String ver = params.getVersion();
        String transferVer = String.valueOf(ver).replace(".","_");
        // 构造对象上传路径
        String upperEntityName = PaiStringUtil.getFirstUpperField(params.getObjectName());
        String lowerEntityName = PaiStringUtil.getFirstLowerField(params.getObjectName());

        // 无id时新增，有id时修改
        if (StringUtils.isBlank(String.valueOf(map.get("id"))) || "null".equals(String.valueOf(map.get("id")))) {
            String className = MessageFormat.format("{0}.blogic.dto.{1}.v{2}.{3}{4}", params.getNamespace(), lowerEntityName, transferVer, upperEntityName, ADD_REQT_DTO);
            // Bean names follow <Entity>F01BLogic_v<version> for add; for example, with upper form
            // Emp and version "2.1" the bean is "EmpF01BLogic_v2_1".
            String objectKey = MessageFormat.format("{0}{1}_v{2}", upperEntityName, ADD_BLOGIC_NAME, transferVer);
            // 新增对象
            JsonNode result = invokeSaveBlogic(map, objectKey, className, params.getObjectName());
            if (result != null && !result.isNull()) {
                if (StringUtils.equals("300", result.get("responseCode").asText())) {
                    log.error("新增数据时出现错误：保存内容={},错误摘要={}", serializable, String.valueOf(result.get("messageList")));
                    SystemMessage message = new SystemMessage();
                    message.setKey(String.valueOf(index));
                    message.setMessage(String.valueOf(result.get("messageList")));
                    List<SystemMessage> list = allSaveErrorMessageList.get() == null ? new ArrayList<>() : allSaveErrorMessageList.get();
                    list.add(message);
                    allSaveErrorMessageList.set(list);
                    return null;
                } else {
                    // path() returns a missing node instead of null, so asText(null) yields null
                    // when the response has no id. execute then counts the row as a failure
                    // without a message from here.
                    return result.path("id").asText(null);
                }
            }
        } else {
            String className = MessageFormat.format("{0}.blogic.dto.{1}.v{2}.{3}{4}", params.getNamespace(), lowerEntityName, transferVer, upperEntityName, UPDATE_REQT_DTO);
            String objectKey = MessageFormat.format("{0}{1}_v{2}", upperEntityName, UPDATE_BLOGIC_NAME, transferVer);
            // 修改对象
            JsonNode result = invokeSaveBlogic(map, objectKey, className, params.getObjectName());
            if (result != null && !result.isNull()) {
                if (StringUtils.equals("300", result.get("responseCode").asText())) {
                    log.error("修改数据时出现错误：保存内容={},错误摘要={}", serializable, String.valueOf(result.get("messageList")));
                    SystemMessage message = new SystemMessage();
                    message.setKey(String.valueOf(index));
                    message.setMessage(String.valueOf(result.get("messageList")));
                    List<SystemMessage> list = allSaveErrorMessageList.get() == null ? new ArrayList<>() : allSaveErrorMessageList.get();
                    list.add(message);
                    allSaveErrorMessageList.set(list);
                    return null;
                } else if (Integer.valueOf(result.get("result").asText()) == 0) {
                    log.error("修改数据时出现错误：保存内容={},错误摘要={}", serializable, String.valueOf(result.get("messageList")));
                    SystemMessage message = new SystemMessage();
                    message.setKey(String.valueOf(index));
                    message.setMessage(MessageFormat.format("根据id:{0},更新的记录数为0,请确认ID是否正确.", String.valueOf(map.get("id"))));
                    List<SystemMessage> list = allSaveErrorMessageList.get() == null ? new ArrayList<>() : allSaveErrorMessageList.get();
                    list.add(message);
                    allSaveErrorMessageList.set(list);
                    return null;
                } else {
                    // On a successful update the id is taken from the input row, not from the
                    // response, and is passed to the post-process hook.
                    return String.valueOf(map.get("id"));
                }
            }
        }
        // Reached when the BLogic response converts to null or a JSON null. The row counts as
        // failed in execute with no message added here.
        return null;
    }

}
