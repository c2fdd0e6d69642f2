/*
 * Screens a MyBatis statement with Druid's WallProvider, chosen by the database type parsed from a
 * DruidDataSource URL. When the parameter object has a non-blank filter property, the SQL checked
 * is a synthetic SELECT with that filter appended; otherwise it is the statement's bound SQL. A
 * wall violation, a filter whose last ')' precedes its last '(', or a listed keyword in the filter
 * raises BizLogicException. Non-Druid data sources, a blank dbType and null parameters skip every
 * check.
 */
package com.ixdezo.pai.core.service.impl;

import com.alibaba.druid.pool.DruidDataSource;
import com.alibaba.druid.util.JdbcUtils;
import com.alibaba.druid.wall.Violation;
import com.alibaba.druid.wall.WallCheckResult;
import com.alibaba.druid.wall.WallProvider;
import com.ixdezo.pai.core.bean.SystemMessage;
import com.ixdezo.pai.core.common.util.SpringContextUtil;
import com.ixdezo.pai.core.dao.ISqlInjection;
import com.ixdezo.pai.core.exception.BizLogicException;

import javax.sql.DataSource;

import jodd.bean.BeanUtil;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.session.SqlSessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * druid数据源SQL注入攻击防护
 *
 */
@Component
public class DruidSqlInjection implements ISqlInjection {

    private final Logger log = LoggerFactory.getLogger(DruidSqlInjection.class);

    /**
     * 动态sql-AutoQuery
     */
    private static final String FILTER = "filter";

    /**
     * Removes placeholders of the form %nameSchema%. so the wall parser sees plain table names;
     * for example, "%appSchema%.t_user" becomes "t_user".
     */
    private static final String DB_SCHEMA_PATTERN = "%([^%]*)Schema%\\.";

    public void checkSqlInjection(DataSource dataSource, SqlSessionFactory sqlSessionFactory, String sqlId, Object bindParams) throws Exception {
        String dbType = null;
        if (dataSource instanceof DruidDataSource) {
            DruidDataSource druidDataSource = (DruidDataSource) dataSource;
            // A data source that is not a DruidDataSource leaves dbType null, so the blank check
            // below skips all checks.
            dbType = JdbcUtils.getDbType(druidDataSource.getUrl(), "");
        }

        if (StringUtils.isBlank(dbType)) {
            log.warn("根据数据源未获取到dbType，将不进行sql注入检查");
            return;
        }
        // 获取数据库对应WallProvider
        WallProvider wallProvider = getWallProviderByDbType(dbType);
        checkSqlInjection(wallProvider, sqlSessionFactory, sqlId, bindParams);
    }

    /**
     * 指定数据库类型，根据自定义配置，获取对应数据库的WallProvider。
     *
     * @param dbType 数据库类型
     * @return WallProvider
     */
    private WallProvider getWallProviderByDbType(String dbType) {
        // Each supported type maps to a named WallProvider bean, and mariadb shares the mysql
        // bean. An unknown type returns null, which skips only the wall check, not the filter
        // checks.
        if ("sqlserver".equals(dbType)) {
            return (WallProvider) SpringContextUtil.getBean("sqlserverWallProvider");
        } else if ("oracle".equals(dbType)) {
            return (WallProvider) SpringContextUtil.getBean("oracleWallProvider");
        } else if ("mysql".equals(dbType) || "mariadb".equals(dbType)) {
            return (WallProvider) SpringContextUtil.getBean("mysqlWallProvider");
        } else if ("postgresql".equals(dbType)) {
            return (WallProvider) SpringContextUtil.getBean("postgresqlWallProvider");
        } else {
            log.warn("不支持的dbType：{}", dbType);
        }
        return null;
    }

    private void checkSqlInjection(WallProvider wallProvider, SqlSessionFactory sqlSessionFactory, String sqlId, Object bindParams) throws Exception {
        // 根据sqlId和bindParam生成原始sql
        if (bindParams == null) {
            return;
        }
        // BeanUtil.silent returns null instead of throwing when bindParams has no filter property,
        // so plain parameter objects take the bound-SQL branch.
        String filter = BeanUtil.silent.getProperty(bindParams, FILTER);
        // 动态sql,需组装sql后进行sql语句检查
        String sql;
        if (StringUtils.isBlank(filter)) {
          // The bound SQL keeps MyBatis ? placeholders, so the wall checks the statement text, not
          // the parameter values.
          MappedStatement mappedStatement =  sqlSessionFactory.getConfiguration().getMappedStatement(sqlId);
          BoundSql boundSql = mappedStatement.getBoundSql(bindParams);
            sql = boundSql.getSql();
        } else {
            // The filter is wrapped in a fixed SELECT so the wall parser gets a complete
            // statement; temp and t1 only provide syntactic context.
            StringBuilder sBuilder = new StringBuilder(" SELECT t1.* FROM temp WHERE 1=1 AND ");
            sBuilder.append(filter);
            sql = sBuilder.toString();
        }
        if (wallProvider != null) {
            checkSqlInjection(wallProvider, sql, sqlId);
        }
        // The bracket and keyword checks apply only to a filter; bound SQL goes through the wall
        // check alone.
        if (StringUtils.isBlank(filter)) {
            return;
        }

        // 针对filter进行(), [11|22|33]检查，
        int lastReverseBrackets = filter.lastIndexOf(")");
        int lastBrackets = filter.lastIndexOf("(");
        // Fails when the last ')' comes before the last '('. For example, "(a=1) or (b=2" has its
        // last ')' at 4 and its last '(' at 9. A filter with no ')' at all passes this check.
        if (lastReverseBrackets != -1 && lastReverseBrackets < lastBrackets) {
            log.error("sqlId=[{}]，sql语句的查询条件[{}]中，[)]的最后一个位置在{},[(]的最后一个位置在{}，存在注入攻击风险。", sqlId, filter, lastReverseBrackets, lastBrackets);
            throw new BizLogicException(new SystemMessage("CommonCustomQueryMSG01", "系统异常，请联系管理员！"));
        }

        String xssStr = "select|update|delete|drop|truncate|#|sleep";
        // Lowercasing makes the keyword search case-insensitive. The test is by substring, so any
        // filter containing a listed word, for example a column named update_time, is rejected.
        filter = filter.toLowerCase();
        //过滤的攻击代码
        String[] xssArr = xssStr.split("\\|");
        for (int i = 0; i < xssArr.length; i++) {
            if (filter.indexOf(xssArr[i]) > -1) {
                log.error("sqlId=[{}]，sql语句的查询条件[{}]中，包含有特殊字符[{}]，存在注入攻击风险。", sqlId, filter, xssStr);
                throw new BizLogicException(new SystemMessage("CommonCustomQueryMSG02", "系统异常，请联系管理员！"));
            }
        }
    }

    /**
     * druid进行sql注入检查
     *
     * @param wallProvider
     * @param sql
     * @param sqlId
     * @throws Exception
     */
    private void checkSqlInjection(WallProvider wallProvider, String sql, String sqlId) throws Exception {
        sql = sql.replaceAll(DB_SCHEMA_PATTERN, "");
        WallCheckResult result = wallProvider.check(sql);
        // Only the first violation's message is logged; the thrown error always carries code MSG03
        // and the generic text, whichever rule fired.
        if (result.getViolations().size() > 0) {
            Violation violation = result.getViolations().get(0);
            log.error("sqlId:{},进行SQL注入检查出现错误：{}，请联系管理员", sqlId, violation.getMessage());
            throw new BizLogicException(new SystemMessage("CommonCustomQueryMSG03", "系统异常，请联系管理员！"));
        }
    }

}
