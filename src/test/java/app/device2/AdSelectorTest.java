/*
 * Exercises the static show counter and position lookup of AdSelector against a shadowed MMKV
 * store. It also clears the shared ad config on the AdSdkManager singleton for a moment, to check
 * the lookup before any config exists.
 */
package app.device2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.tencent.mmkv.ShadowMMKV;

import ad.config.AdConfigBean;
import app.adinit.AdSdkManager;

/** Show counts are kept only for the two counted ad types (4 and 5); no ad is picked before the ad config has loaded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class AdSelectorTest {

    @Test
    public void countsOnlyCountedTypes() {
        // The counter is read first, so the check holds whatever count an earlier test left in the
        // store; two increments of type 5 must add exactly 2.
        int before = AdSelector.getShowCount(5);
        AdSelector.incrementShowCount(5);
        AdSelector.incrementShowCount(5);
        AdSelector.incrementShowCount(3);

        assertEquals(before + 2, AdSelector.getShowCount(5));
        // Type 3 is not counted: its increment leaves nothing behind, and reading it gives -1.
        assertEquals(-1, AdSelector.getShowCount(3));
    }

    @Test
    public void positionAdIsNullBeforeTheConfigLoads() {
        AdConfigBean.AdConfigModel before = AdSdkManager.getInstance().getAdConfig();
        // The old config is put back in the finally block, because the singleton's config is
        // shared with other tests in the same process.
        AdSdkManager.setAdConfig(AdSdkManager.getInstance(), null);
        try {
            assertNull(AdSelector.getAdForPosition("splash", "channel", 1));
        } finally {
            AdSdkManager.setAdConfig(AdSdkManager.getInstance(), before);
        }
    }
}
