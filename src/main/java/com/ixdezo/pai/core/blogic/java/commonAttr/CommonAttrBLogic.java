/*
 * Builds the attribute-name list for an object, a relation or a table, chosen by the request's
 * objectType. Types "1", "2" and "3" run CommonAttrF01SQL01, SQL02 and SQL03, all read into
 * CommonAttrSQL01OM01; any other value runs no query and keeps the empty placeholder instance. The
 * list starts with six fixed column names, then appends the whitespace-separated names from the
 * row's attrNames. The row is then bean-copied into the response. A missing row raises
 * BizLogicException only for types "1" and "2".
 */
package com.ixdezo.pai.core.blogic.java.commonAttr;

import com.ixdezo.pai.core.blogic.dto.commonAttr.CommonAttrReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonAttr.CommonAttrRespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.exception.BizLogicException;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonAttr.CommonAttrSQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonAttr.CommonAttrSQL01OM01;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import java.util.ArrayList;
import java.util.Arrays;

import net.logstash.logback.encoder.org.apache.commons.lang.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 判断对象类型，取出对应的对象属性表
 * 返回该对象所有的属性，自定义取自attr_names的属性
 *
 */
@Service("CommonAttrBLogic")
@Transactional(rollbackFor = Exception.class)
public class CommonAttrBLogic implements BizLogic<CommonAttrReqtM01, CommonAttrRespM01> {

    /** 日志记录器 */
    private final Logger log = LoggerFactory.getLogger(CommonAttrBLogic.class);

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
    public CommonAttrRespM01 execute(CommonAttrReqtM01 params) throws Exception {
        CommonAttrRespM01 result = new CommonAttrRespM01();

        /** 查询SQL入参实例对象 */
        CommonAttrSQL01IM01 sqlIn = new CommonAttrSQL01IM01();
        // 将页面入参数据拷贝到SQL入参
        BeanCopierEx.copy(params, sqlIn);

        //声明出参对象
        CommonAttrSQL01OM01 query  = new CommonAttrSQL01OM01();

        // 根据主键ID查询对象
        if(StringUtils.equals("1", params.getObjectType())){
        	// Each branch replaces the placeholder with the DAO result, so a lookup that finds no
        	// row leaves query null rather than empty.
        	query = queryDAO.executeForObject("CommonAttrF01SQL01", sqlIn, CommonAttrSQL01OM01.class);
        }

        // 根据主键ID查询关系
        if(StringUtils.equals("2", params.getObjectType())){
        	query = queryDAO.executeForObject("CommonAttrF01SQL02", sqlIn, CommonAttrSQL01OM01.class);
        }

        // 根据主键ID查询表以及列
        if(StringUtils.equals("3", params.getObjectType())){
        	// A null result for type "3" is not rejected below; the response then holds only the
        	// six default names and no copied row data.
        	query = queryDAO.executeForObject("CommonAttrF01SQL03", sqlIn, CommonAttrSQL01OM01.class);
        }

        //查询对象或关系，如果为空，抛出异常
        if((StringUtils.equals("1", params.getObjectType()) || StringUtils.equals("2", params.getObjectType()))
                && query==null){
            // 通过错误消息码,生成错误消息
            throw new BizLogicException(new I18nMessage("CommonBizMSG02", new Object[]{params.getId()}));
        }

        //声明属性集合
        ArrayList<String> attrList = new ArrayList<>();

        //声明默认字段
        attrList.add("id");
        // The defaults always come first in this fixed order. For example, attrNames "name code"
        // yields id, created_by, created_date, last_modified_by, last_modified_date, is_del, name,
        // code. Names are not de-duplicated, so an "id" in attrNames appears twice.
        attrList.add("created_by");
        attrList.add("created_date");
        attrList.add("last_modified_by");
        attrList.add("last_modified_date");
        attrList.add("is_del");

        //拼接对象字段
        if (query != null && StringUtils.isNotEmpty(query.getAttrNames())){
            // Splitting on runs of whitespace collapses repeated spaces, but a leading space in
            // attrNames produces an empty first element that is added too.
            String[] attr = query.getAttrNames().split("\\s+");;
            attrList.addAll(Arrays.asList(attr));
        }

        // The list is set whether or not a row was found, so attrs is never null in the response.
        result.setAttrs(attrList);
        // 数据拷贝
        if (query != null) BeanCopierEx.copy(query, result);
        // For an unknown objectType the placeholder instance is non-null, so it is still
        // bean-copied into the response above.
        return result;
    }
}
