/*
 * Builds role-keyed data-permission maps by merging rows from the "DataAuthConfigSQL01" query into
 * the map carried by the request. The query runs for the current spring.application.name, with any
 * thread-bound PageHelper paging removed and restored afterwards. Type "1" rows extend SQL filter
 * expressions per sign, joining table parts and AND-ing where parts. Type "0" rows append
 * semicolon-separated field lists per response DTO name. The merged map is returned as the data
 * filter or the field expression, according to the request type.
 */
package com.ixdezo.pai.core.common.dataAuth;

import com.github.pagehelper.PageHelper;
import com.ixdezo.pai.core.blogic.dto.dataAuth.DataAuthConfigReqtM01;
import com.ixdezo.pai.core.blogic.dto.dataAuth.DataAuthConfigRespM01;
import com.ixdezo.pai.core.common.util.SpringContextUtil;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.dataAuth.DataAuthConfigSQL01IM01;
import com.ixdezo.pai.core.sql.dto.dataAuth.DataAuthConfigSQL01OM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 数据权限配置
 */
@Service("DataAuthConfigBLogic")
@Transactional
public class DataAuthConfigBLogic implements
		BizLogic<DataAuthConfigReqtM01, DataAuthConfigRespM01> {

	private final Logger log = LoggerFactory
			.getLogger(DataAuthConfigBLogic.class);

	@Autowired
	protected QueryDAO queryDAO;

	// 数据类型为表达式(dataFilter为json字符串)
	private String DATAAUTH_TYPE_DATA = "1";

	// 数据类型为响应内容的字段名(dataFieldExp为字符串,多个字段逗号分隔)
	private String DATAAUTH_TYPE_FIELD = "0";

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Override
	public DataAuthConfigRespM01 execute(DataAuthConfigReqtM01 params)
			throws Exception {

		DataAuthConfigRespM01 result = new DataAuthConfigRespM01();

		// Starts from the caller's map, which is then mutated in place. If both dataFieldExp and
		// dataFilter are set, dataFilter wins because it is assigned last.
		Map<String, Map<String, String>> dataAuthMap = new HashMap<String, Map<String, String>>();
		if (null != params.getDataFieldExp()) {
			dataAuthMap = params.getDataFieldExp();
		}

		if (null != params.getDataFilter()) {
			dataAuthMap = params.getDataFilter();
		}

		DataAuthConfigSQL01IM01 sqlIn = new DataAuthConfigSQL01IM01();
		BeanCopierEx.copy(params, sqlIn);

		// 取消分页
		int pageNum = 0;
		int pageSize = 0;
		String orderBy = "";
		boolean isSet = false;
		// PageHelper holds paging in a thread-local that applies to the next query. Saving and
		// clearing it keeps this configuration lookup unpaged, so all rows are read.
		if (null != PageHelper.getLocalPage()) {
			isSet = true;
			pageNum = PageHelper.getLocalPage().getPageNum();
			pageSize = PageHelper.getLocalPage().getPageSize();
			orderBy = PageHelper.getLocalPage().getOrderBy();

			PageHelper.clearPage();
		}

		// The service name from spring.application.name is passed to the query as a parameter.
		Environment env = (Environment) SpringContextUtil.getBean("environment");
		String serviceName = env.getProperty("spring.application.name");
		sqlIn.setServiceName(serviceName);

		List<DataAuthConfigSQL01OM01> queryList = queryDAO.executeForObjectList(
				"DataAuthConfigSQL01", sqlIn);

		// Restores the caller's paging for its own later query. Ordering is set first, and a saved
		// page size of 0 means paging is not restarted.
		if (isSet) {
			if (StringUtils.isNotBlank(orderBy)) {
				PageHelper.orderBy(orderBy);
			}
			if (pageSize != 0) {
				PageHelper.startPage(pageNum, pageSize);
			}
		}

		if (null != queryList && queryList.size() > 0) {

			Map<String, String> data = null;
			DataAuthConfigSQL01OM01 config = null;
			for (int i = 0; i < queryList.size(); i++) {
				config = queryList.get(i);

				// 数据类型为表达式(dataFilter为json字符串)
				if (StringUtils.equals(DATAAUTH_TYPE_DATA, config.getType())) {
					// 权限表达式
					data = dataAuthMap.get(config.getSign());
					if (null == data) {
						data = new HashMap<String, String>();
						dataAuthMap.put(config.getSign(), data);
					}

					String val = data.get(config.getRoleCode());
					if (StringUtils.isNotBlank(val)) {

						StringBuffer tableJoin = new StringBuffer();
						StringBuffer where = new StringBuffer();
						String oldTableJoin = "";
						String oldWhere = "";
						// Both the stored value and the row value may be "join|where" or just
						// "where". Joins are concatenated and the where parts AND-ed. For example,
						// old "t1 join|a=1" and new "b=2" give "t1 join | (a=1) and (b=2)".
						if (val.contains("|")) {
							String[] filterList = StringUtils.split(val, "|");
							oldTableJoin = filterList[0];
							oldWhere = filterList[1];
						} else {
							oldWhere = val;
						}

						String newTableJoin = "";
						String newWhere = "";
						if (config.getConfigsVal().contains("|")) {
							String[] filterList = StringUtils.split(
									config.getConfigsVal(), "|");
							newTableJoin = filterList[0];
							newWhere = filterList[1];
						} else {
							newWhere = config.getConfigsVal();
						}

						// 拼接连接表
						tableJoin.append(oldTableJoin).append(newTableJoin);
						// The separator is added only when some join text exists, so two plain
						// conditions give just "(old) and (new)".
						if (StringUtils.isNotBlank(tableJoin.toString())) {
							tableJoin.append(" | ");
						}

						// 拼接条件
						where.append("(").append(oldWhere).append(")")
								.append(" and ");
						where.append("(").append(newWhere).append(")");
						// 拼接连接表+条件
						tableJoin.append(where.toString());
						data.put(config.getRoleCode(), tableJoin.toString());

					} else {
						// The first rule for this sign and role is stored unchanged.
						data.put(config.getRoleCode(), config.getConfigsVal());
					}

				}

				// 数据类型为响应内容的字段名(dataFieldExp为字符串,多个字段逗号分隔)
				if (StringUtils.equals(DATAAUTH_TYPE_FIELD, config.getType())) {
					// 权限数据
					data = dataAuthMap.get(config.getResponseDtoName());
					// For field rules, the first value for a DTO and role is stored directly and
					// later ones are appended after ";". For example, "id,name" then "phone" give
					// "id,name;phone".
					if (null == data) {
						data = new HashMap<String, String>();
						data.put(config.getRoleCode(), config.getConfigsVal());
						dataAuthMap.put(config.getResponseDtoName(), data);
					} else {
						String val = data.get(config.getRoleCode());
						StringBuilder newStr = new StringBuilder();
						if (StringUtils.isBlank(val)) {
							newStr.append(config.getConfigsVal());

						} else {
							newStr.append(val).append(";")
									.append(config.getConfigsVal());
						}
						data.put(config.getRoleCode(), newStr.toString());
						dataAuthMap.put(config.getResponseDtoName(), data);
					}
				}
			}
		}

		// The request type decides which result field carries the map. Any other type leaves both
		// fields unset.
		if (StringUtils.equals(DATAAUTH_TYPE_DATA, params.getType())) {
			result.setDataFilter(dataAuthMap);
		}
		if (StringUtils.equals(DATAAUTH_TYPE_FIELD, params.getType())) {
			result.setDataFieldExp(dataAuthMap);
		}

		return result;

	}

}
