package support;

import android.content.res.Resources;

/**
 * Text of a view that arrives encoded and is shown decoded; the views forward each call to
 * {@link StringHelper}.
 */
public interface StringDecoder {
    String decodeString(String text);

    String decodeFormat(String text, Object... formatArgs);

    String decodeEither(boolean condition, String first, String second);

    String decodeStringRes(int resId);

    Resources decoderResources();
}
