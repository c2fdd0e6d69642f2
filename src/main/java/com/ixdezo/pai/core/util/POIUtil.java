/*
 * Writes messages to a new temporary xlsx file, with a header row and then one row per message
 * holding the key in column A and the message in column B, and returns that file. The caller is
 * responsible for deleting the file.
 */
package com.ixdezo.pai.core.util;

import com.ixdezo.pai.core.bean.SystemMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * POI工具类：生成Excel导入的错误信息文件
 */
public class POIUtil {

    /**
     * 把错误信息写入临时的xlsx文件（行号、错误信息各一列），文件由调用方删除
     *
     * @param list 错误信息（key为行号，message为错误信息）
     * @return 临时文件
     * @throws IOException 写入失败
     */
    public static File upload(List<SystemMessage> list) throws IOException {
        // The file is created in the default temporary directory with a unique name.
        File file = File.createTempFile("excelImportError_", ".xlsx");
        // Resources close in reverse order, so the file stream closes before the workbook.
        try (XSSFWorkbook workbook = new XSSFWorkbook(); OutputStream os = new FileOutputStream(file)) {
            Sheet sheet = workbook.createSheet("错误信息");
            Row header = sheet.createRow(0);
            header.createCell(0).setCellValue("行号");
            header.createCell(1).setCellValue("错误信息");
            // Data starts at row 1 below the header; an empty list yields a file with only the
            // header.
            int rowNum = 1;
            for (SystemMessage message : list) {
                Row row = sheet.createRow(rowNum++);
                row.createCell(0).setCellValue(message.getKey());
                row.createCell(1).setCellValue(message.getMessage());
            }
            workbook.write(os);
        }
        return file;
    }
}
