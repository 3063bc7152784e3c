package helper;

import android.widget.TextView;

/** Sets the text of a host's TextView by id; returns the view, or null when the host has none. */
public class TextViewHelper {

    public static TextView setTextViewText(ActivityHost host, int id, String text) {
        return setTextView(host, id, text);
    }

    public static TextView setTextView(ActivityHost host, int id, CharSequence text) {
        TextView view = host.findViewOf(id);
        if (view != null) {
            view.setText(text);
        }
        return view;
    }

    public static TextView setFormattedTextView(ActivityHost host, int id, String format, Object... args) {
        return setTextView(host, id, StringHelper.getFormattedString(host, format, args));
    }

    /** value is a string resource id. */
    public static TextView setTextViewStyle(ActivityHost host, int id, int value) {
        return setTextView(host, id, StringHelper.getStringById(host, value));
    }
}
