/*
 * Tests the tab host RaiseChickenMainActivity with the modules of the shipped module list. Most
 * tests use AppWalk to walk from the launcher to MyWebViewActivity, call openActivity on the
 * page's DRQFQ bridge object with a module name, and walk on until the host is in front. Some
 * tests build the host or a bare activity directly. The checks cover tab count and the selected
 * tab, which fragments are added or hidden, the red-packet group tab's child page after state
 * restore, and Back handling by web tabs that registered for it. The @Before and @After methods
 * clear badges and close every screen, so one test's host does not take the next test's tab
 * requests.
 */
package cn.evrizo.raise_chickens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.evrizo.lucky_group.moneybox.MoneyBoxActivity;
import com.evrizo.lucky_group.redPacketWeb.RedPacketGroupWebViewFragment;
import com.tencent.mmkv.ShadowMMKV;

import app.core.ui.widget.BottomTabLayout;
import cn.evrizo.raise_chicken_lib.fragment.RaiseChickFragment;
import cn.evrizo.raise_chickens.ui.red_packet_web.RPGParentFragment;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;
import cn.evrizo.raise_chickens.web.MyWebViewFragment;
import modules.BadgeManager;
import redpacket.webbridge.RedPacketWebBridge;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qfq.raise_chickens.R;
import webbridge.WebJsBridge;

