package app.notch;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.immersive.core.ImmersiveImpl;

/**
 * Base of the per-ROM notch strategies in app.window. Subclasses tell whether the window has a
 * notch and how high it is, and add their ROM's own flags on top of the modes set here.
 */
public abstract class ImmersiveHelper implements ImmersiveImpl {

    public abstract boolean hasNotch(Window window);

    @Override
    public abstract int getStatusBarHeight(Window window);

    /** Lays the content out under a transparent status bar, which stays visible. */
    public void applyNotchMode(Activity activity, ImmersiveCallback callback) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        notifyReady(window, callback);
    }

    /** Hides the status bar. */
    public void applyFullScreen(Activity activity, ImmersiveCallback callback) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        notifyReady(activity.getWindow(), callback);
    }

    /** The orientation changed to landscape: full screen again. */
    public void onFeatureChanged(Activity activity, ImmersiveCallback callback) {
        applyFullScreen(activity, callback);
    }

    /** Applies full screen again, e.g. after the window was shown anew. */
    public void restoreFullScreen(Activity activity, ImmersiveCallback callback) {
        applyFullScreen(activity, callback);
    }

    private void notifyReady(Window window, ImmersiveCallback callback) {
        if (callback != null) {
            boolean notch = hasNotch(window);
            callback.onReady(notch, notch ? getStatusBarHeight(window) : 0);
        }
    }

    @Override
    public boolean isImmersive(Window window) {
        return hasNotch(window);
    }

    @Override
    public void applyCallback(Activity activity, app.immersive.core.ImmersiveCallback callback) {
        applyFullScreen(activity, callback);
    }

    @Override
    public void applyPlain(Activity activity, app.immersive.core.ImmersiveCallback callback) {
        applyNotchMode(activity, callback);
    }

    @Override
    public void applyPortrait(Activity activity, app.immersive.core.ImmersiveCallback callback) {
        restoreFullScreen(activity, callback);
    }

    @Override
    public void applyLandscape(Activity activity, app.immersive.core.ImmersiveCallback callback) {
        onFeatureChanged(activity, callback);
    }

    @Override
    public void exitImmersive(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
    }
}
