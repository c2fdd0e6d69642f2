package com.ixdezo.pai.core.dao;

import com.ixdezo.pai.core.bean.PageControllerInfo;

import java.util.List;
import java.util.Map;

/**
 * 查询DAO：按 SQL ID 执行查询
 */
public interface QueryDAO {

    /** 单件查询，无数据时返回 null */
    <E> E executeForObject(String sqlId, Object bindParams, Class<E> clazz);

    /** 列表查询 */
    <E> List<E> executeForObjectList(String sqlId, Object bindParams);

    /** 列表查询（页码和每页件数都有时分页，否则只应用排序） */
    <E> List<E> executeForObjectList(String sqlId, Object bindParams, PageControllerInfo pageInfo);

    /** 分页列表查询 */
    <E> List<E> executeForObjectListByPage(String sqlId, Object bindParams, PageControllerInfo pageInfo) throws Exception;

    /** 分页Map列表查询 */
    List<Map<String, Object>> executeForMapList(String sqlId, Object bindParams, PageControllerInfo pageInfo) throws Exception;
}
