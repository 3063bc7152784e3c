package app.window;

import android.provider.Settings;
import android.view.Window;

import androidx.annotation.RequiresApi;

/**
 * Cutout strategy (Android 9+) for the first ROM family, whose settings can hide the notch
 * behind a black bar: then the window is treated as having none.
 */
@RequiresApi(api = 28)
public class AndroidRImpl extends CutoutWindowHelper {

    @Override
    public boolean hasNotch(Window window) {
        return super.hasNotch(window) && Settings.Secure.getInt(
                window.getContext().getContentResolver(), "display_notch_status", 0) == 0;
    }

    @Override
    public int getStatusBarHeight(Window window) {
        return hasNotch(window) ? super.getStatusBarHeight(window) : 0;
    }
}
