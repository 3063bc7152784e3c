/*
 * Instance helpers that turn bytes or strings into hex text through HashUtils, optionally after
 * Base64 or MD5.
 */
package app.device;

import android.util.Base64;
import app.util.HashUtils;

public class IdEncoder {

    /**
     * Runs Base64.encode with argument 2 before hex-encoding the result.
     */
    public String encodeBytes(byte[] data) {
        // Flag 2 is Base64.NO_WRAP, so no line breaks end up inside the hex output.
        return HashUtils.encodeHex(Base64.encode(data, 2));
    }

    public String hashString(String input) {
        return HashUtils.md5(input);
    }

    public String encodeString(String input) {
        return HashUtils.encodeHex(input);
    }
}
