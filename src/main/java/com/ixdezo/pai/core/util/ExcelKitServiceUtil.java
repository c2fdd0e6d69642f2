/*
 * Reads the first file uploaded with the current request as a workbook and turns each data sheet
 * into rows keyed by its header row. It also builds xlsx workbooks and streams them to the current
 * response as a download. Both directions get the request or response from RequestContextHolder,
 * so calls must run on a thread bound to a servlet request. Reading goes from getMultipartFiles
 * through openUploadedWorkbook to getRowValues for every row. On the writing side, the three
 * public export methods split one map into parallel header, comment and key lists and hand them to
 * export, which writes sheets of at most MAX_SHEET_ROWS data rows and an optional instructions
 * sheet.
 */
package com.ixdezo.pai.core.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.Comment;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.WorkbookUtil;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.support.StandardServletMultipartResolver;
import org.springframework.web.util.WebUtils;

/**
 * Excel工具类：读取当前请求上传的Excel文件，把Excel写入当前请求的响应
 */
public class ExcelKitServiceUtil {

    /**
     * 导入模板中填写说明的sheet名
     */
    public static final String COMMENTS_SHEET_NAME = "填写说明";

    /**
     * 每个sheet的最大数据行数
     */
    private static final int MAX_SHEET_ROWS = 50000;

    /**
     * One resolver is shared by all calls; it is used only when no wrapper in the request chain is
     * already a multipart request.
     */
    private static final StandardServletMultipartResolver MULTIPART_RESOLVER = new StandardServletMultipartResolver();

    /**
     * 取得当前请求上传的全部文件
     *
     * @return 上传的文件；当前请求不是文件上传请求时为null
     */
    public static List<MultipartFile> getMultipartFiles() {
        // currentRequestAttributes throws IllegalStateException when no request is bound to the
        // thread, so this cannot run outside request handling.
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        // Unwraps request wrappers to reuse a multipart request the framework has already
        // resolved.
        MultipartHttpServletRequest multipartRequest = WebUtils.getNativeRequest(request, MultipartHttpServletRequest.class);
        // The resolver runs only for multipart requests; any other request keeps multipartRequest
        // null and yields null below.
        if (multipartRequest == null && MULTIPART_RESOLVER.isMultipart(request)) {
            multipartRequest = MULTIPART_RESOLVER.resolveMultipart(request);
        }
        if (multipartRequest == null) {
            return null;
        }
        List<MultipartFile> files = new ArrayList<>();
        // The map holds one list of files per form field name, and these lists are flattened so
        // that files from all fields end up in one list.
        multipartRequest.getMultiFileMap().values().forEach(files::addAll);
        return files;
    }

    /**
     * 取得上传的Excel文件第一个sheet的第一行（表头）
     *
     * @return 表头各列的文字；没有表头时为null
     * @throws IOException 读取失败
     */
    public static List<String> getExcelHeaderRow() throws IOException {
        // try-with-resources skips close for a null resource, so the null check inside still works
        // when nothing was uploaded.
        try (Workbook workbook = openUploadedWorkbook()) {
            if (workbook == null || workbook.getNumberOfSheets() == 0) {
                return null;
            }
            // The header is row 0 of the first sheet; getRowValues gives null when that row is
            // missing or has no cells.
            return getRowValues(workbook.getSheetAt(0).getRow(0), workbook.getCreationHelper().createFormulaEvaluator());
        }
    }

    /**
     * 取得上传的Excel文件的数据（各sheet从第二行起，以表头为键；填写说明sheet除外）
     *
     * @return 每行一个Map，空单元格为""
     * @throws IOException 读取失败
     */
    public static List<Map<String, Object>> getExcelData() throws IOException {
        // Unlike getExcelHeaderRow, a request without an uploaded file yields an empty list, not
        // null.
        List<Map<String, Object>> list = new ArrayList<>();
        try (Workbook workbook = openUploadedWorkbook()) {
            if (workbook == null) {
                return list;
            }
            FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
            for (Sheet sheet : workbook) {
                List<String> header = getRowValues(sheet.getRow(0), evaluator);
                // The header is read first, so sheets with no row 0, and the instructions sheet
                // written by export, produce no rows at all.
                if (COMMENTS_SHEET_NAME.equals(sheet.getSheetName()) || header == null) {
                    continue;
                }
                // getLastRowNum is a 0-based inclusive index, so rows 1 to last are data rows; a
                // missing row makes getRowValues return null and is skipped.
                for (int i = 1; i <= sheet.getLastRowNum(); i++) {
                    List<String> values = getRowValues(sheet.getRow(i), evaluator);
                    // Rows whose cells are all blank are dropped, so blank lines between data rows
                    // create no maps.
                    if (values == null || values.stream().allMatch(StringUtils::isBlank)) {
                        continue;
                    }
                    Map<String, Object> map = new LinkedHashMap<>();
                    // Keys come from the header: columns with a blank header are dropped, cells
                    // past the header width are ignored, and a short row is padded with "".
                    // Example: header [a, "", b] and row ["1", "x"] give {a=1, b=""}.
                    for (int j = 0; j < header.size(); j++) {
                        if (StringUtils.isNotBlank(header.get(j))) {
                            // When two header cells share a name, the later column's value
                            // overwrites the earlier one under that key.
                            map.put(header.get(j), j < values.size() ? values.get(j) : "");
                        }
                    }
                    list.add(map);
                }
            }
        }
        return list;
    }

