package support;

import android.view.View;
import android.widget.TextView;

/**
 * A view host that finds its child views by id and fills their text, plain or from hidden text.
 */
public interface ActivityHost extends StringDecoder {
    <T extends View> T findView(int id);

    TextView setTextView(int id, CharSequence text);

    TextView setDecodedText(int id, String text, Object... formatArgs);

    TextView setDecodedText(int id, String text);

    TextView setTextViewRes(int id, int resId);
}
