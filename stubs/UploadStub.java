/*
 * Stand-in for two remote services that pai core calls and that are not part of this program:
 *  - the file-upload service at the setting upload.uploadUrl (excelUpload.properties, UPLOAD_URL), to which
 *    Excel import (ExcelImportBLogic.upload) POSTs the error workbook as the multipart part "file";
 *  - the Excel import hooks, whose URLs come from the table sys_excel_import_hook.
 *
 * Run: java stubs/UploadStub.java PORT DIR   (JDK only, listens on 127.0.0.1:PORT, stores files under DIR)
 *
 *   POST /upload        stores the "file" part as DIR/<uuid>_<filename> and answers
 *                       {"responseCode":"100","relativePath":"/files/<uuid>_<filename>"}
 *   GET  /files/<name>  serves a stored file
 *   POST /hook          a hook that accepts: echoes the posted JSON (so a pre-process hook keeps the row),
 *                       {"responseCode":"100"} when nothing was posted
 *   POST /hook/reject   a hook that rejects: {"responseCode":"300","messageList":[{"key":"hook","message":...}]}
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UploadStub {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path dir = Path.of(args[1]).toAbsolutePath().normalize();
        Files.createDirectories(dir);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/upload", exchange -> upload(exchange, dir));
        server.createContext("/files/", exchange -> {
            Path file = dir.resolve(exchange.getRequestURI().getPath().substring("/files/".length())).normalize();
            if (!file.startsWith(dir) || !Files.isRegularFile(file)) {
                reply(exchange, 404, "application/json", "{\"responseCode\":\"300\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                reply(exchange, 200, "application/octet-stream", Files.readAllBytes(file));
            }
        });
        server.createContext("/hook", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String json;
            if (exchange.getRequestURI().getPath().equals("/hook/reject")) {
                json = "{\"responseCode\":\"300\",\"messageList\":[{\"key\":\"hook\",\"message\":\"hook rejected the row\"}]}";
            } else {
                json = body.length == 0 ? "{\"responseCode\":\"100\"}" : new String(body, StandardCharsets.UTF_8);
            }
            reply(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
        });
        server.start();
        System.out.println("UploadStub listening on 127.0.0.1:" + port + ", files in " + dir.toAbsolutePath());
    }

    private static void upload(HttpExchange exchange, Path dir) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundaryMatcher = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!boundaryMatcher.find()) {
            reply(exchange, 200, "application/json", error("not a multipart request"));
            return;
        }
        byte[] delimiter = ("--" + boundaryMatcher.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, ("\r\n--" + boundaryMatcher.group(1)).getBytes(StandardCharsets.ISO_8859_1), headerStart);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find() && "file".equals(name.group(1))) {
                String original = fileName.find() ? Path.of(fileName.group(1)).getFileName().toString() : "file";
                String stored = UUID.randomUUID() + "_" + original;
                Files.write(dir.resolve(stored), java.util.Arrays.copyOfRange(body, headerEnd + 4, next));
                String json = "{\"responseCode\":\"100\",\"relativePath\":\"/files/" + stored + "\"}";
                reply(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
                return;
            }
            start = next + 2;
        }
        reply(exchange, 200, "application/json", error("no file part"));
    }

    private static byte[] error(String message) {
        return ("{\"responseCode\":\"300\",\"messageList\":[{\"key\":\"upload\",\"message\":\"" + message + "\"}]}")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void reply(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }
}
