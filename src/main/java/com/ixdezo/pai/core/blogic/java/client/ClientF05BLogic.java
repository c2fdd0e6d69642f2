/*
 * Looks up one client application and returns its avatar, app id, app secret and record id. The
 * request is bean-copied into the SQL input and run through QueryDAO statement "ClientF05SQL01" as
 * a single-row query, inside a transaction that rolls back on any exception. When no row comes
 * back, the response carries a localized system message built from the requested app id instead of
 * data.
 */
package com.ixdezo.pai.core.blogic.java.client;

import com.ixdezo.pai.core.bean.SystemMessage;
import com.ixdezo.pai.core.blogic.dto.client.ClientF05ReqtM01;
import com.ixdezo.pai.core.blogic.dto.client.ClientF05RespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.client.ClientF05SQL01IM01;
import com.ixdezo.pai.core.sql.dto.client.ClientF05SQL01OM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.utils.Pub;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("ClientF05BLogic")
@Transactional(rollbackFor = Exception.class)
public class ClientF05BLogic implements BizLogic<ClientF05ReqtM01, ClientF05RespM01> {

    /** 日志记录器 */
    private final Logger log = LoggerFactory.getLogger(ClientF05BLogic.class);

    /** 数据库查询 */
	@Autowired
    protected QueryDAO queryDAO;

    /**
     * @see com.ixdezo.pai.core.service.BizLogic#execute(java.lang.Object)
     */
    @Override
    public ClientF05RespM01 execute(ClientF05ReqtM01 params) throws Exception {
        ClientF05RespM01 result = new ClientF05RespM01();

        // 通过SQL查询声明初始化实例
        ClientF05SQL01IM01 clientF05SQL01IM01 = new ClientF05SQL01IM01();

        //数据拷贝(M01 -> SQL01IM01)
        BeanCopierEx.copy(params, clientF05SQL01IM01);
        //根据主键查询应用
        ClientF05SQL01OM01 clientF05SQL01OM01 = queryDAO.executeForObject("ClientF05SQL01", clientF05SQL01IM01, ClientF05SQL01OM01.class);

        //返回错误信息
        if (clientF05SQL01OM01 == null) {
        	// Message key "ClientTESTMSG01" takes the requested app id as its only argument, so
        	// the caller can see which id was not found.
        	SystemMessage systemMessage = new I18nMessage("ClientTESTMSG01", new Object[]{params.getAppId()});
            // Pub.addSystemMessage attaches the message to the response object itself, so the
            // early return still hands the caller a non-null response whose four data fields stay
            // unset.
            Pub.addSystemMessage(systemMessage, result);
            return result;
        }

        // Only these four getters of the row are read and copied by hand; nothing else from the
        // row reaches the response.
        result.setAppAvatar(clientF05SQL01OM01.getAppAvatar());
        result.setAppId(clientF05SQL01OM01.getAppId());
        result.setAppSecret(clientF05SQL01OM01.getAppSecret());
        result.setId(clientF05SQL01OM01.getId());
        return result;
    }

}
