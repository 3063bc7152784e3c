/*
 * Builds OrientationFixActivity through its full start-up with MMKV swapped for its shadow, and
 * checks that finishWithBottomExit leaves the activity finishing.
 */
package app.ad.screen;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.tencent.mmkv.ShadowMMKV;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class OrientationFixActivityTest {

    @Test
    public void finishWithBottomExitClosesTheScreen() {
        OrientationFixActivity page = Robolectric.buildActivity(OrientationFixActivity.class).setup().get();
        page.finishWithBottomExit();
        assertTrue(page.isFinishing());
    }
}
