package app.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.reward.core.ui.CheckInPacketActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = com.tencent.mmkv.ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class CheckinControllerTest {

    /** With the feature switch off the launch check opens nothing and lets the start go on. */
    @Test
    public void switchedOffCheckinOpensNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new CheckinController().fetchCheckinStatus(activity, 1);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(UserSessionStore.getInstance().pendingFlag.getValue());
    }

    /** The check-in red packet closes when there is no check-in config to show. */
    @Test
    public void checkInPacketWithoutConfigCloses() {
        CheckInPacketActivity packet = Robolectric.buildActivity(CheckInPacketActivity.class).create().get();
        assertTrue(packet.isFinishing());
    }
}
