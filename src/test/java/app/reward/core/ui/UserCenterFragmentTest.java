package app.reward.core.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.rewards.app.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = com.tencent.mmkv.ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class UserCenterFragmentTest {

    /** With the feature switch off the user centre hides money and tasks and shows the app; 15 quick taps open the debug page. */
    @Test
    public void switchedOffUserCentreShowsOnlyTheApp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        UserCenterFragment fragment = UserCenterFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        assertEquals(View.GONE, root.findViewById(R.id.moneyInfoPnl).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.appNameTv).getVisibility());

        for (int i = 0; i < 15; i++) {
            root.findViewById(R.id.coin_iv).performClick();
        }
        assertEquals("app.sdk.core.debug.TestInfoActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
