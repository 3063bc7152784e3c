package cn.evrizo.raise_chickens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.evrizo.lucky_group.redPacketWeb.RedPacketGroupWebViewFragment;
import com.tencent.mmkv.ShadowMMKV;

import cn.evrizo.raise_chickens.web.MyWebViewActivity;
import modules.BadgeManager;
import redpacket.webbridge.RedPacketWebBridge;
import vch.qfq.raise_chickens.R;
import webbridge.WebJsBridge;

/** Back on the 抢红包 tab, reached from the game page's tab request, goes where its page's bridge calls send it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class RedPacketTabBackTest {
    private final AppWalk walk = new AppWalk(null);

    @Before
    public void noModulesYet() {
        BadgeManager.getInstance().clear();
    }

    @After
    public void closeTheScreens() {
        walk.close();
    }

    @Test
    public void pageThatTakesBackKeepsTheTabHostOpenUntilItIsDone() throws Exception {
        walk.run(StartChainTest.MAIN, 200);
        MyWebViewActivity main = (MyWebViewActivity) walk.top();
        ((WebJsBridge) shadowOf(main.getWebView()).getJavascriptInterface("DRQFQ")).openActivity("LUCKY_GROUP", "");
        walk.walk(TabHostTest.HOST, 20);
        RaiseChickenMainActivity host = (RaiseChickenMainActivity) walk.top();
        RedPacketGroupWebViewFragment tab = (RedPacketGroupWebViewFragment)
                host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RedPacketWebBridge page = (RedPacketWebBridge) shadowOf(tab.getWebView()).getJavascriptInterface("DRQFQ");

        page.registerOnBackPressedListen();
        shadowOf(Looper.getMainLooper()).idle();
        host.onBackPressed();
        assertFalse(host.isFinishing());

        page.onBackPressedFinished();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
    }
}
