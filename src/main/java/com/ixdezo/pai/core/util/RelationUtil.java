package com.ixdezo.pai.core.util;

import org.apache.commons.lang3.RandomStringUtils;

/**
 * 关系用工具
 */
public class RelationUtil {

    /**
     * 生成由英文字母和数字组成的随机字符串
     *
     * @param length 长度
     * @return 随机字符串
     */
    public static String getCharAndNumr(int length) {
        // A length of 0 gives an empty string; a negative length throws IllegalArgumentException.
        return RandomStringUtils.randomAlphanumeric(length);
    }
}
