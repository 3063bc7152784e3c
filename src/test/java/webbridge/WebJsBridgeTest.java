package webbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;
import com.tencent.mmkv.ShadowMMKV;

import app.link.UrlLinkBuilder;
import cn.evrizo.raise_chickens.ui.setting.UserSettingActivity;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;

/** The page's "DRQFQ" bridge on the main web screen, called as the page calls it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class WebJsBridgeTest {
    private MyWebViewActivity page;
    private WebJsBridge bridge;

    @Before
    public void openPage() {
        page = Robolectric.buildActivity(MyWebViewActivity.class).setup().get();
        bridge = (WebJsBridge) shadowOf(page.getWebView()).getJavascriptInterface("DRQFQ");
        assertNotNull(bridge);
    }

    private Intent nextStarted() {
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void intentSettingOpensUserSettings() {
        bridge.IntentSetting();
        assertEquals(UserSettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void openActivityMoneyboxOpensMoneyBox() {
        bridge.openActivity("moneybox", "");
        assertEquals(MoneyBoxActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void openWebModuleTypeZeroOpensNewWebPage() {
        bridge.openWebModuleWithType(0, "http://127.0.0.1/page", "T");
        Intent next = nextStarted();
        assertEquals(MyWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page", next.getStringExtra(UrlLinkBuilder.EXTRA_URL));
    }

    @Test
    public void openInnerWebOpensTheBrowserPage() {
        bridge.openInnerWeb("http://127.0.0.1/inner", "T");
        Intent next = nextStarted();
        assertEquals("http://127.0.0.1/inner", next.getStringExtra(UrlLinkBuilder.EXTRA_URL));
    }

    @Test
    public void deviceInfoIsJsonAndCached() throws Exception {
        String info = bridge.getDeviceInfo();
        new JSONObject(info);
        assertTrue(info == bridge.getDeviceInfo());
        assertTrue(bridge.getNotchBarHeight() >= 0);
        assertEquals(0, bridge.getUserRegisterDay());
    }

    @Test
    public void resultReachesThePageThroughItsScript() {
        bridge.notifyResult(false, "denied", "bind7");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String js = shadowOf(page.getWebView()).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:"));
    }
}
