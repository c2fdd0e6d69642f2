/*
 * Returns a new Date for the current moment on each call.
 */
package com.ixdezo.pai.core.utils;

import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

    /** 当前时间 */
    public static Date getCurDate() {
        return new Date();
    }
}
