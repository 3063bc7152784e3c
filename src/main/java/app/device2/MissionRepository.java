/*
 * Gives an activity an opaque status bar colour, darkened by an alpha amount.
 */
package app.device2;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

/** Colours the status bar of an ad page; alpha (0-255) darkens the colour. */
public class MissionRepository {
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // Drawing the bar backgrounds while leaving translucent status off is what lets
        // setStatusBarColor take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The alpha is clamped to 0..255 and keep = 1 - alpha/255. For example, alpha 51 gives
        // keep 0.8, so red 200 becomes 160; alpha 0 keeps the colour and 255 gives black.
        float keep = 1 - Math.max(0, Math.min(255, alpha)) / 255f;
        window.setStatusBarColor(Color.argb(255, (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep)));
    }
}
