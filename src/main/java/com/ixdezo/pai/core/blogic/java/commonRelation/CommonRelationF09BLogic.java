/*
 * Loads one stored relation by the request's id and rebuilds it for display: the relation node of
 * its XML becomes the response, then the two endpoint objects, table name, project type and two
 * JSON descriptions are laid over it. execute runs a single query through queryDAO, parses with
 * xmlUtil and reads JSON with the injected ObjectMapper, keeping no state between calls. A missing
 * row raises a BizLogicException, while a row with blank relation XML only logs a warning and
 * yields an empty response.
 */
package com.ixdezo.pai.core.blogic.java.commonRelation;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRelationF09ReqtM01;
import com.ixdezo.pai.core.blogic.dto.commonRelation.CommonRelationF09RespM01;
import com.ixdezo.pai.core.common.domain.I18nMessage;
import com.ixdezo.pai.core.common.util.I18nUtil;
import com.ixdezo.pai.core.dao.QueryDAO;
import com.ixdezo.pai.core.exception.BizLogicException;
import com.ixdezo.pai.core.service.BizLogic;
import com.ixdezo.pai.core.sql.dto.commonRelation.CommonRelationF09SQL01IM01;
import com.ixdezo.pai.core.sql.dto.commonRelation.CommonRelationF09SQL01OM01;
import com.ixdezo.pai.core.util.XmlUtil;
import com.ixdezo.pai.core.utils.BeanCopierEx;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Function：根据对象Id回显关系及关系描述<br>
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class CommonRelationF09BLogic implements BizLogic<CommonRelationF09ReqtM01, CommonRelationF09RespM01> {
    private final Logger log = LoggerFactory.getLogger(CommonRelationF09BLogic.class);

    @Autowired
    protected QueryDAO queryDAO;

    @Autowired
    protected XmlUtil xmlUtil;

    @Autowired
    private ObjectMapper objectMapper;

    @Override
    public CommonRelationF09RespM01 execute(CommonRelationF09ReqtM01 params) throws Exception
    {
        CommonRelationF09SQL01IM01 sqlIn = new CommonRelationF09SQL01IM01();
        BeanCopierEx.copy(params, sqlIn);
        CommonRelationF09SQL01OM01 query = queryDAO
                .executeForObject("CommonRelationF09SQL01", sqlIn, CommonRelationF09SQL01OM01.class);
        // No row for the id is a hard failure: message CommonRelationMSG22 carries the requested
        // id, and the class-level rollbackFor = Exception rolls back the transaction.
        if (query == null) {
            throw new BizLogicException(new I18nMessage("CommonRelationMSG22", new Object[] {params.getId()}));
        }
        // Stays an empty response when the relation XML is blank; otherwise it is replaced by the
        // object bound from XML below.
        CommonRelationF09RespM01 result = new CommonRelationF09RespM01();
        // 获取关系节点xml
        if (StringUtils.isNotBlank(query.getRelationXml())) {
            // The literal <ml> and </ml> tags are removed everywhere in the selected fragment, not
            // only at its ends, before it is bound.
            String relXmlStr = xmlUtil.getXmlByXPath(query.getRelationXml(), "//relation").replace("<ml>", "")
                    .replace("</ml>", "");
            result = xmlUtil.getObjectByXml(relXmlStr, CommonRelationF09RespM01.class);
            // isNotBlank turns null, empty and whitespace-only values such as "  " into "", so the
            // six object A/B fields are never left null, unlike tableName and projectType below,
            // which are copied as they are.
            result.setObjectAId(StringUtils.isNotBlank(query.getObjectAId()) ? query.getObjectAId() : "");
            result.setObjectAName(StringUtils.isNotBlank(query.getObjectAName()) ? query.getObjectAName() : "");
            result.setObjectANamespace(
                    StringUtils.isNotBlank(query.getObjectANamespace()) ? query.getObjectANamespace() : "");
            result.setObjectBId(StringUtils.isNotBlank(query.getObjectBId()) ? query.getObjectBId() : "");
            result.setObjectBName(StringUtils.isNotBlank(query.getObjectBName()) ? query.getObjectBName() : "");
            result.setObjectBNamespace(
                    StringUtils.isNotBlank(query.getObjectBNamespace()) ? query.getObjectBNamespace() : "");
            result.setTableName(query.getTableName());
            result.setProjectType(query.getProjectType());
            // 获取描述信息
            if (StringUtils.isNotBlank(query.getNameDesc())) {
                // readTree throws on text that is not valid JSON, which fails the whole call; a
                // blank column leaves the field as it was bound from the XML.
                result.setNameDesc(objectMapper.readTree(query.getNameDesc()));
            }
            if (StringUtils.isNotBlank(query.getRelationDesc())) {
                result.setRelationDesc(objectMapper.readTree(query.getRelationDesc()));
            }
        } else {
            log.warn(I18nUtil.getMessage("CommonObjectF10RespM01Msg01", params.getId()));
        }
        return result;
    }

}
