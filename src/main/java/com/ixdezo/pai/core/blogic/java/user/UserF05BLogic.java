/*
 * Looks up one user through the UserF05SQL01 query and copies the profile fields, including the
 * stored password value, into the response. When no row is found, it returns the response carrying
 * a UserMSG04 system message built from the requested user name, and throws nothing.
 */
package com.ixdezo.pai.core.blogic.java.user;

import com.ixdezo.pai.core.bean.SystemMessage;
import com.ixdezo.pai.core.blogic.dto.user.UserF05ReqtM01;
import com.ixdezo.pai.core.blogic.dto.user.UserF05RespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.user.UserF05SQL01IM01;
import com.ixdezo.pai.core.sql.dto.user.UserF05SQL01OM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.utils.Pub;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service(value="UserF05BLogic")
@Transactional(rollbackFor = Exception.class)
public class UserF05BLogic implements BizLogic<UserF05ReqtM01, UserF05RespM01> {

	private final Logger log = LoggerFactory.getLogger(UserF05BLogic.class);

	/**数据库查询**/
	@Autowired
	protected QueryDAO queryDAO;

	/**
	 * 业务逻辑执行入口。
	 *
	 * @param params
	 *            输入参数DTO
	 * @return 返回参数DTO
	 * @throws Exception
	 *             发生异常
	 */
	@Override
	public UserF05RespM01 execute(UserF05ReqtM01 params) throws Exception {
		UserF05RespM01 result = new UserF05RespM01();
		UserF05SQL01IM01 userF05SQL01IM01 = new UserF05SQL01IM01();
		BeanCopierEx.copy(params,userF05SQL01IM01);
		UserF05SQL01OM01 userF05SQL01OM01 = queryDAO.executeForObject("UserF05SQL01", userF05SQL01IM01, UserF05SQL01OM01.class);
		// A null result means no matching user. The message is attached to the response and the
		// method returns early, so every profile field stays unset.
		if (userF05SQL01OM01 == null) {
			//用户不存在
			SystemMessage systemMessage = new I18nMessage("UserMSG04", new Object[]{params.getUserName()});
			// 添加系统消息
			Pub.addSystemMessage(systemMessage, result);
			return result;
		}
		// Fields are copied one by one rather than through BeanCopierEx, so only these seven
		// values reach the response.
		result.setPassword(userF05SQL01OM01.getPassword());
		result.setUserName(userF05SQL01OM01.getUserName());
		result.setId(userF05SQL01OM01.getId());
		result.setFirstName(userF05SQL01OM01.getFirstName());
		result.setLastName(userF05SQL01OM01.getLastName());
		result.setEmpId(userF05SQL01OM01.getEmpId());
		result.setAvatar(userF05SQL01OM01.getAvatar());
		return result;
	}
}
