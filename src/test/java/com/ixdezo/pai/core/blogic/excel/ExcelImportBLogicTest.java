/*
 * Drives the import job with multipart xlsx uploads of sysDictionary rows and of rows of the
 * excelDictLink relation between two dictionary items. Before all tests a separate JVM runs
 * stubs/UploadStub.java on a free port. importFile points UploadConfig at it for each call, so the
 * error workbooks the job writes are stored there, and errorFile downloads them back by
 * relativePath. Each test puts its rows under a random pId, adds any hooks it needs to
 * sys_excel_import_hook, checks the counts, the error file and what was stored, then deletes its
 * data in finally.
 */
package com.ixdezo.pai.core.blogic.excel;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixdezo.pai.core.blogic.java.excelDictLink.ExcelDictLinkF01BLogic;
import com.ixdezo.pai.core.config.UploadConfig;
import com.sun.net.httpserver.HttpServer;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

/**
 * Excel import of sysDictionary rows (and of a sample relation between two of them); the error workbook goes
 * to the upload stand-in stubs/UploadStub.java, started here on a free port.
 */
class ExcelImportBLogicTest extends ExcelTestBase {

    /**
     * This is the column order that row() fills; there is no id column, so every such row is an
     * insert.
     */
    private static final String[] HEADER = {"name", "description", "sign", "code", "type", "orderIndex", "pId"};

    /**
     * These are static because JUnit runs BeforeAll and AfterAll as static methods;
     * originalUploadUrl is captured once so each call can restore it.
     */
    private static Process stub;
    private static String stubUrl;
    private static String originalUploadUrl;
    private static Path stubDir;

    /**
     * This is a shared Spring bean whose upload URL each importFile call changes and then
     * restores.
     */
    @Autowired
    private UploadConfig uploadConfig;

