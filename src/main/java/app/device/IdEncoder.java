package app.device;

import app.util.ByteCodec;
import app.util.HashUtils;

public class IdEncoder {

    /**
     * Runs ByteCodec.encode with argument 2 before hex-encoding the result.
     */
    public String encodeBytes(byte[] data) {
        return HashUtils.encodeHex(ByteCodec.encode(data, 2));
    }

    public String hashString(String input) {
        return HashUtils.md5(input);
    }

    public String encodeString(String input) {
        return HashUtils.encodeHex(input);
    }
}
