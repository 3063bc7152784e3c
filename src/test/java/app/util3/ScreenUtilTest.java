/*
 * Checks ScreenUtil's safe status-bar height, with and without a ScreenChecker set through the
 * static setter.
 */
package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import screen.ScreenChecker;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScreenUtilTest {

    /**
     * The checker is held statically, so it is cleared after each test to keep it from leaking
     * into other tests.
     */
    @After
    public void noChecker() {
        ScreenUtil.setChecker(null);
    }

    @Test
    public void safeStatusBarHeightFallsBackTo25dp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int statusBar = ScreenUtil.getStatusBarHeight(activity);
        assertTrue(statusBar > 0);
        // With no checker set, the safe height equals the measured status-bar height.
        assertEquals(statusBar, ScreenUtil.getSafeStatusBarHeight(activity));

        // a full-screen page whose checker reports no height gets 25dp
        ScreenUtil.setChecker(new ScreenChecker() {
            @Override
            public boolean isFullScreen(Activity a) {
                return true;
            }

            @Override
            public int getHeight(Activity a) {
                return 0;
            }
        });
        // The fallback height is 25dp, converted to pixels with the activity's density.
        assertEquals(ScreenUtil.dpToPx(activity, 25f), ScreenUtil.getSafeStatusBarHeight(activity));
    }
}
