/*
 * Contract for checking a mapped statement, given by sqlId and its bind parameters, against the
 * data source and session factory; implementations report problems by throwing.
 */
package com.ixdezo.pai.core.dao;

import org.apache.ibatis.session.SqlSessionFactory;

import javax.sql.DataSource;

/**
 * SQL注入检查
 */
public interface ISqlInjection {

    void checkSqlInjection(DataSource dataSource, SqlSessionFactory sqlSessionFactory, String sqlId, Object bindParams) throws Exception;
}
