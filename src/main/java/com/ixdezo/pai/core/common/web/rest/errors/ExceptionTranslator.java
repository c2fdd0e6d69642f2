/*
 * Turns two kinds of controller failure into a normal ServiceResponseBase body with responseCode
 * "300" instead of an error status. Business logic exceptions pass their message list through as
 * it is, and constraint violations are mapped one by one into SystemMessage entries.
 */
package com.ixdezo.pai.core.common.web.rest.errors;

import com.ixdezo.pai.core.bean.ServiceResponseBase;
import com.ixdezo.pai.core.bean.SystemMessage;
import com.ixdezo.pai.core.exception.BizLogicException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;

/**
 * 把业务逻辑异常和输入校验错误转换为 responseCode "300" 的响应（HTTP 200）
 */
@RestControllerAdvice
public class ExceptionTranslator {

    @ExceptionHandler(BizLogicException.class)
    public ServiceResponseBase processBizLogicException(BizLogicException ex) {
        ServiceResponseBase response = new ServiceResponseBase();
        response.setResponseCode("300");
        // The messages are added in the exception's own order.
        response.getMessageList().addAll(ex.getMessageList());
        return response;
    }

    @ExceptionHandler(ConstraintViolationException.class)
    public ServiceResponseBase processValidationError(ConstraintViolationException ex) {
        ServiceResponseBase response = new ServiceResponseBase();
        response.setResponseCode("300");
        for (ConstraintViolation<?> violation : ex.getConstraintViolations()) {
            // Strips one leading "{" and one trailing "}", so the template "{NotNull.name}" gives
            // the key "NotNull.name"; a template without braces is used unchanged.
            String key = StringUtils.removeEnd(StringUtils.removeStart(violation.getMessageTemplate(), "{"), "}");
            response.getMessageList().add(new SystemMessage(key, violation.getMessage()));
        }
        return response;
    }
}
