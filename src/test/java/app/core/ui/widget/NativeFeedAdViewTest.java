package app.core.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.tencent.mmkv.ShadowMMKV;

import vch.qfq.raise_chickens.R;

/** The native feed view given no layout is built empty, and its first load finds no image to size the ad by. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class NativeFeedAdViewTest {

    @Test
    public void withoutALayoutTheViewIsBuiltEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeFeedAdView view = new NativeFeedAdView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.qfq_native_ad_ignore_app_open, "true").build());
        assertEquals(0, view.getChildCount());
    }
}
