/*
 * Implements every import hook as a no-op, so a subclass overrides only the callbacks it needs;
 * the only method with a result is the pre-process hook.
 */
package com.ixdezo.pai.core.service.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.service.ExcelBaseHook;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Excel导入钩子抽象类,供默认Excel导入调用
 */
public class AbstractExcelImportHook implements ExcelBaseHook {

    @Override
    public void readCompletedHook(List<String> columnList) throws Exception {

    }

    @Override
    public void itemValidateHook(int index, JsonNode jsonNode) throws Exception {

    }

    @Override
    public Map<String, Object> itemPreProcessHook(int index, JsonNode jsonNode) throws Exception {
        // Each call returns a new empty mutable map, so by default no extra fields are added and
        // callers may add entries without sharing state.
        Map<String, Object> newItemMap = new HashMap<>();
        return newItemMap;
    }

    @Override
    public void itemPostProcessHook(int index, String id, JsonNode jsonNode) throws Exception {

    }

    @Override
    public void itemAllSuccessHook() throws Exception {

    }

    @Override
    public void itemAllFailureHook() throws Exception {

    }
}
