/*
 * Each execute call records the request's aId and bId as one hyphen-joined string in a shared
 * static list, then answers result 1 with a freshly generated random id; tests read SAVED
 * afterwards to see which pairs were inserted.
 */
package com.ixdezo.pai.core.blogic.java.excelDictLink;

import com.ixdezo.pai.core.blogic.dto.excelDictLink.v0_1.ExcelDictLinkF01ReqtM01;
import com.ixdezo.pai.core.blogic.dto.excelDictLink.v0_1.ExcelDictLinkF01RespM01;
import com.ixdezo.pai.core.service.BizLogic;

import org.springframework.stereotype.Service;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sample generated model for the Excel import tests: inserts a relation excelDictLink row (kept in memory as "aId-bId").
 */
@Service("ExcelDictLinkF01BLogic_v0_1")
public class ExcelDictLinkF01BLogic implements BizLogic<ExcelDictLinkF01ReqtM01, ExcelDictLinkF01RespM01> {

    /**
     * Static and copy-on-write, so entries added by any instance and on any thread land in one
     * list that a test can iterate while calls are still adding to it.
     */
    public static final List<String> SAVED = new CopyOnWriteArrayList<>();

    @Override
    public ExcelDictLinkF01RespM01 execute(ExcelDictLinkF01ReqtM01 params) {
        // With aId "a1" and bId "b2" the entry is "a1-b2"; string concatenation turns a null id
        // into the text "null" instead of failing.
        SAVED.add(params.getAId() + "-" + params.getBId());
        ExcelDictLinkF01RespM01 result = new ExcelDictLinkF01RespM01();
        result.setResult(1);
        // The id comes from a new random UUID on every call, not from the saved pair.
        result.setId(UUID.randomUUID().toString());
        return result;
    }
}
