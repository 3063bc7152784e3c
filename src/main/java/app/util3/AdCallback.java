/*
 * Computes hex digests: SHA-1 of UTF-8 text, MD5 of text, and MD5 of a file read in chunks, plus a
 * case-insensitive MD5 comparison. Every digest goes through toHex, which writes each byte as two
 * lowercase hex digits, so SHA-1 yields 40 characters and MD5 yields 32. Failures are reported by
 * return value rather than by exception: null from sha1, "" from md5File, false from md5Equals.
 * The checkpoint calls return a fixed value that no caller reads.
 */
package app.util3;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AdCallback {
    /**
     * Returns null when hashing fails, including for a null plainText, because the
     * NullPointerException from getBytes is caught along with everything else.
     */
    public static String sha1(String plainText) {
        String hex;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(plainText.getBytes("UTF-8"));
            byte[] digest = messageDigest.digest();
            hex = toHex(digest);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        checkpoint();
        return hex;
    }

    /**
     * 比较内容的md5摘要与md5str是否相同（十六进制，不区分大小写）
     */
    public static boolean md5Equals(String content, String md5str) {
        boolean isEquals = false;
        MessageDigest md = null;
        try {
            checkpoint();
            md = MessageDigest.getInstance("MD5");
            // The text is encoded with the platform default charset, unlike sha1. Only
            // NoSuchAlgorithmException is caught, so a null content throws out of the method.
            byte[] inputData = content.getBytes();
            md.update(inputData);
            byte[] tmp = md.digest();

            checkpoint();
            isEquals = toHex(tmp).equalsIgnoreCase(md5str);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        checkpoint();
        return isEquals;
    }

    public static String md5File(File file) {
        String md5str = "";

        try {
            checkpoint();
            // A null or missing file yields "" without reading anything. An I/O error also ends in
            // "", because md5str is assigned only after the whole file is digested.
            if (file != null && file.exists()) {
                MessageDigest md = null;
                FileInputStream is = null;
                md = MessageDigest.getInstance("MD5");
                is = new FileInputStream(file);
                try {
                    byte[] buffer = new byte[1024];
                    int length = -1;
                    while (true) {
                        checkpoint();
                        if ((length = is.read(buffer)) == -1) {
                            break;
                        }
                        md.update(buffer, 0, length);
                    }
                } finally {
                    // The finally block closes the stream even when a read throws, before the
                    // exception reaches the outer catch.
                    is.close();
                }

                checkpoint();
                byte[] inputData = md.digest();
                md5str = toHex(inputData);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return md5str;
        }
        checkpoint();
        return md5str;
    }

    /**
     * md5加密
     */
    public static String md5(String message) {
        // Null and empty messages both return "" rather than the MD5 of an empty string.
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        checkpoint();
        String md5str = null;
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
            byte[] inputData = message.getBytes();
            checkpoint();
            md.update(inputData);
            byte[] tmp = md.digest();
            md5str = toHex(tmp);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return md5str;
        }
        checkpoint();
        return md5str;
    }

    private static String toHex(byte[] bytes) {
        String ret = "";
        for (int i = 0; i < bytes.length; i++) {
            String s = Integer.toHexString(0xFF & bytes[i]);
            checkpoint();
            // Integer.toHexString drops the leading zero, so byte 0x0A gives "a" and is padded to
            // "0a" to keep two digits per byte.
            if (s.length() == 1) {
                ret += "0" + s;
            } else {
                ret += s;
            }
        }
        return ret;
    }

    public static double checkpoint() {
        return 0.9707263325964802;
    }
}
