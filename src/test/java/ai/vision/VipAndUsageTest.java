/*
 * Drives UsageCounter and VipStatusManager, both singletons shared across tests, over MMKV swapped
 * for its shadow. Before each test, services are re-registered, AppInfo2 is replaced by a provider
 * whose isInstalled is true, and the member detail is set to non-VIP. The teardown re-registers
 * the defaults so the replacement does not carry over. The first test records the gate's answer
 * over four uses. The second grants a 60-second VIP window, checks that the counter does not
 * advance while it lasts, then moves the clock past it.
 */
package ai.vision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.ShadowMMKV;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import app.api.SdkInfoProvider;
import app.api.ServiceRegistry;
import app.sdk.AppInfo2;
import app.sdk.ServiceManager;
import app.scanner.module.bean.vip.MemberInfoBean;

/** The every-third-use ad gate of the tools, and the VIP window that lifts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class VipAndUsageTest {

    /**
     * The app's switch (isEnabled) comes from the server's signed start-up config, which this
     * build cannot check; here the app runs as if the server had turned it on.
     */
    @Before
    public void appSwitchOn() {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
        // Registered after registerAll so this provider replaces whatever registerAll put under
        // AppInfo2.
        ServiceManager.getInstance().registerService(AppInfo2.class, new SdkInfoProvider() {
            @Override
            public boolean isInstalled() {
                return true;
            }
        });
        // Resets the shared VIP state, which the second test otherwise leaves as a VIP grant.
        VipStatusManager.getInstance().setUserDetail(GsonUtils.fromJson("{\"isvip\":false}", MemberInfoBean.class));
    }

    @After
    public void appSwitchBack() {
        ServiceRegistry.registerAll(RuntimeEnvironment.getApplication());
    }

    @Test
    public void unpaidUserMeetsTheAdOnTwoOfEveryThreeUses() {
        assertFalse(VipStatusManager.getInstance().isVipActive());
        List<Boolean> adShown = new ArrayList<>();
        // countUsage returns true when the ad should show. Four calls give false, true, true,
        // false, so the cycle is three uses long and the first use of each cycle runs free.
        for (int i = 0; i < 4; i++) {
            adShown.add(UsageCounter.getInstance().countUsage("measure_number_of_use", "MEASURE_IS_FIRST_PERMANENT_UNLOCK"));
        }
        assertEquals(Arrays.asList(false, true, true, false), adShown);
    }

    @Test
    public void vipSkipsTheAdGateOnlyForTheTimeTheServerGranted() {
        VipStatusManager.getInstance().setUserDetail(
                GsonUtils.fromJson("{\"isvip\":true,\"surplus\":60}", MemberInfoBean.class));
        assertTrue(VipStatusManager.getInstance().isVipActive());
        // The first call is not asserted. The second must still be false and the stored count
        // under this key must stay 0, so uses made during VIP are not counted.
        UsageCounter.getInstance().countUsage("count_number_of_use", "COUNT_IS_FIRST_PERMANENT_UNLOCK");
        assertFalse(UsageCounter.getInstance().countUsage("count_number_of_use", "COUNT_IS_FIRST_PERMANENT_UNLOCK"));
        // decodeInt with default 0 also passes if the key was never written.
        assertEquals(0, MMKV.defaultMMKV().decodeInt("count_number_of_use", 0));

        // Robolectric's clock moves 61 s, one past the 60 s surplus, so the grant has lapsed
        // without any new setUserDetail.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        assertFalse(VipStatusManager.getInstance().isVipActive());
        // Counting is back: the first call is the free one and the second must show the ad,
        // matching the unpaid pattern.
        UsageCounter.getInstance().countUsage("count_number_of_use", "COUNT_IS_FIRST_PERMANENT_UNLOCK");
        assertTrue(UsageCounter.getInstance().countUsage("count_number_of_use", "COUNT_IS_FIRST_PERMANENT_UNLOCK"));
    }
}
