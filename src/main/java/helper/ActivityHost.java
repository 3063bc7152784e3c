package helper;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

/** A screen that finds its views and sets their texts through StringHelper and TextViewHelper. */
public interface ActivityHost {
    <T extends View> T findViewOf(int id);

    Resources getAppResources();

    String getStringWithFlag(boolean flag, String first, String second);

    String getStringResource(String name);

    String getStringById(int resId);

    String getFormattedString(String format, Object... args);

    TextView setTextViewText(int id, String text);

    TextView setTextView(int id, CharSequence text);

    TextView setFormattedTextView(int id, String format, Object... args);

    TextView setTextViewStyle(int id, int value);
}
