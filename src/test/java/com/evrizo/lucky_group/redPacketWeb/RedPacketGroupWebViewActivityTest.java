/*
 * Robolectric tests for the red-packet group page and its fragment tab. Each test reads the
 * JavaScript object that Robolectric's WebView shadow records under "DRQFQ" and calls its methods
 * from Java, as page script would. It then checks which activity was started, or what the web view
 * loaded. The application is the plain Android one, so no app services are registered. One further
 * test checks the money box's first screen.
 */
package com.evrizo.lucky_group.redPacketWeb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;
import com.evrizo.lucky_group.share.ShareBoardActivity;
import redpacket.webbridge.RedPacketWebBridge;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qfq.raise_chicken_lib.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, shadows = com.tencent.mmkv.ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class RedPacketGroupWebViewActivityTest {

    /** The group page loads its url and gives the page the "DRQFQ" bridge, which opens the money box and the share board. */
    @Test
    public void groupPageBridgeOpensMoneyBoxAndShareBoard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketGroupWebViewActivity.class)
                .putExtra("ext_webView_from_url", "http://127.0.0.1/luckygroup/index");
        RedPacketGroupWebViewActivity page = Robolectric.buildActivity(RedPacketGroupWebViewActivity.class, intent).setup().get();
        // The URL from the "ext_webView_from_url" extra must be loaded as given.
        assertEquals("http://127.0.0.1/luckygroup/index", shadowOf(page.getWebView()).getLastLoadedUrl());

        // Returns the object added under that name; the cast fails if some other type was added.
        RedPacketWebBridge bridge = (RedPacketWebBridge) shadowOf(page.getWebView()).getJavascriptInterface("DRQFQ");
        // Opens by key with a null second argument; the next started activity must be the money
        // box.
        bridge.openActivity("moneybox", null);
        assertEquals(MoneyBoxActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Of the seven string arguments, the fourth is the share URL, which must arrive as the
        // SHARE_URL extra; the last three are empty.
        bridge.share("link", "Title", "Msg", "http://127.0.0.1/s", "", "", "");
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareBoardActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("http://127.0.0.1/s", share.getStringExtra("SHARE_URL"));
    }

    /** With no auth service registered (this test's plain application), a WeChat bind tells the page it failed. */
    @Test
    public void bindWechatWithoutAnAuthServiceTellsThePageItFailed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketGroupWebViewActivity.class)
                .putExtra("ext_webView_from_url", "http://127.0.0.1/luckygroup/index");
        RedPacketGroupWebViewActivity page = Robolectric.buildActivity(RedPacketGroupWebViewActivity.class, intent).setup().get();
        ((RedPacketWebBridge) shadowOf(page.getWebView()).getJavascriptInterface("DRQFQ")).bindWechat();
        // The failure reply is posted to the main looper, so it is drained before the web view is
        // read.
        ShadowLooper.idleMainLooper();
        // The page is told by loading a javascript: URL, which the shadow records as the last URL
        // loaded.
        assertTrue(shadowOf(page.getWebView()).getLastLoadedUrl().startsWith("javascript:"));
    }

    /** The group tab's bridge, asked to share after its page left, opens nothing and does not crash. */
    @Test
    public void shareAfterTheGroupTabLeftOpensNothing() {
        // A plain AppCompatActivity hosts the tab in android.R.id.content. commitNow adds it at
        // once, so its web view exists before the bridge is read.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RedPacketGroupWebViewFragment tab = RedPacketGroupWebViewFragment.newInstance(new QfqModuleConfig());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The bridge is taken before the tab is removed and still held afterwards, as page script
        // could hold it.
        RedPacketWebBridge bridge = (RedPacketWebBridge) shadowOf(tab.getWebView()).getJavascriptInterface("DRQFQ");
        host.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();

        bridge.share("link", "Title", "Msg", "http://127.0.0.1/s", "", "", "");
        // null means the host started no activity.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /** The money box shows the server's pot; while it can be claimed the "tomorrow" note is hidden. */
    @Test
    public void moneyBoxShowsAClaimablePot() {
        MoneyBoxActivity box = Robolectric.buildActivity(MoneyBoxActivity.class).setup().get();
        // Drains posted work, so the pot text and the note's visibility are settled before they
        // are read.
        ShadowLooper.idleMainLooper();
        // The expected pot text here is "0".
        assertEquals("0", ((TextView) box.findViewById(R.id.coin_tv)).getText().toString());
        assertEquals(android.view.View.GONE, box.findViewById(R.id.get_redpacket_desc_tv).getVisibility());
    }
}
