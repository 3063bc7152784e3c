package app.immersive.core;

import android.app.Activity;
import android.view.Window;

/**
 * One immersive (notch) strategy; ImmersiveHelper picks one per ROM and API level.
 */
public interface ImmersiveImpl {

    int getStatusBarHeight(Window window);

    boolean isImmersive(Window window);

    /** Full screen into the notch area. */
    void applyCallback(Activity activity, ImmersiveCallback callback);

    /** Content into the notch area, status bar kept. */
    void applyPlain(Activity activity, ImmersiveCallback callback);

    void applyPortrait(Activity activity, ImmersiveCallback callback);

    void applyLandscape(Activity activity, ImmersiveCallback callback);

    void exitImmersive(Activity activity);
}
