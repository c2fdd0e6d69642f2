/*
 * Exposes each BizLogic bean as a POST endpoint named after the bean. A request passes through
 * lookup by name, resolution of the bean's input type from its generic signature, JSON body
 * conversion, overlay of request parameters and Bean Validation, and only then execute.
 */
package com.ixdezo.pai.core.common.web.rest;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixdezo.pai.core.service.BizLogic;

import org.springframework.aop.support.AopUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.core.ResolvableType;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.web.bind.ServletRequestDataBinder;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;
import javax.validation.Validator;
import java.util.Set;

/**
 * 业务逻辑的入口：POST /api/{bLogicName}
 * 请求体（JSON）转换为该业务逻辑的输入DTO，再绑定请求参数，校验后执行，返回输出DTO。
 */
@RestController
public class BizLogicResource {

    @Autowired
    private ApplicationContext applicationContext;

    @Autowired
    private ObjectMapper objectMapperEx;

    @Autowired
    private Validator validator;

    @PostMapping("/api/{bLogicName}")
    public Object execute(@PathVariable String bLogicName, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Unknown names and beans that are not BizLogic both give 404, so only BizLogic beans can
        // be reached through this path.
        Object bean = applicationContext.containsBean(bLogicName) ? applicationContext.getBean(bLogicName) : null;
        if (!(bean instanceof BizLogic)) {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND, bLogicName);
        }
        @SuppressWarnings("unchecked")
        BizLogic<Object, Object> bizLogic = (BizLogic<Object, Object>) bean;
        // The target class is inspected so that a proxied bean still exposes its BizLogic type
        // argument; if the input type cannot be resolved it falls back to Object.
        Class<?> paramType = ResolvableType.forClass(AopUtils.getTargetClass(bizLogic)).as(BizLogic.class).getGeneric(0).resolve(Object.class);

        JsonNode body = objectMapperEx.createObjectNode();
        // Only a JSON-compatible content type is parsed, and an empty body (null or a missing
        // node) keeps the empty object, so non-JSON and bodiless requests still convert to a new
        // input DTO.
        if (request.getContentType() != null && MediaType.parseMediaType(request.getContentType()).isCompatibleWith(MediaType.APPLICATION_JSON)) {
            JsonNode json = objectMapperEx.readTree(request.getInputStream());
            body = json == null || json.isMissingNode() ? body : json;
        }
        // Unknown JSON fields are ignored and property names match case-insensitively, because
        // objectMapperEx is built that way in PaiCoreBeanConfig.
        Object params = objectMapperEx.convertValue(body, paramType);
        // Query and form parameters are bound after the JSON conversion, so a parameter with the
        // same name overwrites the value from the body.
        new ServletRequestDataBinder(params).bind(request);

        // Validation runs on the merged input, and any violation stops the request before execute
        // is called.
        Set<ConstraintViolation<Object>> violations = validator.validate(params);
        if (!violations.isEmpty()) {
            throw new ConstraintViolationException(violations);
        }
        Object result = bizLogic.execute(params);
        // 业务逻辑已自行输出响应（Excel导出等）时不再输出
        return response.isCommitted() ? null : result;
    }
}
