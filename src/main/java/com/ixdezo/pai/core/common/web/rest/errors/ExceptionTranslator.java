package com.ixdezo.pai.core.common.web.rest.errors;

public class ExceptionTranslator {
}
