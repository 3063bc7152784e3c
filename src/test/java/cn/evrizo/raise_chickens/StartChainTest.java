package cn.evrizo.raise_chickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.RadioGroup;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.tencent.mmkv.ShadowMMKV;

import app.identify.result.IdentifyCameraActivity;
import app.scanner.core.ui.core.widget.ScanAppWidget;
import app.sdk.ServiceManager;
import com.app.main.login.LoginManager;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;
import webbridge.WebJsBridge;
import app.sdk.core.splash.PrivacyUtil;
import vch.qfq.raise_chickens.R;

/**
 * The app starts as on a phone: the manifest's Application and launcher, the consent screen
 * (the user taps "agree"), then the splash, which registers the device (the ad SDK gets its
 * anonymous device account from the app server's stand-in) and opens the main web screen. Nobody
 * is signed in. Started from a home-screen widget's button, it goes on to that button's tool.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class StartChainTest {
    static final String MAIN = "cn.evrizo.raise_chickens.web.MyWebViewActivity";
    private final AppWalk walk = new AppWalk(null);
    private ActivityController<MyWebViewActivity> mainPage;

    /** Screens left running would take part in the next tests (tab requests, launch flow). */
    @After
    public void closeTheScreens() {
        walk.close();
        if (mainPage != null) {
            mainPage.close();
        }
    }

    @Test
    public void launcherAsksConsentThenSplashOpensMainSignedOut() throws Exception {
        List<String> reached = walk.run(MAIN, 200);

        assertEquals(Arrays.asList("cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity",
                "app.sdk.core.splash.PrivacyActivity", MAIN), reached);
        assertTrue(PrivacyUtil.isEnabled(RuntimeEnvironment.getApplication()));
        assertFalse(ServiceManager.getAppInfo().isLoggedIn());
    }

    /** The registration answer gives the page the register day and the WeChat app id its share hands to WeChat. */
    @Test
    public void afterRegistrationThePageCountsRegisterDaysAndSharesThroughWeChat() throws Exception {
        walk.run(MAIN, 200);
        mainPage = Robolectric.buildActivity(MyWebViewActivity.class).setup();
        MyWebViewActivity page = mainPage.get();
        WebJsBridge bridge = (WebJsBridge) shadowOf(page.getWebView()).getJavascriptInterface("DRQFQ");

        assertEquals(0, bridge.getUserRegisterDay());
        assertEquals("wx_stand_in", LoginManager.getInstance().resolveWeChatAppId(page));
        bridge.share("wechat", "T", "msg", "", "", "", "");
        bridge.share("moment", "T", "msg", "", "", "", "");
        assertNull(shadowOf(page).getNextStartedActivity()); // WeChat is not on this device: nothing opens
    }

    @Test
    public void disagreeingOnTheConsentScreenQuitsBeforeTheMainScreen() throws Exception {
        List<String> reached = walk.tapping("btn_privacy_disagree").run(MAIN, 200);

        assertEquals(Arrays.asList("cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity",
                "app.sdk.core.splash.PrivacyActivity"), reached);
        assertFalse(PrivacyUtil.isEnabled(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void homeScreenWidgetsAnimalButtonStartsTheAppOnTheAnimalCamera() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int widget = shadowOf(manager).createWidget(ScanAppWidget.class, R.layout.pub_identify_4_widget);
        shadowOf(manager).getViewFor(widget).findViewById(R.id.ll_animal).performClick();

        Intent tap = shadowOf(app).getNextStartedActivity();
        shadowOf(app).clearNextStartedActivities();

        List<String> reached = walk.run(tap, IdentifyCameraActivity.class.getName(), 200);
        assertEquals(IdentifyCameraActivity.class.getName(), reached.get(reached.size() - 1));
        assertEquals(R.id.rb_animal, ((RadioGroup) walk.top().findViewById(R.id.rg_parent)).getCheckedRadioButtonId());
    }
}
