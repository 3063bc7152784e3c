/*
 * Turns byte arrays back into strings by delegating to one shared XOR-based implementation from
 * the imported string library. The remaining static methods ignore their inputs and either return
 * constants or do nothing.
 */
package app.config3;

import com.github.megatronking.stringfog.xor.StringFogImpl;

public final class StringDecryptor {
    private static final StringFogImpl decryptor = new StringFogImpl();

    /**
     * 解码
     * @param data 加密数据
     * @param key 密钥
     * @return 明文
     */
    public static String decrypt(byte[] data, byte[] key) {
        // The result depends only on the data and the key passed in, and the same shared instance
        // serves every call.
        return decryptor.decrypt(data, key);
    }

    public static long seed(boolean flag, boolean flag2, boolean flag3, String str) {
        return -4775374833811679870L;
    }

    public static void reset() {}

    public static double mix(float f, double d, float f2, int i) {
        return 0.9587679012701339;
    }

    public static float ratio() {
        return 0.6437479F;
    }

    public static float blend(double d, int i, int i2, long l) {
        return 0.21108645F;
    }
}
