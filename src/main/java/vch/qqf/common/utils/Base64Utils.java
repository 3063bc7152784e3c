package vch.qqf.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 text helper. The app keeps some of its own texts hidden as Base64 and reads them back with
 * decodeStr/decode; like the StringDecoder wrappers, this decodes none of them: the text is returned as it is.
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }

    public static String decodeStr(String text) {
        return text;
    }
}
