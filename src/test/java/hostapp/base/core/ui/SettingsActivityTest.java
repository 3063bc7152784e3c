/*
 * Launches SettingsActivity under Robolectric with MMKV shadowed, taps the back icon, and expects
 * the activity to be finishing.
 */
package hostapp.base.core.ui;

import static org.junit.Assert.assertTrue;

import hostapp.base.core.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.tencent.mmkv.ShadowMMKV;

/** The about page: back closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class SettingsActivityTest {

    @Test
    public void backClosesThePage() {
        SettingsActivity page = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        page.findViewById(R.id.iv_back).performClick();
        // isFinishing is true once finish has been called, even before the activity is destroyed.
        assertTrue(page.isFinishing());
    }
}
