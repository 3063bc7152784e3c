package cn.evrizo.raise_chickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
 * (the user taps "agree"), then the splash, which opens the main web screen once the sign-in
 * (the ad SDK's device registration) succeeds. With no app server the sign-in fails and the
 * splash stays: the main screen is not reached without it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class StartChainTest {
    static final String MAIN = "cn.evrizo.raise_chickens.web.MyWebViewActivity";

    @Test
    public void launcherAsksConsentThenSplashWaitsForSignIn() throws Exception {
        List<String> reached = new AppWalk(null).run(MAIN, 200);

        assertEquals("cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity", reached.get(0));
        assertEquals("app.sdk.core.splash.PrivacyActivity", reached.get(1));
        assertTrue(PrivacyUtil.isEnabled(RuntimeEnvironment.getApplication()));
        if (!LoginManager.getInstance().isLoginSucceeded()) {
            assertFalse(reached.toString(), reached.contains(MAIN));
        } else {
            assertEquals(MAIN, reached.get(reached.size() - 1));
        }
    }
}
