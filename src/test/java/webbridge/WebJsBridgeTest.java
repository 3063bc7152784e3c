/*
 * Opens MyWebViewActivity, takes the object it added to its WebView under the name DRQFQ, and
 * calls that object's methods directly. Each test checks one effect: the next activity started, a
 * changed flag or stored value, a toast, or a javascript: URL loaded back into the WebView, which
 * is how answers reach the page. Calls that answer through the main looper are followed by an
 * idle. Calls that finish on other threads are polled up to 100 times, 50 ms apart.
 */
package webbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;
import com.evrizo.lucky_group.share.ShareBoardActivity;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.ShadowMMKV;

import app.link.UrlLinkBuilder;
import feed.IndexViewModel;
import com.app.main.login.LoginManager;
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
        // getJavascriptInterface gives null when nothing was added under that name, so every test
        // here fails at this point if the activity stops adding it.
        bridge = (WebJsBridge) shadowOf(page.getWebView()).getJavascriptInterface("DRQFQ");
        assertNotNull(bridge);
    }

    private Intent nextStarted() {
        // Each call takes the next started intent off the activity's shadow, so a second call sees
        // a later start or null.
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void pageTakesOverBackAndClosesTheScreen() {
        bridge.registerOnBackPressedListen();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the page has registered for back, a back press must leave the screen open until
        // onBackPressedFinished, which finishes it.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        bridge.onBackPressedFinished();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());

        // On a fresh page, onKeyBackPress with "1" must finish the screen without any back press.
        openPage();
        bridge.onKeyBackPress("1");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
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
    public void openWebModuleTypeZeroOpensANewWebPageThatLoadsTheUrl() {
        // Type 0 must start MyWebViewActivity with the URL under EXTRA_URL. Building an activity
        // from that same intent must then load the URL into its WebView.
        bridge.openWebModuleWithType(0, "http://127.0.0.1/page", "T");
        Intent next = nextStarted();
        assertEquals(MyWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page", next.getStringExtra(UrlLinkBuilder.EXTRA_URL));
        MyWebViewActivity opened = Robolectric.buildActivity(MyWebViewActivity.class, next).setup().get();
        assertEquals("http://127.0.0.1/page", shadowOf(opened.getWebView()).getLastLoadedUrl());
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
        // The == compares references, so a second call must return the same String object and not
        // an equal new one.
        assertTrue(info == bridge.getDeviceInfo());
        assertTrue(bridge.getNotchBarHeight() >= 0);
        // On this fresh setup the notch height is never negative and the register day reads 0.
        assertEquals(0, bridge.getUserRegisterDay());
    }

    @Test
    public void resultReachesThePageThroughItsScript() {
        bridge.notifyResult(false, "denied", "");
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(page.getWebView()).getLastLoadedUrl();
        // Only the javascript: prefix is checked, not what the script passes to the page.
        assertTrue(js, js.startsWith("javascript:"));
    }

    @Test
    public void logoutSignsOut() {
        // A successful sign-in is reported first, so logout has a signed-in state to clear.
        LoginManager.getInstance().notifyLoginResult(true, null);
        bridge.logout("");
        assertFalse(LoginManager.getInstance().isLoginSucceeded());
    }

    @Test
    public void savedMediaIsReportedToThePage() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress when the
        // URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/clip.mp4", exchange -> {
            byte[] body = {1, 2, 3};
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            bridge.saveNetMedia(true, "http://127.0.0.1:" + server.getAddress().getPort() + "/clip.mp4", "tip1");
            String js = null;
            // The download finishes off the main thread, so the loop waits up to 100 × 50 ms,
            // about 5 s, idling the looper each round until a script has been loaded.
            for (int i = 0; i < 100 && js == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                js = shadowOf(page.getWebView()).getLastLoadedUrl();
            }
            assertTrue(String.valueOf(js), js != null && js.startsWith("javascript:"));
        } finally {
            // stop(0) closes the server at once, even when the assertion has failed.
            server.stop(0);
        }
    }

    @Test
    public void withdrawOpensTheWithdrawPage() {
        bridge.navToWithdraw();
        // Only the path suffix is checked, so the host of the withdraw URL can differ.
        assertTrue(nextStarted().getStringExtra(UrlLinkBuilder.EXTRA_URL).endsWith("account/chickenwithdraw"));
    }

    @Test
    public void shareOtherThanWechatOpensTheShareBoard() {
        // A platform of "board" must open ShareBoardActivity with the shared URL in the SHARE_URL
        // extra.
        bridge.share("board", "T", "msg", "http://127.0.0.1/s", "", "", "");
        Intent next = nextStarted();
        assertEquals(ShareBoardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/s", next.getStringExtra("SHARE_URL"));
    }

    @Test
    public void redPacketRecordCountsToThree() {
        // Five calls are made, but the stored count must stop at 3, so the bridge caps the count
        // and does not add on every call.
        for (int i = 0; i < 5; i++) {
            bridge.getRedPacketRecord();
        }
        assertEquals(3, MMKV.defaultMMKV().decodeInt("GET_RED_PACKET_RECORD_KEY", 0));
    }

    @Test
    public void flavorComesFromTheAppConfig() {
        assertEquals("dragonbless", bridge.getFlavorName());
    }

    @Test
    public void bindWithoutPlatformAnswersThePage() {
        // An empty platform must still get a javascript: answer once the looper has run.
        bridge.bindAuthPlatform("");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(page.getWebView()).getLastLoadedUrl().startsWith("javascript:"));
    }

    @Test
    public void checkUpdateWithoutServerTellsTheUser() throws Exception {
        bridge.checkUpdate();
        // No update server is reachable, so a toast is expected; it is polled for as in the media
        // test, for about 5 s at most.
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void mixVideoWithoutAdTellsThePageItFailed() {
        bridge.openMixVideoAd("1001", "1002");
        shadowOf(Looper.getMainLooper()).idle();
        // No ad exists for either code, so the page is told through QFQ.onVideoAdClose with an
        // empty string and false.
        assertEquals("javascript:QFQ.onVideoAdClose(\"\",false)", shadowOf(page.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void withdrawSuccessReloadsTheIndex() {
        // No idle runs before the check, so withdrawSuccess has to set isLoading on the shared
        // IndexViewModel within the call.
        bridge.withdrawSuccess(1);
        assertEquals(Boolean.TRUE, IndexViewModel.getInstance().isLoading.getValue());
    }

    @Test
    public void bindWechatFailureIsToldToTheUserAndThePage() {
        // Binding fails in this setup, so after one idle both a toast and a javascript: answer to
        // the page are expected.
        bridge.bindWechat();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(shadowOf(page.getWebView()).getLastLoadedUrl().startsWith("javascript:"));
    }
}
