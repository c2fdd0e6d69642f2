/*
 * Picks the QueryDAO or UpdateDAO bean for a project from the Spring context reached through
 * SpringContextHolder. A blank name or pai-core-object gets the default bean, queryDAO or
 * updateDAO. Any other name gets the suffix appended, so crm resolves to bean crmQueryDAO or
 * crmUpdateDAO. Both methods follow the same rule, so a project needs beans registered under
 * exactly that naming.
 */
package com.ixdezo.pai.core.util;

import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.dao.UpdateDAO;

import java.text.MessageFormat;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dao查询工具类
 */
public class DaoUtil {

	private static final Logger log = LoggerFactory.getLogger(DaoUtil.class);
	/** pai-core-object项目 **/
    private static final String PAI_CORE_OBJECT_PROJECT = "pai-core-object";
    /** 默认QueryDAO的bean名称 **/
    private static final String QUERY_DAO = "queryDAO";
    /** 项目QueryDAO的bean名称后缀 **/
    private static final String QUERY_DAO_PROJECT = "QueryDAO";
    /** 默认UpdateDAO的bean名称 **/
    private static final String UPDATE_DAO = "updateDAO";
    /** 项目UpdateDAO的bean名称后缀 **/
    private static final String UPDATE_DAO_PROJECT = "UpdateDAO";

	/**
	 * 根据项目名获得相应的QueryDAO
	 *
	 * @param projectName 项目名
	 * @return 相应项目的QueryDAO
	 */
    public static QueryDAO getProjectQueryDAO(final String projectName) {
        // Blank covers null, empty and whitespace-only names, so each of them falls back to the
        // default bean.
        if (StringUtils.isBlank(projectName)) {
            return (QueryDAO) SpringContextHolder.getBean(QUERY_DAO);
        }
        if (StringUtils.equals(PAI_CORE_OBJECT_PROJECT, projectName)) {
        	return (QueryDAO) SpringContextHolder.getBean(QUERY_DAO);
        }
        // MessageFormat only joins the two strings here, giving projectName followed by the
        // suffix.
        String beanName = MessageFormat.format("{0}{1}", projectName, QUERY_DAO_PROJECT);
        
        // The cast throws ClassCastException if the bean under this name is not a QueryDAO.
        return (QueryDAO) SpringContextHolder.getBean(beanName);
    }

	/**
	 * 根据项目名获得相应的UpdateDAO
	 *
	 * @param projectName 项目名
	 * @return 相应项目的UpdateDAO
	 */
    public static UpdateDAO getProjectUpdateDAO(final String projectName) {
        // Same fallback rule as getProjectQueryDAO: a blank name uses the default update bean.
        if (StringUtils.isBlank(projectName)) {
            return (UpdateDAO) SpringContextHolder.getBean(UPDATE_DAO);
        }
        if (StringUtils.equals(PAI_CORE_OBJECT_PROJECT, projectName)) {
        	return (UpdateDAO) SpringContextHolder.getBean(UPDATE_DAO);
        }
        String beanName = MessageFormat.format("{0}{1}", projectName, UPDATE_DAO_PROJECT);
        
        return (UpdateDAO) SpringContextHolder.getBean(beanName);
    }

}
