/*
 * Encrypts UTF-8 text with AES under the fixed key and returns it as single-line Base64. A new
 * Cipher is built on each call, so calls share no mutable state.
 */
package vch.qqf.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES（ECB/PKCS5Padding）加密，结果为 Base64 文本。
 */
public class QfqAESUtil {

    /** 与服务端约定的 16 字节密钥：发布前填入 */
    private static final String KEY = "YOUR_AES_KEY_16B";

    /** 加密失败时返回 null */
    public static String encrypt(String content) {
        if (content == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // AES accepts only 16-, 24- or 32-byte keys; any other length makes init throw, which
            // is caught and turned into null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // Padding rounds up to the 16-byte block: 5 bytes of input give 16 bytes of output,
            // and exactly 16 give 32.
            byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
