/*
 * Runs MyBatis statements by id through SqlSessionTemplate. Each query first passes
 * checkSqlInjection, which hands off to ISqlInjection only when the parameters are a non-Map bean
 * with a non-blank "filter" property. The paged variants then call startPage, which uses
 * PageHelper to page and sort, or only sort, the next query. The two-argument list query and the
 * map list query share this one paged path.
 */
package com.ixdezo.pai.core.dao.impl;

import com.github.pagehelper.PageHelper;
import com.ixdezo.pai.core.bean.PageControllerInfo;
import com.ixdezo.pai.core.dao.ISqlInjection;
import com.ixdezo.pai.core.dao.QueryDAO;

import jodd.bean.BeanUtil;
import lombok.SneakyThrows;
import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import javax.sql.DataSource;
import java.util.List;
import java.util.Map;

/**
 * 查询DAO的MyBatis实现；带 filter 的语句执行前做SQL注入检查，分页由 PageHelper 进行
 */
@Repository("queryDAO")
public class QueryDAOMyBatisImpl implements QueryDAO {

    @Autowired
    private SqlSessionTemplate sqlSessionTemplate;

    @Autowired
    private SqlSessionFactory sqlSessionFactory;

    @Autowired
    private DataSource dataSource;

    @Autowired
    private ISqlInjection sqlInjection;

    @Override
    @SneakyThrows
    public <E> E executeForObject(String sqlId, Object bindParams, Class<E> clazz) {
        checkSqlInjection(sqlId, bindParams);
        // selectOne returns null when no row matches; MyBatis throws if more than one row comes
        // back.
        return sqlSessionTemplate.selectOne(sqlId, bindParams);
    }

    @Override
    @SneakyThrows
    public <E> List<E> executeForObjectList(String sqlId, Object bindParams) {
        checkSqlInjection(sqlId, bindParams);
        return sqlSessionTemplate.selectList(sqlId, bindParams);
    }

    @Override
    @SneakyThrows
    public <E> List<E> executeForObjectList(String sqlId, Object bindParams, PageControllerInfo pageInfo) {
        // Delegates to the paged path, so with pageInfo null or lacking pageNum or pageSize only
        // the sort, if any, applies.
        return executeForObjectListByPage(sqlId, bindParams, pageInfo);
    }

    @Override
    public <E> List<E> executeForObjectListByPage(String sqlId, Object bindParams, PageControllerInfo pageInfo) throws Exception {
        checkSqlInjection(sqlId, bindParams);
        // Called directly before selectList, because PageHelper applies its settings to the next
        // query run on the current thread.
        startPage(pageInfo);
        return sqlSessionTemplate.selectList(sqlId, bindParams);
    }

    @Override
    public List<Map<String, Object>> executeForMapList(String sqlId, Object bindParams, PageControllerInfo pageInfo) throws Exception {
        // Same path as the object list: injection check, then paging or sorting, then selectList.
        return executeForObjectListByPage(sqlId, bindParams, pageInfo);
    }

    /**
     * 页码和每页件数都有时开始分页，否则只应用排序
     */
    private void startPage(PageControllerInfo pageInfo) {
        // Both numbers are needed to page: pageNum 2 and pageSize 20 with orderBy "name desc" give
        // the second block of 20 rows, sorted by name descending.
        if (pageInfo != null && pageInfo.getPageNum() != null && pageInfo.getPageSize() != null) {
            PageHelper.startPage(pageInfo.getPageNum(), pageInfo.getPageSize(), pageInfo.getOrderBy());
        } else {
            orderBy(pageInfo);
        }
    }

    /**
     * 有排序时应用排序
     */
    private void orderBy(PageControllerInfo pageInfo) {
        // A blank or null orderBy, or a null pageInfo, leaves the query unsorted and unpaged.
        if (pageInfo != null && StringUtils.isNotBlank(pageInfo.getOrderBy())) {
            PageHelper.orderBy(pageInfo.getOrderBy());
        }
    }

    private void checkSqlInjection(String sqlId, Object bindParams) throws Exception {
        // Null params and Maps skip the check; the silent BeanUtil returns null for a bean without
        // "filter" rather than throwing, so such beans skip it too.
        if (bindParams != null && !(bindParams instanceof Map)
                && StringUtils.isNotBlank((String) BeanUtil.silent.getProperty(bindParams, "filter"))) {
            sqlInjection.checkSqlInjection(dataSource, sqlSessionFactory, sqlId, bindParams);
        }
    }
}
