package cn.evrizo.raise_chickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.tencent.mmkv.ShadowMMKV;

/**
 * The app starts as on a phone: the manifest's Application and launcher, the consent screen
 * (the user taps "agree"), the splash, then the main web screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class StartChainTest {

    @Test
    public void launcherReachesMainScreenThroughConsentAndSplash() throws Exception {
        List<String> reached = new AppWalk(null).run("cn.evrizo.raise_chickens.web.MyWebViewActivity", 200);

        assertEquals("cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity", reached.get(0));
        assertTrue(reached.toString(), reached.contains("app.sdk.core.splash.PrivacyActivity"));
        assertEquals("cn.evrizo.raise_chickens.web.MyWebViewActivity", reached.get(reached.size() - 1));
    }
}
