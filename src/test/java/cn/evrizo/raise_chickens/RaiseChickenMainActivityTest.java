/*
 * Builds RaiseChickenMainActivity under Robolectric and drives it through navigateTo with route
 * names. The test then reads the intent the activity started or the fragments it added. The open
 * helper keeps the controller so that @After can destroy the activity between tests.
 */
package cn.evrizo.raise_chickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.ShadowMMKV;

import app.link.UrlLinkBuilder;
import cn.evrizo.raise_chickens.ui.setting.UserSettingActivity;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;

/**
 * The tabbed main screen: its settings and withdraw routes, and the minor-user limits, which
 * apply only under the server's signed full-mode switch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class RaiseChickenMainActivityTest {

    /**
     * Set only by open and read by close. It stays null in a test that never opens the screen,
     * which is why close checks it first.
     */
    private ActivityController<RaiseChickenMainActivity> host;

    private RaiseChickenMainActivity open() {
        // Called before the activity is built, as TabHostTest's setup also does.
        app.identify.MainLooperWait.pauseFrames();
        host = Robolectric.buildActivity(RaiseChickenMainActivity.class).setup();
        // Runs the work the activity posted during setup, so fragments and dialogs it adds later
        // are in place before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return host.get();
    }

    /** A tab host left running would take the next test's tab requests. */
    @After
    public void close() {
        if (host != null) {
            host.destroy();
        }
    }

    @Test
    public void settingRouteOpensUserSettings() {
        RaiseChickenMainActivity main = open();
        // The route is a plain string, and the setting route leads to UserSettingActivity.
        main.navigateTo("QFQ_SETTING");
        assertEquals(UserSettingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawRouteOpensTheWithdrawPage() {
        RaiseChickenMainActivity main = open();
        main.navigateTo("qfq_video_withdraw");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), next.getComponent().getClassName());
        // Only the end of the URL extra is compared.
        assertEquals(true, next.getStringExtra(UrlLinkBuilder.EXTRA_URL).endsWith("luckybrush/account/withdraw"));
    }

    @Test
    public void noLimitDialogWithoutTheServersSwitch() {
        // Stores 4 * 60 * 60 * 1000 = 14,400,000 ms, four hours, under APP_USE_TIME as a long
        // before the screen opens. Even with that much use time, no fragment tagged
        // antiAddictionTips is added.
        MMKV.defaultMMKV().encode("APP_USE_TIME", 4 * 60 * 60 * 1000L);
        RaiseChickenMainActivity main = open();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("antiAddictionTips"));
    }
}
