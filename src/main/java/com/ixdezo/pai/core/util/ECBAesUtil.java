/*
 * Encrypts and decrypts UTF-8 strings with AES/ECB/PKCS5Padding and exchanges the ciphertext as
 * Base64. Both methods build a fresh Cipher through getCipher on each call.
 */
package com.ixdezo.pai.core.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringUtils;

/**
 * AES加解密工具类（ECB模式，PKCS5Padding，密文Base64编码）
 */
public class ECBAesUtil {

    private static final String ALGORITHM = "AES";

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 加密并Base64编码
     *
     * @param content 明文
     * @param key 密钥（16/24/32位）
     * @return Base64编码的密文，明文为空时原样返回
     * @throws Exception 加密异常
     */
    public static String aesEncryptByKey(String content, String key) throws Exception {
        // Null or empty input comes back unchanged before the key is used.
        if (StringUtils.isEmpty(content)) {
            return content;
        }
        Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, key);
        // Padding fills 16-byte blocks: 5 bytes become 16, or 24 Base64 characters, and exactly 16
        // bytes become 32, or 44 characters.
        return Base64.getEncoder().encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Base64解码并解密
     *
     * @param content Base64编码的密文
     * @param key 密钥（16/24/32位）
     * @return 明文，密文为空时原样返回
     * @throws Exception 解密异常
     */
    public static String aesDecryptByKey(String content, String key) throws Exception {
        if (StringUtils.isEmpty(content)) {
            return content;
        }
        Cipher cipher = getCipher(Cipher.DECRYPT_MODE, key);
        // Malformed Base64 throws IllegalArgumentException, and a wrong key usually fails the
        // padding check.
        return new String(cipher.doFinal(Base64.getDecoder().decode(content)), StandardCharsets.UTF_8);
    }

    private static Cipher getCipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The key's UTF-8 byte length, not its character count, must be 16, 24 or 32, or init
        // throws.
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM));
        return cipher;
    }
}
