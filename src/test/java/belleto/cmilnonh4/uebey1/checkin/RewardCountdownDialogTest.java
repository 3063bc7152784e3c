/*
 * Checks that RewardCountdownDialog waits through its countdown and then opens NpYbRewardDialog
 * and finishes. The store is reset before and after the test, and the launch config is cleared
 * afterwards.
 */
package belleto.cmilnonh4.uebey1.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.tencent.mmkv.ShadowMMKV;

import app.client.core.flow.LaunchFlowServer;
import app.client.core.flow.SplashFlowManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class RewardCountdownDialogTest {

    /** Values other tests stored (hidden keys all read as one empty name) would be read here. */
    @Before
    public void freshStore() {
        ShadowMMKV.reset();
    }

    @After
    public void forgetTheLaunchConfig() {
        // The current launch config is cleared so later tests load their own.
        SplashFlowManager.getInstance().setCurrentAd(null);
        ShadowMMKV.reset();
    }

    @Test
    public void countdownLeadsToTheNpYbReward() {
        // The config is loaded before the dialog is built, so the countdown reads this reward
        // amount.
        LaunchFlowServer.start(RuntimeEnvironment.getApplication(), params -> "{valid:true,enabled:true,rewardAmount:2000}").loadConfig();
        RewardCountdownDialog dialog = Robolectric.buildActivity(RewardCountdownDialog.class).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // peek leaves the recorded intent in place; after one second nothing has been started.
        assertNull(shadowOf(dialog).peekNextStartedActivity());

        // Three more seconds, four in all, let the countdown finish and launch the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(dialog).getNextStartedActivity();
        assertEquals(NpYbRewardDialog.class.getName(), next.getComponent().getClassName());
        assertTrue(dialog.isFinishing());
    }
}
