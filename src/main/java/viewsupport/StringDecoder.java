package viewsupport;

import android.content.Context;

/**
 * Text that a view is handed hidden (Base64) and shows through these methods. Like the other
 * StringDecoder wrappers, it decodes none of it: the text is shown as it is handed in.
 */
public interface StringDecoder {
    Context getContext();

    default String decode(String text) {
        return text;
    }

    default String format(String text, Object... args) {
        return String.format(decode(text), args);
    }

    default String getString(int resId) {
        return decode(getContext().getString(resId));
    }
}