    /**
     * 导出Excel：表头为英文字段名，批注为中文名
     *
     * @param nameToLabel 字段名→中文名
     * @param data 数据（以字段名为键）
     * @param isTemplate 是否为导入模板
     * @param excelName 文件名
     * @param exportComments 填写说明
     * @throws IOException 写入失败
     */
    public static void doExportExcel(Map<String, String> nameToLabel, List<Map<String, Object>> data, boolean isTemplate,
            String excelName, String exportComments) throws IOException {
        // Headers and keys are the field names and comments are the labels; name i is paired with
        // label i by index, relying on keySet and values iterating in the same order.
        export(new ArrayList<>(nameToLabel.keySet()), new ArrayList<>(nameToLabel.values()),
                new ArrayList<>(nameToLabel.keySet()), data, isTemplate, excelName, exportComments);
    }

    /**
     * 导出Excel：表头为中文名，批注为英文字段名
     *
     * @param labelToName 中文名→字段名
     * @param data 数据（以字段名为键）
     * @param isTemplate 是否为导入模板
     * @param excelName 文件名
     * @param exportComments 填写说明
     * @throws IOException 写入失败
     */
    public static void doExportZhExcel(Map<String, String> labelToName, List<Map<String, Object>> data, boolean isTemplate,
            String excelName, String exportComments) throws IOException {
        // The labels become headers and the field names become both comments and data keys, so the
        // data maps are still read by field name.
        export(new ArrayList<>(labelToName.keySet()), new ArrayList<>(labelToName.values()),
                new ArrayList<>(labelToName.values()), data, isTemplate, excelName, exportComments);
    }

    /**
     * 导出导入模板：只有表头（英文字段名，批注为中文名），有填写说明时追加填写说明sheet
     *
     * @param nameToLabel 字段名→中文名
     * @param excelName 文件名
     * @param exportComments 填写说明
     * @throws IOException 写入失败
     */
    public static void doExportExcelWithComments(Map<String, String> nameToLabel, String excelName, String exportComments)
            throws IOException {
        // With empty data export writes one sheet that holds only the header row, and isTemplate
        // picks the template file-name suffix.
        doExportExcel(nameToLabel, new ArrayList<>(), true, excelName, exportComments);
    }

