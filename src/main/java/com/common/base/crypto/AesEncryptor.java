/*
 * Encrypts UTF-8 text with AES in ECB mode with PKCS5 padding and returns the ciphertext as
 * single-line Base64.
 */
package com.common.base.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding 加密，密钥取前 16 字节（不足补 0），结果 Base64 编码
 */
public class AesEncryptor {

    public static String encrypt(String key, String plain) throws Exception {
        // The key bytes are cut or zero-padded to exactly 16, so a 20-byte key keeps its first 16
        // and AES-128 is always used.
        byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
        byte[] out = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }
}
