/*
 * Robolectric tests of BottomTabLayout inside the tabbed main activity. The modules registered in
 * BadgeManager before the activity is built decide the tabs. The tests check that tapping a tab or
 * calling navigateTo switches the page, that a rebuild with fewer modules lets focus bind only the
 * remaining tabs, and that a single module hides the tab bar. The @Before and @After methods clear
 * the registry around every test and destroy the activity each test leaves in host.
 */
package app.core.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import com.tencent.mmkv.ShadowMMKV;

import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import modules.BadgeManager;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.QfqFragmentModule;
import vch.qqf.common.utils.QfqStringUtil;

/** The tab host of the tabbed main screen: one tab per registered module; a tap or a route switches page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class BottomTabLayoutTest {

    /**
     * A stand-alone module whose config comes from JSON; createFragment always returns the same
     * fragment, so the test can check that it was added.
     */
    static class PageModule extends QfqFragmentModule {
        final Fragment page = new Fragment();

        PageModule(String name, String url) {
            // The name is the key getModuleIndex looks up, and the colours are the tab's normal
            // and selected text colours.
            config = QfqStringUtil.fromJson("{\"name\":\"" + name + "\",\"url\":\"" + url + "\",\"title\":\"" + name
                    + "\",\"normalColor\":\"#666666\",\"selectedColor\":\"#FF5722\"}", QfqModuleConfig.class);
        }

        @Override
        public Fragment createFragment() {
            return page;
        }
    }

    private ActivityController<RaiseChickenMainActivity> host;

    @Before
    public void clear() {
        app.identify.MainLooperWait.pauseFrames();
        // Emptying the registry means a test's tabs come only from the modules it registers
        // itself.
        BadgeManager.getInstance().clear();
    }

    /** A tab host left running would take the next test's tab requests. */
    @After
    public void close() {
        host.destroy();
        BadgeManager.getInstance().clear();
    }

    @Test
    public void tapAndRouteSwitchTabs() {
        PageModule home = new PageModule("HOME", "app/home");
        PageModule mine = new PageModule("MINE", "app/mine");
        BadgeManager.getInstance().register(home);
        BadgeManager.getInstance().register(mine);
        // The modules are registered before the activity is built because setup builds the tabs
        // from the registry.
        host = Robolectric.buildActivity(RaiseChickenMainActivity.class).setup();
        RaiseChickenMainActivity main = host.get();
        // Work posted during setup runs before the tab count is read.
        shadowOf(Looper.getMainLooper()).idle();
        BottomTabLayout tabs = main.tabLayout;
        assertEquals(2, tabs.getTabSize());
        // MINE was registered second, so its index is 1.
        assertEquals(1, tabs.getModuleIndex("MINE"));

        // The click goes to the content view inside the second tab.
        tabs.getChildAt(1).findViewById(hostapp.base.core.AppResources.id.content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tabs.getCurPageIndex());
        // The selected module reports that it is showing, and its fragment has been added.
        assertTrue(mine.isShowing() && mine.page.isAdded());
        assertFalse(home.isShowing());

        // navigateTo returns true for a known route and moves the pager to index 0; an unknown
        // route returns false.
        assertTrue(main.navigateTo("home"));
        assertEquals(0, main.pagerView.getCurPageIndex());
        assertFalse(main.navigateTo("nowhere"));
    }

    /** The tabs are rebuilt (a login change) with one module fewer: the window's focus then binds the tabs there are. */
    @Test
    public void tabsRebuiltWithFewerModulesTakeFocus() {
        PageModule home = new PageModule("HOME", "app/home");
        PageModule mine = new PageModule("MINE", "app/mine");
        BadgeManager.getInstance().register(home);
        BadgeManager.getInstance().register(mine);
        BadgeManager.getInstance().register(new PageModule("SHOP", "app/shop"));
        host = Robolectric.buildActivity(RaiseChickenMainActivity.class).setup();
        RaiseChickenMainActivity main = host.get();
        // The registry is cut from three modules to two before onStateChanged(0) rebuilds the
        // tabs.
        BadgeManager.getInstance().clear();
        BadgeManager.getInstance().register(home);
        BadgeManager.getInstance().register(mine);
        main.onStateChanged(0);

        // Focus arriving after the rebuild must bind only the two tabs that now exist.
        main.tabLayout.onWindowFocusChanged(true);
        assertEquals(2, main.tabLayout.getChildCount());
    }

    @Test
    public void oneModuleHidesTheTabBar() {
        // With a single registered module, the tab bar must be GONE.
        BadgeManager.getInstance().register(new PageModule("HOME", "app/home"));
        host = Robolectric.buildActivity(RaiseChickenMainActivity.class).setup();
        RaiseChickenMainActivity main = host.get();
        assertEquals(View.GONE, main.tabLayout.getVisibility());
    }
}
