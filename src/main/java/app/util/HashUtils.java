/*
 * Computes MD5 digests and turns bytes or UTF-8 text into lower-case hex. Null input or a missing
 * MD5 provider gives an empty string.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests and lower-case hex text.
 */
public class HashUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /** MD5 of the UTF-8 text as 32 hex digits; "" for null. */
    public static String md5(String input) {
        if (input == null) {
            return "";
        }
        try {
            return encodeHex(MessageDigest.getInstance("MD5").digest(input.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    public static String encodeHex(byte[] data) {
        if (data == null) {
            return "";
        }
        // Two hex digits for each byte.
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The high nibble comes first, and masking after the shift drops sign bits, so byte
            // 0xA5 (-91) gives indexes 10 and 5, or "a5".
            out[2 * i] = HEX[(data[i] >> 4) & 0xF];
            out[2 * i + 1] = HEX[data[i] & 0xF];
        }
        return new String(out);
    }

    /** Hex of the UTF-8 text. */
    public static String encodeHex(String input) {
        return input == null ? "" : encodeHex(input.getBytes(StandardCharsets.UTF_8));
    }
}
