/*
 * Checks what NpYbRewardDialog does with the amount granted when a reward needs no video. open()
 * loads CONFIG, then starts a second server that answers later requests with the grant, builds the
 * dialog and advances the looper by 2 seconds. A nonzero grant opens RewardResultActivity; a zero
 * grant opens nothing; in both cases the dialog finishes.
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
public class NpYbRewardDialogTest {
    // adType -1: the reward comes without a video.
    static final String CONFIG = "{valid:true,enabled:true,adType:-1}";

    /**
     * The second start takes over the requests made after the config has loaded, so the grant
     * reply answers the dialog's reward request.
     */
    private NpYbRewardDialog open(String grant) {
        LaunchFlowServer.start(RuntimeEnvironment.getApplication(), params -> CONFIG).loadConfig();
        LaunchFlowServer.start(RuntimeEnvironment.getApplication(), params -> grant);
        NpYbRewardDialog dialog = Robolectric.buildActivity(NpYbRewardDialog.class).setup().get();
        // Two seconds on the looper clock let the reward request, its reply and the following
        // navigation run before the test checks them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return dialog;
    }

    @After
    public void forgetTheLaunchConfig() {
        SplashFlowManager.getInstance().setCurrentAd(null);
        ShadowMMKV.reset();
    }

    @Test
    public void grantedRewardOpensTheResult() {
        // A grant of 88 opens the result screen and the dialog finishes.
        NpYbRewardDialog dialog = open("{'':88}");
        Intent next = shadowOf(dialog).getNextStartedActivity();
        assertEquals(RewardResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void noAmountGrantedOpensNoResult() {
        // A zero grant starts no activity, yet the dialog still finishes.
        NpYbRewardDialog dialog = open("{'':0}");
        assertNull(shadowOf(dialog).getNextStartedActivity());
        assertTrue(dialog.isFinishing());
    }
}
