package support;

import android.view.View;
import android.widget.TextView;

/**
 * Sets the text of a child TextView of a host view; returns the TextView, or null when the host
 * has no such child.
 */
public final class TextViewHelper {
    private TextViewHelper() {
    }

    public static TextView setTextView(View host, int id, CharSequence text) {
        TextView view = host.findViewById(id);
        if (view != null) {
            view.setText(text);
        }
        return view;
    }

    public static TextView setDecodedText(View host, int id, String text, Object... formatArgs) {
        return setTextView(host, id, StringHelper.decodeFormat(host, text, formatArgs));
    }

    public static TextView setDecodedText(View host, int id, String text) {
        return setTextView(host, id, StringHelper.decodeString(host, text));
    }

    public static TextView setTextViewRes(View host, int id, int resId) {
        TextView view = host.findViewById(id);
        if (view != null) {
            view.setText(resId);
        }
        return view;
    }
}