    /**
     * 生成xlsx并写入当前请求的响应
     */
    private static void export(List<String> headers, List<String> comments, List<String> keys, List<Map<String, Object>> data,
            boolean isTemplate, String excelName, String exportComments) throws IOException {
        // SXSSFWorkbook keeps only a window of rows in memory and flushes older rows to temporary
        // files, so rows are written strictly in order and never revisited.
        SXSSFWorkbook workbook = new SXSSFWorkbook();
        try {
            CreationHelper helper = workbook.getCreationHelper();
            CellStyle dateStyle = workbook.createCellStyle();
            // A single date style is created and shared by every date cell instead of one style
            // per cell.
            dateStyle.setDataFormat(helper.createDataFormat().getFormat("yyyy-mm-dd hh:mm:ss"));
            // Ceiling division with a minimum of 1: 120001 rows give (120001 + 49999) / 50000 = 3
            // sheets, and 0 rows give 0, raised to 1 so a header-only sheet is still written.
            int sheetCount = Math.max(1, (data.size() + MAX_SHEET_ROWS - 1) / MAX_SHEET_ROWS);
            for (int s = 0; s < sheetCount; s++) {
                // With several sheets a 1-based index is appended and the name is cut so the total
                // fits Excel's 31-character limit; a 40-character name on sheet 10 keeps 29
                // characters plus "10". createSafeSheetName also replaces characters that sheet
                // names cannot contain.
                Sheet sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(sheetCount == 1 ? excelName
                        : StringUtils.left(excelName, 31 - String.valueOf(s + 1).length()) + (s + 1)));
                // One drawing per sheet holds all header comments; creating it per cell would
                // replace the earlier ones.
                Drawing<?> drawing = sheet.createDrawingPatriarch();
                Row header = sheet.createRow(0);
                for (int i = 0; i < headers.size(); i++) {
                    Cell cell = header.createCell(i);
                    cell.setCellValue(headers.get(i));
                    // The comment box is anchored from header cell i and spans three columns and
                    // three rows.
                    ClientAnchor anchor = helper.createClientAnchor();
                    anchor.setCol1(i);
                    anchor.setCol2(i + 3);
                    anchor.setRow1(0);
                    anchor.setRow2(3);
                    Comment comment = drawing.createCellComment(anchor);
                    // comments.get(i) needs comments to be at least as long as headers, which
                    // holds because the callers build both lists from the same map.
                    comment.setString(helper.createRichTextString(comments.get(i)));
                    cell.setCellComment(comment);
                }
                // Sheet s takes rows s*50000 up to the next multiple or the end of data; e.g.
                // sheet 1 of 120001 rows gets indexes 50000 to 99999. They start at sheet row 1,
                // below the header.
                List<Map<String, Object>> sheetData = data.subList(s * MAX_SHEET_ROWS, Math.min(data.size(), (s + 1) * MAX_SHEET_ROWS));
                for (int r = 0; r < sheetData.size(); r++) {
                    Row row = sheet.createRow(r + 1);
                    for (int i = 0; i < keys.size(); i++) {
                        // A missing key or null value still creates the cell but leaves it blank.
                        Object value = sheetData.get(r).get(keys.get(i));
                        Cell cell = row.createCell(i);
                        // Any Number becomes a numeric cell through doubleValue; other non-date
                        // objects are written as their String.valueOf text.
                        if (value instanceof Number) {
                            cell.setCellValue(((Number) value).doubleValue());
                        } else if (value instanceof java.util.Date) {
                            cell.setCellValue((java.util.Date) value);
                            cell.setCellStyle(dateStyle);
                        } else if (value != null) {
                            cell.setCellValue(String.valueOf(value));
                        }
                    }
                }
            }
            // The instructions text goes into A1 with wrapping, merged over A1:T30 to give it
            // room; the sheet name matches COMMENTS_SHEET_NAME, which getExcelData skips if the
            // template is uploaded again.
            if (StringUtils.isNotBlank(exportComments)) {
                Sheet sheet = workbook.createSheet(COMMENTS_SHEET_NAME);
                CellStyle style = workbook.createCellStyle();
                style.setWrapText(true);
                Cell cell = sheet.createRow(0).createCell(0);
                cell.setCellValue(exportComments);
                cell.setCellStyle(style);
                sheet.addMergedRegion(new CellRangeAddress(0, 29, 0, 19));
            }
            String fileName = excelName + (isTemplate ? "_导出模板.xlsx" : "_导出结果.xlsx");
            HttpServletResponse response = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getResponse();
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            response.setCharacterEncoding(StandardCharsets.UTF_8.name());
            // filename* carries the percent-encoded UTF-8 name; URLEncoder turns spaces into '+',
            // which is replaced with %20 because that form expects percent-encoding.
            response.setHeader("Content-Disposition", "attachment;filename*=UTF-8''"
                    + URLEncoder.encode(fileName, StandardCharsets.UTF_8).replace("+", "%20"));
            // Headers are set before the body is written; the output stream belongs to the
            // container and is not closed here.
            OutputStream os = response.getOutputStream();
            workbook.write(os);
            // 提交响应，调用方不再输出JSON
            os.flush();
        } finally {
            // Runs on success and on failure alike: dispose deletes the temporary row files, then
            // close releases the workbook.
            workbook.dispose();
            workbook.close();
        }
    }

    /**
     * 打开当前请求上传的第一个文件
     */
    private static Workbook openUploadedWorkbook() throws IOException {
        // Only the first uploaded file is opened; any further files are ignored.
        List<MultipartFile> files = getMultipartFiles();
        if (files == null || files.isEmpty()) {
            return null;
        }
        // WorkbookFactory reads the whole stream and detects xls or xlsx, so the stream can be
        // closed here and the caller closes the returned workbook.
        try (InputStream inputStream = files.get(0).getInputStream()) {
            return WorkbookFactory.create(inputStream);
        }
    }

    /**
     * 一行各单元格的文字（日期为yyyy-MM-dd HH:mm:ss）；行不存在时为null
     */
    private static List<String> getRowValues(Row row, FormulaEvaluator evaluator) {
        // getLastCellNum is one past the last cell index and -1 for a row without cells, so a
        // value of 0 or less means the row has no cells.
        if (row == null || row.getLastCellNum() <= 0) {
            return null;
        }
        // DataFormatter renders each cell as Excel would display it, and the evaluator supplies
        // the results of formula cells.
        DataFormatter formatter = new DataFormatter();
        List<String> values = new ArrayList<>();
        // Missing cells inside the range become "", keeping positions aligned with the header;
        // cells at columns 0 and 2 give ["x", "", "y"].
        for (int i = 0; i < row.getLastCellNum(); i++) {
            Cell cell = row.getCell(i);
            if (cell == null) {
                values.add("");
            } else if (cell.getCellType() == CellType.NUMERIC && DateUtil.isCellDateFormatted(cell)) {
                // Date-formatted numeric cells get a fixed pattern instead of their own display
                // format; formula cells have type FORMULA and go through the formatter instead.
                values.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cell.getDateCellValue()));
            } else {
                // Values are trimmed, so a cell holding only spaces counts as blank in
                // getExcelData.
                values.add(formatter.formatCellValue(cell, evaluator).trim());
            }
        }
        return values;
    }
}
