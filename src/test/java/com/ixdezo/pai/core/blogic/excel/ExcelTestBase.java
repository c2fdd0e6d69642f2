/*
 * Shared helpers for the Excel job tests, built on ApiTestBase's mockMvc, jdbcTemplate and
 * objectMapper. They insert and remove sysDictionary rows by parent id, post a JSON body with
 * request params and return the raw response, and build and read xlsx workbooks with Apache POI.
 * Tests group their rows under a random pId, so codesUnder and deleteDictUnder touch only their
 * own data.
 */
package com.ixdezo.pai.core.blogic.excel;

import com.ixdezo.pai.core.ApiTestBase;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Excel jobs run on the core's generated object sysDictionary; rows, workbooks and raw answers.
 */
abstract class ExcelTestBase extends ApiTestBase {

    /**
     * This is the fixed object id sent with DICT_PARAMS; the import test also uses it for both
     * ends of its relation.
     */
    static final String DICT_OBJECT_ID = "3d66553e-9375-45f8-8b70-d8793908b71c";
    /**
     * These are name/value pairs sent as request parameters to name the object, its version and
     * its namespace.
     */
    static final String[] DICT_PARAMS = {"objectName", "sysDictionary", "isObject", "1", "objectId", DICT_OBJECT_ID,
            "version", "0.1", "namespace", "com.ixdezo.pai.core"};

    /** Inserts a sysDictionary item under pId and returns its id. */
    String insertDict(String pId, String code) {
        String id = UUID.randomUUID().toString();
        // The item gets type '1' and orderIndex 1, with name {"zh_CN":code} and sign "s"+code, the
        // shape the export test expects back.
        jdbcTemplate.update("INSERT INTO com_ixdezo_pai_core_sysDictionary (id, name, description, sign, code, type, orderIndex, pId, is_del)"
                + " VALUES (?, ?, ?, ?, ?, '1', 1, ?, 0)", id, "{\"zh_CN\":\"" + code + "\"}", "{}", "s" + code, code, pId);
        return id;
    }

    List<String> codesUnder(String pId) {
        // Sorting by code gives a stable order for the containsExactly checks.
        return jdbcTemplate.queryForList("SELECT code FROM com_ixdezo_pai_core_sysDictionary WHERE pId = ? ORDER BY code", String.class, pId);
    }

    void deleteDictUnder(String pId) {
        jdbcTemplate.update("DELETE FROM com_ixdezo_pai_core_sysDictionary WHERE pId = ?", pId);
    }

    /** POSTs a JSON body and returns the raw answer (the jobs that write a file). */
    MockHttpServletResponse perform(String bLogicName, Object body, String... params) throws Exception {
        // The body is serialized with objectMapper, and params are read in name/value pairs,
        // ignoring a trailing odd entry.
        MockHttpServletRequestBuilder request = post("/api/" + bLogicName).contentType(MediaType.APPLICATION_JSON)
                .content(objectMapper.writeValueAsString(body));
        for (int i = 0; i + 1 < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        // The response is returned unparsed, so callers can read its headers and the file bytes.
        return mockMvc.perform(request).andReturn().getResponse();
    }

    /** An xlsx whose first sheet holds the given rows (the first is the header). */
    static byte[] xlsx(String[]... rows) throws Exception {
        try (Workbook workbook = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = workbook.createSheet("data");
            // Row r of the sheet is rows[r], and every cell is a string cell, so values such as
            // "1.123456" reach the job as text.
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            workbook.write(out);
            return out.toByteArray();
        }
    }

    static Workbook workbook(byte[] bytes) throws Exception {
        // WorkbookFactory detects the format from the bytes, and the caller must close the
        // workbook.
        return WorkbookFactory.create(new ByteArrayInputStream(bytes));
    }

    /** The text of each cell of a row. */
    static List<String> values(Row row) {
        List<String> values = new ArrayList<>();
        for (Cell cell : row) {
            // DataFormatter gives the displayed text; the row iterator visits only cells that
            // exist, so a gap would shift later values left.
            values.add(new DataFormatter().formatCellValue(cell));
        }
        return values;
    }
}
