package app.camera.image;

import android.util.Base64;

/** Base64 for request bodies. */
public class Base64Helper {
    /** Encodes without line breaks; null or empty data gives "". */
    public static String encode(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
