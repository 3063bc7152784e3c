/*
 * Wraps the platform length filter so that an edit that had to be shortened also shows a short
 * toast naming the limit.
 */
package filter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import vch.qfq.raise_chickens.R;

/** Keeps input to max characters and tells the user when typed text was cut off. */
public class LengthFilter extends InputFilter.LengthFilter {
    private final Context context;
    private final int max;

    public LengthFilter(int max, Context context) {
        super(max);
        this.max = max;
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);
        // The parent returns null when the edit fits unchanged, and returns a shortened or empty
        // text when it had to cut. Only a cut shows the toast, and a missing context skips it.
        if (result != null && context != null) {
            Toast.makeText(context, context.getString(R.string.game_input_too_long, max), Toast.LENGTH_SHORT).show();
        }
        return result;
    }
}