    @BeforeAll
    static void startStub() throws Exception {
        int port;
        // Binding port 0 asks the OS for a free port, and closing the socket at once leaves it
        // open for the stub to bind.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        stubDir = Files.createTempDirectory("upload-stub");
        // This starts the stub with the java launcher of the running JDK in source-file mode,
        // passing the port and the storage directory, and inheritIO puts its output in the test
        // log.
        stub = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/UploadStub.java", String.valueOf(port), stubDir.toString()).inheritIO().start();
        stubUrl = "http://127.0.0.1:" + port;
        // It polls up to 300 times at 100 ms, about 30 seconds, and returns as soon as a TCP
        // connect succeeds.
        for (int i = 0; i < 300; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                return;
            } catch (Exception notYet) {
                Thread.sleep(100);
            }
        }
        // An exception here fails every test of the class.
        throw new IllegalStateException("upload stand-in did not start");
    }

    @AfterAll
    static void stopStub() throws Exception {
        // destroy stops the stub process, after which the files it stored are removed.
        stub.destroy();
        try (var files = Files.walk(stubDir)) {
            // Reverse order puts children before their parents, so each directory is already empty
            // when it is deleted.
            files.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
    }

    private JsonNode importFile(String fileName, byte[] content, String... params) throws Exception {
        // The URL is captured only on the first call, so a later call cannot save the stub URL as
        // the original.
        if (originalUploadUrl == null) {
            originalUploadUrl = uploadConfig.getUploadUrl();
        }
        // The stub URL is set before the request and restored in finally, so other tests see the
        // configured URL even if the request throws.
        uploadConfig.setUploadUrl(stubUrl + "/upload");
        MockMultipartHttpServletRequestBuilder request = multipart("/api/excelImportBLogic");
        // A null content sends no file part, which the no-file case uses.
        if (content != null) {
            request.file(new MockMultipartFile("file", fileName, "application/octet-stream", content));
        }
        // Params are name/value pairs, and a trailing odd entry is ignored.
        for (int i = 0; i + 1 < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        try {
            return objectMapper.readTree(mockMvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
        } finally {
            uploadConfig.setUploadUrl(originalUploadUrl);
        }
    }

    private static String[] row(String pId, String code, String orderIndex) {
        // This follows HEADER: row(p, "ab", "2") gives {"zh_CN":"ab"}, {}, sab, ab, 1, 2, p, the
        // same shape insertDict writes.
        return new String[] {"{\"zh_CN\":\"" + code + "\"}", "{}", "s" + code, code, "1", orderIndex, pId};
    }

    /** Adds an import hook of sysDictionary and returns its id. */
    private String hook(int type, String url) {
        // The hook type is stored as given; the tests use 2 with a rejecting URL, 3 with an
        // unreachable one, and 5 and 6 with recording URLs.
        String id = UUID.randomUUID().toString();
        jdbcTemplate.update("INSERT INTO sys_excel_import_hook (id, object_name, hook_type, hook_url, is_del) VALUES (?, 'sysDictionary', ?, ?, 0)",
                id, type, url);
        return id;
    }

    /** Rows (key, message) of the error workbook stored by the stand-in. */
    private static List<List<String>> errorFile(JsonNode result) throws Exception {
        // The stub serves stored files under /files/, so stubUrl plus relativePath downloads the
        // workbook the job uploaded.
        String relativePath = result.get("relativePath").asText();
        assertThat(relativePath).startsWith("/files/");
        List<List<String>> rows = new ArrayList<>();
        try (InputStream in = new URL(stubUrl + relativePath).openStream(); Workbook workbook = workbook(in.readAllBytes())) {
            Sheet sheet = workbook.getSheetAt(0);
            sheet.forEach(r -> rows.add(values(r)));
        }
        return rows;
    }

    @Test
    void goodRowsAreInsertedAndRowsWithAnIdUpdateTheirRow() throws Exception {
        String pId = UUID.randomUUID().toString();
        String code = pId.substring(0, 8);
        try {
            // Both rows are valid, with orderIndex 1 and 2.
            JsonNode inserted = importFile("dict.xlsx", xlsx(HEADER, row(pId, "a" + code, "1"), row(pId, "b" + code, "2")), DICT_PARAMS);
            assertThat(inserted.get("responseCode").asText()).isEqualTo("100");
            assertThat(List.of(inserted.get("recordCount").asInt(), inserted.get("successCount").asInt(), inserted.get("failureCount").asInt()))
                    .containsExactly(2, 2, 0);
            // When no row fails, no error workbook is made and relativePath is JSON null.
            assertThat(inserted.get("relativePath").isNull()).isTrue();
            assertThat(codesUnder(pId)).containsExactly("a" + code, "b" + code);

            String id = jdbcTemplate.queryForObject("SELECT id FROM com_ixdezo_pai_core_sysDictionary WHERE code = ?", String.class, "a" + code);
            String[] header = {"id", "name", "description", "sign", "code", "type", "orderIndex", "pId"};
            // The row carries the id of the "a" item and changes its code to "c", so the codes b
            // and c with no a left prove it updated that row instead of adding one.
            String[] changed = {id, "{\"zh_CN\":\"c\"}", "{}", "sc" + code, "c" + code, "1", "3", pId};
            JsonNode updated = importFile("dict.xlsx", xlsx(header, changed), DICT_PARAMS);
            assertThat(updated.get("successCount").asInt()).isEqualTo(1);
            assertThat(codesUnder(pId)).containsExactly("b" + code, "c" + code);
        } finally {
            deleteDictUnder(pId);
        }
    }

    @Test
    void aBadRowStoresNothingAndTheUploadedErrorFileListsIt() throws Exception {
        String pId = UUID.randomUUID().toString();
        String code = pId.substring(0, 8);
        try {
            // orderIndex 1.123456 has six decimal places, over the four-place limit, so the second
            // data row fails.
            JsonNode result = importFile("dict.xlsx", xlsx(HEADER, row(pId, "a" + code, "1"), row(pId, "b" + code, "1.123456")), DICT_PARAMS);
            assertThat(result.get("responseCode").asText()).isEqualTo("100");
            // The answer reports one row validated and one failed, yet codesUnder is empty: one
            // bad row keeps the whole file from being stored.
            assertThat(result.at("/messageList/0/message").asText()).isEqualTo("验证成功1条，失败1条");
            List<List<String>> errors = errorFile(result);
            // The error sheet has a header, then one line per error with the data row number
            // counted from 1.
            assertThat(errors.get(0)).containsExactly("行号", "错误信息");
            assertThat(errors).hasSize(2);
            assertThat(errors.get(1).get(0)).isEqualTo("2");
            assertThat(errors.get(1).get(1)).isEqualTo("排序的整数部分不能超过4位，小数部分不能超过4位。");
            assertThat(codesUnder(pId)).isEmpty();
        } finally {
            deleteDictUnder(pId);
        }
    }

    @Test
    void aRejectingValidateHookFromTheDatabaseFailsTheImport() throws Exception {
        String pId = UUID.randomUUID().toString();
        // The type-2 hook points at the stub's /hook/reject, which rejects each row with the
        // message checked below.
        String hookId = hook(2, stubUrl + "/hook/reject");
        try {
            // the second row also breaks the orderIndex rule: it is counted once
            JsonNode result = importFile("dict.xlsx", xlsx(HEADER, row(pId, "h" + pId.substring(0, 8), "1"),
                    row(pId, "i" + pId.substring(0, 8), "1.123456")), DICT_PARAMS);
            // Both rows fail, and row 2, which breaks both the hook and the orderIndex rule, still
            // counts as one failure.
            assertThat(result.at("/messageList/0/message").asText()).isEqualTo("验证成功0条，失败2条");
            List<List<String>> errors = errorFile(result);
            assertThat(errors.get(1)).containsExactly("1", "hook rejected the row");
            // containsOnly allows repeats, so row 2 may have several error lines while being
            // counted once.
            assertThat(errors).extracting(r -> r.get(0)).containsOnly("行号", "1", "2");
            assertThat(codesUnder(pId)).isEmpty();
        } finally {
            jdbcTemplate.update("DELETE FROM sys_excel_import_hook WHERE id = ?", hookId);
            deleteDictUnder(pId);
        }
    }

    @Test
    void aSaveErrorNamesTheSameRowNumberAsAValidationError() throws Exception {
        String pId = UUID.randomUUID().toString();
        String code = pId.substring(0, 8);
        // An item with the first row's code already exists, so that row passes validation but
        // fails when saved.
        insertDict(pId, "a" + code);
        try {
            JsonNode result = importFile("dict.xlsx", xlsx(HEADER, row(pId, "a" + code, "1"), row(pId, "b" + code, "2")), DICT_PARAMS);
            assertThat(List.of(result.get("successCount").asInt(), result.get("failureCount").asInt())).containsExactly(1, 1);
            List<List<String>> errors = errorFile(result);
            assertThat(errors).hasSize(2);
            // The save error uses the same 1-based data row numbering as validation errors.
            assertThat(errors.get(1).get(0)).isEqualTo("1");
        } finally {
            deleteDictUnder(pId);
        }
    }

    @Test
    void anUnreachablePreProcessHookFailsTheRowIntoTheErrorFileAndCallsTheFailureHook() throws Exception {
        int closedPort;
        // This port is freed and left closed, so a hook aimed at it cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // A thread-safe list is used because HttpServer runs the handler on its own threads.
        List<String> called = new CopyOnWriteArrayList<>();
        HttpServer hooks = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        hooks.createContext("/", exchange -> {
            called.add(exchange.getRequestURI().getPath());
            // A length of -1 sends a 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        hooks.start();
        String hooksUrl = "http://127.0.0.1:" + hooks.getAddress().getPort();
        // The type-3 hook is unreachable, and the type-5 and type-6 hooks record their paths.
        List<String> hookIds = List.of(hook(3, "http://127.0.0.1:" + closedPort + "/hook"),
                hook(5, hooksUrl + "/allSuccess"), hook(6, hooksUrl + "/failure"));
        String pId = UUID.randomUUID().toString();
        try {
            JsonNode result = importFile("dict.xlsx", xlsx(HEADER, row(pId, "p" + pId.substring(0, 8), "1")), DICT_PARAMS);
            assertThat(List.of(result.get("successCount").asInt(), result.get("failureCount").asInt())).containsExactly(0, 1);
            assertThat(errorFile(result).get(1).get(0)).isEqualTo("1");
            // Only /failure is recorded; /allSuccess is not called because the single row failed.
            assertThat(called).containsExactly("/failure");
            assertThat(codesUnder(pId)).isEmpty();
        } finally {
            // stop(0) closes the server without waiting for open exchanges.
            hooks.stop(0);
            hookIds.forEach(id -> jdbcTemplate.update("DELETE FROM sys_excel_import_hook WHERE id = ?", id));
            deleteDictUnder(pId);
        }
    }

    @Test
    void wrongFilesAreRefused() throws Exception {
        // A .txt upload is refused, and the message names its extension in brackets.
        JsonNode text = importFile("notes.txt", "just text".getBytes(StandardCharsets.UTF_8), DICT_PARAMS);
        assertThat(text.get("responseCode").asText()).isEqualTo("300");
        assertThat(text.at("/messageList/0/key").asText()).isEqualTo("ExcelImportMsg02_ERROR");
        assertThat(text.at("/messageList/0/message").asText()).contains("[txt]");

        // With null content no file part is sent.
        JsonNode noFile = importFile(null, null, DICT_PARAMS);
        assertThat(noFile.at("/messageList/0/key").asText()).isEqualTo("ExcelImportMsg06_ERROR");
    }

    @Test
    void relationRowsNeedBothEndsToExistAndEachImportChecksAgain() throws Exception {
        String pId = UUID.randomUUID().toString();
        String relationId = UUID.randomUUID().toString();
        // The relation links sysDictionary to itself at version 0.1 in the core namespace,
        // matching the relation params below.
        jdbcTemplate.update("INSERT INTO F_Relation (relation_id, name, namespace, object_a_id, object_b_id, cur_ver, is_del)"
                + " VALUES (?, 'excelDictLink', 'com.ixdezo.pai.core', ?, ?, 0.1, 0)", relationId, DICT_OBJECT_ID, DICT_OBJECT_ID);
        String a = insertDict(pId, "a" + pId.substring(0, 8));
        String b = insertDict(pId, "b" + pId.substring(0, 8));
        String[] params = {"objectName", "excelDictLink", "isObject", "0", "relationId", relationId,
                "version", "0.1", "namespace", "com.ixdezo.pai.core"};
        String[] header = {"aId", "bId"};
        // SAVED is a static collection that the relation logic fills with "aId-bId" strings, so it
        // is cleared so that earlier runs cannot leak into the counts.
        ExcelDictLinkF01BLogic.SAVED.clear();
        try {
            // The second row's aId is "missing", which is no dictionary id, so only the first row
            // is saved.
            JsonNode result = importFile("link.xlsx", xlsx(header, new String[] {a, b}, new String[] {"missing", b}), params);
            assertThat(List.of(result.get("recordCount").asInt(), result.get("successCount").asInt(), result.get("failureCount").asInt()))
                    .containsExactly(2, 1, 1);
            assertThat(ExcelDictLinkF01BLogic.SAVED).containsExactly(a + "-" + b);
            // The error message names the field and its value as aId:missing.
            assertThat(errorFile(result).get(1).get(1)).contains("aId:missing");

            // a row checked by an earlier import is checked again: its A end is gone now
            jdbcTemplate.update("DELETE FROM com_ixdezo_pai_core_sysDictionary WHERE id = ?", a);
            // The first row is imported again after its A item was deleted, so it fails and SAVED
            // still holds one pair.
            JsonNode again = importFile("link.xlsx", xlsx(header, new String[] {a, b}), params);
            assertThat(again.get("failureCount").asInt()).isEqualTo(1);
            assertThat(ExcelDictLinkF01BLogic.SAVED).hasSize(1);
        } finally {
            jdbcTemplate.update("DELETE FROM F_Relation WHERE relation_id = ?", relationId);
            deleteDictUnder(pId);
        }
    }
}
