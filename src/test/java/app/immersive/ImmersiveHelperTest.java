/*
 * Checks ImmersiveHelper on a plain Robolectric Activity. The first test reads the status bar and
 * notch heights from its window and applies the plain layout. The second applies the default mode
 * and then clears it, checking the FLAG_FULLSCREEN window flag after each step.
 */
package app.immersive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImmersiveHelperTest {

    @Test
    public void windowWithoutCutoutReportsTheStatusBarAndCanLayOutUnderIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Window window = activity.getWindow();
        ImmersiveHelper helper = ImmersiveHelper.getInstance();

        // On this window the helper reports not immersive and a status bar height of 0, while
        // getNotchHeight equals the platform's status_bar_height dimension.
        assertFalse(helper.isImmersive(window));
        assertEquals(0, helper.getStatusBarHeight(window));
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        assertEquals(activity.getResources().getDimensionPixelSize(id), helper.getNotchHeight(window));

        // Starts true, so the assertion fails unless the callback ran and reported no notch.
        boolean[] notch = {true};
        helper.applyPlain(activity, (hasNotch, height) -> notch[0] = hasNotch);
        assertFalse(notch[0]);
        // applyPlain must also request layout under the status bar through
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.
        int flags = window.getDecorView().getSystemUiVisibility();
        assertTrue((flags & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0);
    }

    @Test
    public void clearingAnActivityLeavesFullScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImmersiveHelper helper = ImmersiveHelper.getInstance();
        helper.applyDefault(activity);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        helper.clearActivity(activity);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
