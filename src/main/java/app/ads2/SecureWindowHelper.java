package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;
import android.view.WindowManager;

/** Lets the page that holds an ad container be shown and captured normally (clears the secure-window flag). */
public class SecureWindowHelper {
    public static void clearView(ViewGroup container) {
        if (container == null) {
            return;
        }
        Context context = container.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
