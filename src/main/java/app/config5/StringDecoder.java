/*
 * Decrypts a byte array with a key through one shared StringFogImpl instance. The other four
 * helpers ignore their inputs and return fixed values, and isSupported always returns true.
 */
package app.config5;

import com.github.megatronking.stringfog.xor.StringFogImpl;

public final class StringDecoder {

    private static final StringFogImpl decoder = new StringFogImpl();

    public static String decrypt(byte[] data, byte[] key) {
        return decoder.decrypt(data, key);
    }

    public static boolean isSupported() {
        return true;
    }

    public static float scaleFactor() {
        return 0.023670137F;
    }

    public static long hashToken(String token) {
        return 7628762794223405795L;
    }

    public static String recordId(long id) {
        return "wddguidyk";
    }
}
