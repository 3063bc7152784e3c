/*
 * Thin instance wrapper that hashes a string with HashUtils.md5.
 */
package app.device;

import app.util.HashUtils;

public class DigestHelper {
    public String digest(String input) {
        return HashUtils.md5(input);
    }
}
