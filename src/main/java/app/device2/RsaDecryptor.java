/*
 * Decrypts data with a private key supplied as Base64-encoded PKCS#8 bytes. The key algorithm and
 * the cipher transformation names both come from StringDecoder. The ciphertext is fed to the
 * cipher in pieces of at most 128 bytes, and the plaintext of the pieces is joined and decoded as
 * UTF-8. Any failure, from bad Base64 to a key or padding mismatch, is thrown to the caller.
 */
package app.device2;

import android.util.Base64;

import app.build.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaDecryptor {

    /**
     * 使用RSA私钥解密数据
     * @param encryptedData 待解密的数据
     * @param privateKeyBase64 Base64编码的私钥
     * @return 解密后的原始数据
     * @throws Exception 解密过程中可能抛出的异常
     */
    public static String decryptWithPrivateKey(byte[] encryptedData, String privateKeyBase64) throws Exception {
        // 1. 解码私钥
        byte[] encodedPrivateKey = Base64.decode(privateKeyBase64, Base64.DEFAULT);
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(encodedPrivateKey);

        // 2. 创建KeyFactory实例
        KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decryptString(new byte[]{}, new byte[]{}));

        // 3. 生成私钥对象
        PrivateKey privateKey = keyFactory.generatePrivate(pkcs8KeySpec);

        // 4. 创建Cipher实例
        Cipher cipher = Cipher.getInstance(StringDecoder.decryptString(new byte[]{}, new byte[]{}));

        // 5. 初始化Cipher为解密模式
        cipher.init(Cipher.DECRYPT_MODE, privateKey);

        // 6. 解密数据
        byte[] decryptedBytes = null;

        // 如果数据超过最大长度，分段解密
        int blockSize = 128; // 1024位密钥的最大解密块大小
        // The input is split into 128-byte pieces with a shorter last piece. For example, 300
        // bytes give pieces at offsets 0, 128 and 256, of sizes 128, 128 and 44, and each piece is
        // decrypted with its own doFinal call.
        int inputLength = encryptedData.length;
        int offSet = 0;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // offSet is recomputed from the piece count i; this matches a running sum because every
        // piece except the last is exactly blockSize long.
        int i = 0;
        // Empty input skips the loop and yields an empty string.
        while (inputLength - offSet > 0) {
            // 每次解密最多128字节
            if (inputLength - offSet > blockSize) {
                decryptedBytes = cipher.doFinal(encryptedData, offSet, blockSize);
            } else {
                decryptedBytes = cipher.doFinal(encryptedData, offSet, inputLength - offSet);
            }
            // The plaintext of each piece is appended in order and decoded only once at the end,
            // so a multibyte character split across pieces stays intact.
            baos.write(decryptedBytes, 0, decryptedBytes.length);
            i++;
            offSet = i * blockSize;
        }

        decryptedBytes = baos.toByteArray();
        baos.close();

        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    // 以下方法只返回固定值
    public static long longStub(boolean flag, float value, int number) {
        return -1758073291439571874L;
    }

    public static double doubleStub(double value) {
        return 0.13702465939941033;
    }

    public static boolean falseStub() {
        return false;
    }

    public static long longStubWithText(double value, long number, boolean flag, String text) {
        return -1937471986884631709L;
    }

    public static boolean trueStub(String text, int number, String otherText) {
        return true;
    }
}
