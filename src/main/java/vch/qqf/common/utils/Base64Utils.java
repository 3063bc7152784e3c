package vch.qqf.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 编解码（UTF-8 文本）。
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return text == null ? null : Base64.decode(text, Base64.DEFAULT);
    }

    public static String decodeStr(String text) {
        byte[] data = decode(text);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }
}
