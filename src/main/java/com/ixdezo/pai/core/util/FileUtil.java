/*
 * Copies a stream fully into memory, and identifies a file's type in one of two ways. The first is
 * Tika content detection that uses the file name as a hint. The second matches the hex of the
 * first eight bytes against a table of prefixes. Both return an extension-style string, or
 * UNKNOWN_FILE_TYPE when nothing matches.
 */
package com.ixdezo.pai.core.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.tika.Tika;
import org.apache.tika.mime.MediaType;
import org.apache.tika.mime.MimeTypeException;
import org.apache.tika.mime.MimeTypes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 文件工具类：流拷贝、文件类型判断
 */
public class FileUtil {

    private static final Logger log = LoggerFactory.getLogger(FileUtil.class);

    /**
     * 无法识别的文件类型
     */
    public static final String UNKNOWN_FILE_TYPE = "unkownFileType";

    /**
     * A single Tika instance is reused by every call.
     */
    private static final Tika TIKA = new Tika();

    /**
     * 文件头（十六进制）与文件类型的对应
     */
    private static final Map<String, String> FILE_TYPE_MAP = new LinkedHashMap<>();

    static {
        // The LinkedHashMap keeps insertion order, so getFileType tries prefixes in this order and
        // the first match wins; keys are uppercase hex to match the %02X formatting.
        FILE_TYPE_MAP.put("D0CF11E0A1B11AE1", "xls");
        FILE_TYPE_MAP.put("504B0304", "xlsx");
        FILE_TYPE_MAP.put("25504446", "pdf");
        FILE_TYPE_MAP.put("FFD8FF", "jpg");
        FILE_TYPE_MAP.put("89504E47", "png");
        FILE_TYPE_MAP.put("47494638", "gif");
        FILE_TYPE_MAP.put("52617221", "rar");
        FILE_TYPE_MAP.put("1F8B08", "gz");
    }

    /**
     * 将输入流的全部内容拷贝到内存中
     *
     * @param inputStream 输入流
     * @return 拷贝后的内容
     * @throws IOException 读取失败
     */
    public static ByteArrayOutputStream getCopyInputStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Reads the input to its end and leaves it open for the caller to close; the whole content
        // is held in memory.
        inputStream.transferTo(baos);
        baos.flush();
        return baos;
    }

    /**
     * 用Tika判断文件类型（文件名作为提示）
     *
     * @param inputStream 文件内容
     * @param originalFileName 文件名
     * @return 文件扩展名形式的类型；无法识别时为unkownFileType，判断失败时为空
     */
    public static String getFileTypeOfTika(InputStream inputStream, String originalFileName) {
        try {
            // MediaType.parse returns null for a string it cannot parse, which is handled below as
            // unknown.
            MediaType mediaType = MediaType.parse(TIKA.detect(inputStream, originalFileName));
            // Tika falls back to application/octet-stream when it cannot recognise content, so
            // that case also maps to UNKNOWN_FILE_TYPE.
            if (mediaType == null || MediaType.OCTET_STREAM.equals(mediaType)) {
                return UNKNOWN_FILE_TYPE;
            }
            // Registry extensions start with a dot, e.g. ".pdf", so substring(1) gives "pdf"; when
            // the type has no extension, the media type string itself is returned.
            String extension = MimeTypes.getDefaultMimeTypes().forName(mediaType.toString()).getExtension();
            return StringUtils.isBlank(extension) ? mediaType.toString() : extension.substring(1);
        } catch (IOException | MimeTypeException e) {
            log.warn("Tika判断文件类型失败：文件名={}，错误消息={}", originalFileName, e.getMessage());
            // Detection failures are logged and give "", which callers can tell apart from
            // UNKNOWN_FILE_TYPE.
            return "";
        }
    }

    /**
     * 根据文件头判断文件类型
     *
     * @param inputStream 文件内容
     * @return 文件扩展名形式的类型；无法识别时为unkownFileType
     * @throws IOException 读取失败
     */
    public static String getFileType(InputStream inputStream) throws IOException {
        // Consumes up to eight bytes of the stream, fewer when it is shorter; the stream is left
        // past them.
        byte[] head = inputStream.readNBytes(8);
        StringBuilder hex = new StringBuilder();
        for (byte b : head) {
            // Two uppercase hex digits per byte, e.g. byte 0x1F gives "1F"; an empty stream gives
            // "" and matches no key.
            hex.append(String.format("%02X", b));
        }
        for (Map.Entry<String, String> entry : FILE_TYPE_MAP.entrySet()) {
            // startsWith lets three- and four-byte keys match within the sixteen hex digits of an
            // eight-byte head.
            if (hex.toString().startsWith(entry.getKey())) {
                return entry.getValue();
            }
        }
        return UNKNOWN_FILE_TYPE;
    }
}
