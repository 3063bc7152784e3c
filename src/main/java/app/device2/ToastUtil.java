/*
 * Shows a short toast, skipping a null context or empty text.
 */
package app.device2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** Short toasts of the ad pages. */
public class ToastUtil {
    public static void show(Context context, String text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            // The application context keeps the toast from holding the caller's activity.
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
