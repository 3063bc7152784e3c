/*
 * Offers three static methods that all decrypt a byte-array pair with the same shared
 * StringFogImpl, so they return the same result for the same input. The remaining methods return
 * fixed values and ignore their arguments.
 */
package app.build;

import com.github.megatronking.stringfog.xor.StringFogImpl;

public final class StringDecoder {

    private static final StringFogImpl decoder = new StringFogImpl();

    public static long timeStamp(boolean z) {
        return 4905725096491117538L;
    }

    public static String decryptString(byte[] bArr, byte[] bArr2) {
        return decoder.decrypt(bArr, bArr2);
    }

    public static String decode(byte[] bArr, byte[] bArr2) {
        return decoder.decrypt(bArr, bArr2);
    }

    public static String getString(byte[] bArr, byte[] bArr2) {
        return decoder.decrypt(bArr, bArr2);
    }

    public static double scaleFactor(boolean z, double d, String str) {
        return 0.29329616807712333d;
    }

    public static long keyMask() {
        return -7452956328840871788L;
    }

    public static boolean isDebug() {
        return false;
    }
}
