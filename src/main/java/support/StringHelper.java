package support;

import android.content.res.Resources;
import android.view.View;

/**
 * The StringDecoder methods of the views. Like the other StringDecoder wrappers, it decodes none of
 * the hidden text: it is shown as it is handed in.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String decodeString(View view, String text) {
        return text;
    }

    public static String decodeFormat(View view, String text, Object... formatArgs) {
        return String.format(decodeString(view, text), formatArgs);
    }

    public static String decodeEither(View view, boolean condition, String first, String second) {
        return decodeString(view, condition ? first : second);
    }

    public static String decodeStringRes(View view, int resId) {
        return decodeString(view, view.getContext().getString(resId));
    }

    public static Resources decoderResources(View view) {
        return view.getResources();
    }
}
