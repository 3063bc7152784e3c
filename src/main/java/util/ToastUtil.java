/*
 * Shows a toast through app.util3.ToastUtil, passing on only the text.
 */
package util;

import android.content.Context;

public class ToastUtil {
    public static void showToast(Context context, CharSequence text) {
        app.util3.ToastUtil.showToast(text);
    }
}
