/*
 * Returns the scope records granted to one client in two queries. "ClientScopeF05SQL01" lists the
 * client's scope-id rows. The ids are joined into one quoted, comma-separated string, which is the
 * single parameter of "ClientScopeF05SQL02IS01". The rows from that second query are bean-copied
 * into ClientScopeVO objects. A client with no scope rows skips the second query and gets an empty
 * list rather than null.
 */
package com.ixdezo.pai.core.blogic.java.clientScope;

import com.ixdezo.pai.core.blogic.dto.clientScope.ClientScopeF05ReqtM01;
import com.ixdezo.pai.core.blogic.dto.clientScope.ClientScopeF05RespM01;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.clientScope.ClientScopeF05SQL01IM01;
import com.ixdezo.pai.core.sql.dto.clientScope.ClientScopeF05SQL01OM01;
import com.ixdezo.pai.core.sql.dto.clientScope.ClientScopeF05SQL02IM01;
import com.ixdezo.pai.core.sql.dto.clientScope.ClientScopeF05SQL02IS01;
import com.ixdezo.pai.core.utils.BeanCopierEx;
import com.ixdezo.pai.core.vo.auth.ClientScopeVO;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 授权范围详情查询业务操作类.
 */
@Service("ClientScopeF05BLogic")
@Transactional(rollbackFor = Exception.class)
public class ClientScopeF05BLogic implements BizLogic<ClientScopeF05ReqtM01, ClientScopeF05RespM01> {

    /** 日志记录器 */
    private final Logger log = LoggerFactory.getLogger(ClientScopeF05BLogic.class);

    /** 数据库查询 */
    @Autowired
    private QueryDAO queryDAO;

    /**
     * 业务处理
     *
     * @param params 页面请求参数类
     * @return 返回页面返回参数类
     * @throws Exception 异常信息
     */
    @Override
    public ClientScopeF05RespM01 execute(ClientScopeF05ReqtM01 params) throws Exception {
        // Logs the request's toString at info level before any query runs.
        log.info("请求参数UserRoleF05ReqtM01：" + params);
        ClientScopeF05RespM01 result = new ClientScopeF05RespM01();

        /** 查询数据SQL入参类 */
        ClientScopeF05SQL01IM01 sqlIn = new ClientScopeF05SQL01IM01();

        // Only the client id is passed to the first query; no other request field is copied.
        sqlIn.setClientId(params.getClientId());
        /** 调用SQL:ClientScopeF05SQL01 */
        List<ClientScopeF05SQL01OM01> queryList = queryDAO.executeForObjectList("ClientScopeF05SQL01", sqlIn);

        // Starts empty so that, when the first query yields no rows, the blank check below sends
        // control to the empty-list branch.
        String scopeIds="";
        if(queryList!=null && queryList.size()>0){

            //如果通过查询，授权范围--id集合不为空，赋值
            for (ClientScopeF05SQL01OM01 clientScopeF05SQL01OM01 : queryList
            ) {
                // Each id is wrapped in single quotes and followed by a comma, so ids 7 and 9
                // build "'7','9',"; the substring after the loop drops the last character to give
                // "'7','9'".
                scopeIds+= MessageFormat.format("{0}{1}{2}{3}","\'",clientScopeF05SQL01OM01.getScopeId(),"\'",",");
            }


            //去除：最后一位的逗号
            scopeIds= scopeIds.substring(0, scopeIds.length() - 1 );
        }

        //如果：授权范围--id集合不为空
        if(StringUtils.isNotBlank(scopeIds)){

            // Reached only when the first query returned at least one row, so the joined string
            // holds at least one quoted id.
            ClientScopeF05SQL02IM01 scopeSqlIn =new ClientScopeF05SQL02IM01();
            scopeSqlIn.setScopeIds(scopeIds);

            //根据授权范围--id，查询授权范围信息
            List<ClientScopeF05SQL02IS01> scopeQueryList = queryDAO.executeForObjectList("ClientScopeF05SQL02IS01", scopeSqlIn);

            //数据拷贝 (SQL02IS01 -> VO)
            ArrayList<ClientScopeVO> scopeList = BeanCopierEx.copy(scopeQueryList, ClientScopeVO.class);

            //设置回应参数
            result.setClientScopeVOs(scopeList);

        }else{
            // An empty list, rather than null, keeps the response field usable when the client has
            // no scopes.
            result.setClientScopeVOs(new ArrayList<>());
        }

        // On either branch the response's scope list has been set, so callers receive a list,
        // never null, in that field.
        return result;
    }
}
