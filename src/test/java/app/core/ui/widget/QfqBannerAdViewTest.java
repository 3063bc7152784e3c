/*
 * Puts a banner ad view into a live FragmentActivity at a fixed size and asks it to refresh. It
 * records every visibility value the banner passes to its callback, and expects exactly one false
 * after two seconds of main-looper time.
 */
package app.core.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.tencent.mmkv.ShadowMMKV;

/** The banner slot loads on its first layout; an ad that does not fill tells the page to hide the slot. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class QfqBannerAdViewTest {

    @Test
    public void noFillHidesTheSlot() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QfqBannerAdView banner = new QfqBannerAdView(activity);
        List<Boolean> visible = new ArrayList<>();
        // Each visibility report is appended, so the final list shows both how many reports came
        // and what they said.
        banner.setCallback(visible::add);
        // Fixed 1080 by 300 layout params give the banner a real size when the activity lays it
        // out.
        activity.setContentView(banner, new ViewGroup.LayoutParams(1080, 300));
        banner.refreshIfDue();
        // Advances the main looper two seconds, so any posted or delayed load work and its answer
        // run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(List.of(false), visible);
    }
}
