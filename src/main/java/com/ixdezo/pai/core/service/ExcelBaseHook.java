package com.ixdezo.pai.core.service;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

/**
 * Excel导入基础钩子，Excel导入过程钩子
 */
public interface ExcelBaseHook {

    /**
     * 读取完成后,数据校验,批量创建用户/群等操作
     * @param columnList
     * @throws Exception
     */
    void readCompletedHook(List<String> columnList) throws Exception;

    /**
     * 在逐条数据input校验前,做数据结构校验
     * @param index
     * @param jsonNode
     * @throws Exception
     */
    void itemValidateHook(int index, JsonNode jsonNode) throws Exception;

    /**
     * 数据input校验完成后,写DB前,对数据做预处理
     * @param index
     * @param jsonNode
     * @return
     * @throws Exception
     */
    Map<String, Object> itemPreProcessHook(int index, JsonNode jsonNode) throws Exception;

    /**
     * 数据成功插入DB记录后的回调,可以对新记录做后续操作
     * @param index
     * @param id
     * @param jsonNode
     * @throws Exception
     */
    void itemPostProcessHook(int index, String id, JsonNode jsonNode) throws Exception;

    /**
     * 导入所有数据,成功后回调
     * @throws Exception
     */
    void itemAllSuccessHook() throws Exception;

    /**
     * 导入所有数据,失败后回调
     * @throws Exception
     */
    void itemAllFailureHook() throws Exception;

}
