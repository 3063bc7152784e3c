/*
 * Checks NewcomerCheckinActivity against a fake LaunchFlowServer: that only one screen stays open
 * at a time, that an enabled countdown checks in by itself, and that a tap checks in. The server's
 * handler tells requests apart by their parameters: an empty one is the config load, and any other
 * gets a sign-in reply. Each test loads the config before building the activity. The requests list
 * then shows how many requests the screen sent. A shadow of Color.parseColor, the tap-throttle
 * reset and the tearDown resets keep the tests apart.
 */
package belleto.cmilnonh4.uebey1.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import com.client.pub.AppResources;
import com.tencent.mmkv.ShadowMMKV;

import app.client.core.flow.LaunchFlowServer;
import app.client.core.flow.SplashFlowManager;
import client.reward.main.checkin.activity.SignInBaseActivity;
import vch.qqf.common.utils.QfqFunctionUtil;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = {ShadowMMKV.class, NewcomerCheckinActivityTest.ShadowHiddenColor.class},
        instrumentedPackages = "com.tencent.mmkv")
public class NewcomerCheckinActivityTest {
    /**
     * The day colours are hidden strings, empty in this build, which Color.parseColor rejects; the
     * test gives them gray and parses the others ("#RRGGBB" / "#AARRGGBB").
     */
    @Implements(Color.class)
    public static class ShadowHiddenColor {
        /**
         * Gives the colour strings the activity passes to parseColor a value the test can parse.
         */
        @Implementation
        public static int parseColor(String color) {
            if (color.isEmpty()) {
                return Color.GRAY;
            }
            // The part after '#' is parsed as a long so that eight-digit values above
            // Integer.MAX_VALUE do not overflow.
            long value = Long.parseLong(color.substring(1), 16);
            // A 7-character "#RRGGBB" gets full alpha, so "#112233" becomes 0xFF112233; an
            // 8-character value keeps its own alpha and wraps into the int's sign bit.
            return (int) (color.length() == 7 ? value | 0xFF000000L : value);
        }
    }

    // Keys are unquoted, so the config is parsed leniently; currentDay 2 and seven dayStates
    // values drive the day row checked below.
    static final String CONFIG = "{valid:true,enabled:true,active:true,currentDay:2,remainingCount:1,dayStates:[10,20,50,40,50,60,100]}";

    // The guard's state is a static map, so it is cleared through reflection before each test.
    @Before
    public void clearTapThrottle() throws Exception {
        // The check-in's 3-second guard is app-wide; earlier tests must not hold it.
        Field blocked = QfqFunctionUtil.class.getDeclaredField("BLOCKED_UNTIL");
        blocked.setAccessible(true);
        ((Map<?, ?>) blocked.get(null)).clear();
    }

    @After
    public void tearDown() {
        // Clears the static running flag, the current launch config and the stored values so the
        // next test's screen starts fresh.
        SignInBaseActivity.sIsRunning = false;
        SplashFlowManager.getInstance().setCurrentAd(null);
        ShadowMMKV.reset();
    }

    @Test
    public void aSecondCheckInScreenClosesWhileOneIsShown() {
        // loadConfig fetches CONFIG before any screen is built, and the screens read the loaded
        // config.
        LaunchFlowServer.start(RuntimeEnvironment.getApplication(), params -> CONFIG).loadConfig();
        NewcomerCheckinActivity first = Robolectric.buildActivity(NewcomerCheckinActivity.class).setup().get();
        NewcomerCheckinActivity second = Robolectric.buildActivity(NewcomerCheckinActivity.class).setup().get();
        // The second screen finishes itself while the first one stays open.
        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing());
    }

    @Test
    public void whenTheCountdownRunsOutItChecksInByItself() {
        LaunchFlowServer server = LaunchFlowServer.start(RuntimeEnvironment.getApplication(),
                params -> params.length() == 0 ? CONFIG.replace("active:true", "active:true,countdownEnabled:true") : "{'':300}");
        server.loadConfig();
        NewcomerCheckinActivity activity = Robolectric.buildActivity(NewcomerCheckinActivity.class).setup().get();
        // Requests sent during setup are counted first, so only the automatic sign-in is measured.
        int sent = server.requests.size();

        // Four seconds are enough for the countdown to run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals(sent + 1, server.requests.size());
        assertEquals(CheckInResultActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheSevenDayRowAndCheckingInSendsTheSignInAndOpensTheResult() throws Exception {
        LaunchFlowServer server = LaunchFlowServer.start(RuntimeEnvironment.getApplication(),
                params -> params.length() == 0 ? CONFIG : "{'':300}");
        server.loadConfig();

        NewcomerCheckinActivity activity = Robolectric.buildActivity(NewcomerCheckinActivity.class).setup().get();

        int[] days = {AppResources.id.ll_day1, AppResources.id.ll_day2, AppResources.id.ll_day3, AppResources.id.ll_day4,
                AppResources.id.ll_day5, AppResources.id.ll_day6, AppResources.id.ll_day7};
        for (int id : days) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        View day1 = activity.findViewById(AppResources.id.ll_day1);
        View day2 = activity.findViewById(AppResources.id.ll_day2);
        // With currentDay 2, day 1 is dimmed to 0.3 and carries the done mark, day 2 shows the
        // shine and day 3 has no done mark.
        assertEquals(0.3f, day1.getAlpha(), 0.001f);
        assertEquals(View.VISIBLE, day1.findViewById(AppResources.id.iv_day_state_yes).getVisibility());
        assertEquals(View.VISIBLE, day2.findViewById(AppResources.id.iv_day_state_shine).getVisibility());
        assertEquals(View.GONE, activity.findViewById(AppResources.id.ll_day3).findViewById(AppResources.id.iv_day_state_yes).getVisibility());

        int sent = server.requests.size();
        // Tapping the action area sends exactly one sign-in request, opens the result and finishes
        // this screen.
        activity.findViewById(AppResources.id.ll_action).performClick();

        assertEquals(sent + 1, server.requests.size());
        // The request at index sent is the one made by the tap.
        assertEquals(0, server.requests.get(sent).getInt(""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckInResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