/** The tab host with the modules of the shipped module list, reached from the game page's tab request. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class TabHostTest {
    /**
     * Compared with the class names AppWalk records and used as its stop target.
     */
    static final String HOST = RaiseChickenMainActivity.class.getName();
    /**
     * A null output folder means the walk writes no screenshots or view dumps. JUnit creates a
     * fresh instance for each test, so each test has its own walk.
     */
    private final AppWalk walk = new AppWalk(null);
    /**
     * Set only by tests that build the host directly, outside the walk.
     */
    private ActivityController<RaiseChickenMainActivity> started;

    /**
     * Runs before each test, so badge state from an earlier test does not carry into this one.
     */
    @Before
    public void noModulesYet() {
        app.identify.MainLooperWait.pauseFrames();
        BadgeManager.getInstance().clear();
    }

    /** A tab host left running would keep the modules' pages and take the next test's tab requests. */
    @After
    public void closeTheScreens() {
        // The walk closes its own screens from the top down, and a host built directly is closed
        // on its own.
        walk.close();
        if (started != null) {
            started.close();
        }
    }

    @Test
    public void gamePagesTabRequestOpensTheTabHostOnThatTab() throws Exception {
        // Walks from the launcher to the main web page, taking at most 200 steps.
        walk.run(StartChainTest.MAIN, 200);
        MyWebViewActivity main = (MyWebViewActivity) walk.top();
        WebJsBridge page = (WebJsBridge) shadowOf(main.getWebView()).getJavascriptInterface("DRQFQ");
        // The tab request goes through the page's JavaScript bridge object, the way the web page
        // would call it.
        page.openActivity("RED_PACKET_GROUP", "");

        // The walk takes at most 20 more steps. Index 3 is the fourth activity reached, after the
        // splash, consent and main web screens, and it must be the tab host.
        assertEquals(HOST, walk.walk(HOST, 20).get(3));
        RaiseChickenMainActivity host = (RaiseChickenMainActivity) walk.top();
        BottomTabLayout tabs = host.tabLayout;
        // The shipped module list gives 20 tabs.
        assertEquals(20, tabs.getTabSize());
        // The selected page index must equal the index of the requested module, and that module
        // must be showing.
        assertEquals(tabs.getModuleIndex("RED_PACKET_GROUP"), tabs.getCurPageIndex());
        assertTrue(tabs.getModuleByName("RED_PACKET_GROUP").isShowing());
    }

    /** The host built after registration rebuilds its tabs at once; the chicken home is still added once and hides. */
    @Test
    public void chickenHomeIsAddedOnceAndHidesUnderAnotherTab() throws Exception {
        // Opens the host on the PRODUCTION_RECORDS tab through the game page's tab request.
        List<Fragment> pages = openFromGamePage("PRODUCTION_RECORDS").getSupportFragmentManager().getFragments();
        List<Fragment> homes = pages.stream().filter(f -> f instanceof RaiseChickFragment).collect(Collectors.toList());
        assertEquals(1, homes.size());
        assertTrue(homes.get(0).isHidden());
        // Exactly two fragments are added: the hidden chicken home and the page of the shown tab.
        assertEquals(2, pages.size());
    }

    @Test
    public void redPacketGroupTabShowsTheGamePageAndItsMoneyBox() {
        // Built directly rather than walked to, so it is kept in started for closing after the
        // test.
        started = Robolectric.buildActivity(RaiseChickenMainActivity.class).setup();
        RaiseChickenMainActivity host = started.get();
        BottomTabLayout tabs = host.tabLayout;
        // Taps the content view of the tab child that sits at the module's index.
        tabs.getChildAt(tabs.getModuleIndex("RED_PACKET_GROUP")).findViewById(R.id.content).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RPGParentFragment tab = (RPGParentFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The red-packet group tab holds its web page as a child fragment tagged rpgFragment,
        // which must carry the DRQFQ bridge object.
        MyWebViewFragment page = (MyWebViewFragment) tab.getChildFragmentManager().findFragmentByTag("rpgFragment");
        assertNotNull(shadowOf(page.getWebView()).getJavascriptInterface("DRQFQ"));
        // The money box panel in the tab's own view starts MoneyBoxActivity.
        tab.getView().findViewById(R.id.money_box_pnl).performClick();
        assertEquals(MoneyBoxActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** A recreated 红包群 tab keeps its one restored game page and stacks no second. */
    @Test
    public void redPacketGroupTabKeepsOneGamePageWhenRecreated() {
        // A bare AppCompatActivity hosts only the tab fragment, under the tag "tab", so the
        // restore is checked without the tab host.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, RPGParentFragment.newInstance(new QfqModuleConfig()), "tab").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        Bundle state = new Bundle();
        // Saves the instance state, then tears the activity down fully before a new one is set up
        // from that state. This makes the fragment manager restore the tab and its child.
        screen.saveInstanceState(state).pause().stop().destroy();
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup(state);
        shadowOf(Looper.getMainLooper()).idle();

        Fragment tab = screen.get().getSupportFragmentManager().findFragmentByTag("tab");
        // One child fragment means the restored page was kept and no second page was added next to
        // it.
        assertEquals(1, tab.getChildFragmentManager().getFragments().size());
        // This screen is not tracked by walk or started, so the test closes it itself.
        screen.close();
    }

    /** The 活动 and 红包群 web tabs that took Back over keep the host open on Back; the page's finished Back closes it. */
    @Test
    public void webTabThatTookBackKeepsTheHostUntilThePageIsDone() throws Exception {
        RaiseChickenMainActivity host = openFromGamePage("QFQ_WEB");
        MyWebViewFragment tab = (MyWebViewFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        WebJsBridge activityTab = (WebJsBridge) shadowOf(tab.getWebView()).getJavascriptInterface("DRQFQ");
        // The page takes Back over before the host gets the Back press.
        activityTab.registerOnBackPressedListen();
        shadowOf(Looper.getMainLooper()).idle();
        // With the web tab holding Back, the press leaves the host running.
        host.onBackPressed();
        assertFalse(host.isFinishing());

        // The activity tab's bridge switches the same host to the red-packet group tab.
        activityTab.openActivity("RED_PACKET_GROUP", "");
        shadowOf(Looper.getMainLooper()).idle();
        RPGParentFragment groupTab = (RPGParentFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        MyWebViewFragment page = (MyWebViewFragment) groupTab.getChildFragmentManager().findFragmentByTag("rpgFragment");
        WebJsBridge group = (WebJsBridge) shadowOf(page.getWebView()).getJavascriptInterface("DRQFQ");
        group.registerOnBackPressedListen();
        shadowOf(Looper.getMainLooper()).idle();
        host.onBackPressed();
        assertFalse(host.isFinishing());
        // Once the group page reports its Back as finished and posted work runs, the host
        // finishes.
        group.onBackPressedFinished();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
    }

    /** On the 抢红包 tab the red-packet bridge's taking of Back keeps the host open; its finished Back closes it. */
    @Test
    public void redPacketTabThatTookBackKeepsTheHostUntilThePageIsDone() throws Exception {
        RaiseChickenMainActivity host = openFromGamePage("LUCKY_GROUP");
        RedPacketGroupWebViewFragment tab = (RedPacketGroupWebViewFragment)
                host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RedPacketWebBridge page = (RedPacketWebBridge) shadowOf(tab.getWebView()).getJavascriptInterface("DRQFQ");
        // The red-packet bridge registers for Back the same way as the web bridge does.
        page.registerOnBackPressedListen();
        shadowOf(Looper.getMainLooper()).idle();
        host.onBackPressed();
        assertFalse(host.isFinishing());
        page.onBackPressedFinished();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
    }

    /** The start walk to the game page, then its DRQFQ tab request for the module, up to the tab host. */
    private RaiseChickenMainActivity openFromGamePage(String module) throws Exception {
        // Every call starts a new walk from the launcher, so a test can use this helper only once
        // with the shared walk.
        walk.run(StartChainTest.MAIN, 200);
        MyWebViewActivity main = (MyWebViewActivity) walk.top();
        ((WebJsBridge) shadowOf(main.getWebView()).getJavascriptInterface("DRQFQ")).openActivity(module, "");
        // Goes on from the main page for at most 20 steps, or until the tab host is in front.
        walk.walk(HOST, 20);
        return (RaiseChickenMainActivity) walk.top();
    }
}
