/*
 * Checks the newcomer reward flow and the check-in result popup. The reward test loads a
 * locked-reward config, then starts a second LaunchFlowServer whose reply is the granted amount;
 * claiming sends one request, opens RewardResultDialog and finishes the dialog. The result's close
 * icon appears only after a delay. Two further tests build CheckinResultDialog directly: one
 * checks that no feed ad code is set, and one checks that a signed-in user's close finishes the
 * popup while the reward video never ends. The tap throttle is cleared before each test, and the
 * launch config and store are reset after it.
 */
package belleto.cmilnonh4.uebey1.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import com.app.module.R;
import com.tencent.mmkv.ShadowMMKV;

import ad.provider.adapter.AdSourceAdapter;
import ads.util.AdListeners;
import app.api.ServiceRegistry;
import app.client.core.flow.LaunchFlowServer;
import app.client.core.flow.SplashFlowManager;
import app.sdk.AdService;
import app.sdk.ServiceManager;
import app.sdk.newcomer.base.result.CheckinResultDialog;
import app.sdk.newcomer.base.result.RewardResultDialog;
import model.AdConfig2;
import popup.config.AdDialog;
import vch.qqf.common.utils.QfqFunctionUtil;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class NewcomerRewardDialogTest {

    @Before
    public void clearTapThrottle() throws Exception {
        // The app-wide tap throttle lives in a static map, so it is cleared before each test.
        Field blocked = QfqFunctionUtil.class.getDeclaredField("BLOCKED_UNTIL");
        blocked.setAccessible(true);
        ((Map<?, ?>) blocked.get(null)).clear();
    }

    @After
    public void forgetTheLaunchConfig() {
        SplashFlowManager.getInstance().setCurrentAd(null);
        ShadowMMKV.reset();
    }

    @Test
    public void claimingTheNewcomerRewardRequestsItAndOpensTheResultCountdown() {
        // A locked reward is claimed without a video.
        LaunchFlowServer.start(RuntimeEnvironment.getApplication(), params -> "{valid:true,enabled:true,locked:true,rewardCoins:5000}").loadConfig();
        // Starting a second server after the config has loaded sends later requests to this
        // handler, so only the claim is counted here.
        LaunchFlowServer server = LaunchFlowServer.start(RuntimeEnvironment.getApplication(), params -> "{'':5000}");
        NewcomerRewardDialog dialog = Robolectric.buildActivity(NewcomerRewardDialog.class).setup().get();
        // With locked set, the countdown shows no video icon.
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_countdown_video).getVisibility());

        dialog.findViewById(R.id.ll_countdown).performClick();
        // One second lets the claim request and its reply run on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Exactly one request, the claim, reached the second server.
        assertEquals(1, server.requests.size());
        Intent next = shadowOf(dialog).getNextStartedActivity();
        assertEquals(RewardResultDialog.class.getName(), next.getComponent().getClassName());
        assertTrue(dialog.isFinishing());

        // The result is built from the intent the dialog started, so it gets the same extras.
        RewardResultDialog result = Robolectric.buildActivity(RewardResultDialog.class, next).setup().get();
        View close = result.findViewById(app.sdk.newcomer.AppResources.id.iv_close);
        // The close icon stays hidden until two seconds have passed on the looper clock.
        assertEquals(View.GONE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, close.getVisibility());
    }

    /** A check-in result whose data names no feed position sets no (empty) ad code on its feed view. */
    @Test
    public void checkinResultWithoutAFeedPositionSetsNoAdCode() {
        // the popup's data goes under its hidden extra key, which reads as "" here
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckinResultDialog.class).putExtra("", "{}");
        CheckinResultDialog result = Robolectric.buildActivity(CheckinResultDialog.class, intent).setup().get();
        // The feed view's private adCode field is read by reflection and stays null.
        assertNull(ReflectionHelpers.getField(result.findViewById(app.sdk.newcomer.AppResources.id.qfq_feed), "adCode"));
    }

    /** A signed-in user's close on the check-in result closes it; only the multiply button plays a video. */
    @Test
    public void checkinResultCloseBySignedInUserCloses() {
        // Registers the app's services first, so the reward-ad registration below replaces the
        // default one.
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        // a reward video that never ends here
        ServiceManager.getInstance().registerService(AdService.class, new AdSourceAdapter() {
            @Override
            public void loadRewardAd(AdDialog dialog, AdListeners.VideoListener listener) {
            }
        });
        // A logged-in config set as the current ad makes the popup treat the user as signed in.
        AdConfig2 config = new AdConfig2();
        config.loggedIn = true;
        SplashFlowManager.getInstance().setCurrentAd(config);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckinResultDialog.class).putExtra("", "{}");
        CheckinResultDialog result = Robolectric.buildActivity(CheckinResultDialog.class, intent).setup().get();

        result.findViewById(app.sdk.newcomer.AppResources.id.iv_close).performClick();
        // The default adapter is put back before the assertion, so the silent one does not outlive
        // this test even if it fails.
        ServiceManager.getInstance().registerService(AdService.class, new AdSourceAdapter());
        // The popup finishes on close without waiting for the video that never ends.
        assertTrue(result.isFinishing());
    }
}
