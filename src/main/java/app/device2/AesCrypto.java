package app.device2;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB/PKCS5Padding, Base64 text) for the browser bridge's formatParams: page parameters are
 * decrypted with the default key (the one vch.qqf.common.utils.QfqAESUtil encrypts with) and
 * encrypted with the alternative key.
 */
public class AesCrypto {

    /** 16-byte keys agreed with the server: fill in before release. */
    private static final String DEFAULT_KEY = "YOUR_AES_KEY_16B";
    private static final String ALT_KEY = "YOUR_ALT_KEY_16B";

    /** null when the text is null or not valid cipher text for the key. */
    public static String decryptWithDefaults(String text) {
        if (text == null) return null;
        try {
            byte[] plain = cipher(Cipher.DECRYPT_MODE, DEFAULT_KEY).doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** null when the text is null or encryption fails. */
    public static String encryptWithAltKey(String text) {
        if (text == null) return null;
        try {
            byte[] sealed = cipher(Cipher.ENCRYPT_MODE, ALT_KEY).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(sealed, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
