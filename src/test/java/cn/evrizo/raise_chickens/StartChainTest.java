package cn.evrizo.raise_chickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.tencent.mmkv.ShadowMMKV;

import app.sdk.core.splash.PrivacyUtil;
import com.app.main.login.LoginManager;

/**
 * The app starts as on a phone: the manifest's Application and launcher, the consent screen
 * (the user taps "agree"), then the splash, which signs the device in (the ad SDK registers it
 * with the app server's stand-in and gets its device account) and opens the main web screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class StartChainTest {
    static final String MAIN = "cn.evrizo.raise_chickens.web.MyWebViewActivity";

    @Test
    public void launcherAsksConsentThenSplashSignsInAndOpensMain() throws Exception {
        List<String> reached = new AppWalk(null).run(MAIN, 200);

        assertEquals(Arrays.asList("cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity",
                "app.sdk.core.splash.PrivacyActivity", MAIN), reached);
        assertTrue(PrivacyUtil.isEnabled(RuntimeEnvironment.getApplication()));
        assertTrue(LoginManager.getInstance().isLoginSucceeded());
    }

    @Test
    public void disagreeingOnTheConsentScreenQuitsBeforeTheMainScreen() throws Exception {
        List<String> reached = new AppWalk(null).tapping("btn_privacy_disagree").run(MAIN, 200);

        assertEquals(Arrays.asList("cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity",
                "app.sdk.core.splash.PrivacyActivity"), reached);
        assertFalse(PrivacyUtil.isEnabled(RuntimeEnvironment.getApplication()));
    }
}
