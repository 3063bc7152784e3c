// Stand-in for StringFog's XOR decryptor. The app hides some of its own texts with it; here they stay
// hidden: decrypt decodes nothing and gives an empty text.
package com.github.megatronking.stringfog.xor;

public final class StringFogImpl {

    public String decrypt(byte[] data, byte[] key) {
        return "";
    }
}
