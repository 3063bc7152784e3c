/*
 * Checks that the splash ban follows the tracker's show count against the risk indicator's splash
 * limit. A config is swapped in for the test and the previous one is put back afterwards.
 */
package adsdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ad.config.AdConfigBean;
import ad.config.AppConfig;
import app.adinit.AdSdkManager;
import tracking.AdTracker;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BidManagerTest {

    @Test
    public void splashStopsOnceTheTrackedSplashShowsReachTheConfigLimit() {
        // Starts from whatever show count the tracker already holds for type 3, so the limit is
        // set relative to it. For example, with 0 tracked shows the limit becomes 1.
        int shown = AdTracker.getInstance().getShowCount(3);
        AppConfig.RiskIndicator risk = new AppConfig.RiskIndicator();
        risk.setSplashLimit(shown + 1);
        AppConfig template = new AppConfig();
        template.setRiskIndicator(risk);
        AdConfigBean.AdConfigModel model = new AdConfigBean().new AdConfigModel();
        model.setTemplate(template);
        AdConfigBean.AdConfigModel before = AdSdkManager.getInstance().getAdConfig();
        // Installs a config whose template holds only this risk indicator. The finally block
        // restores the earlier config so later tests see the original.
        AdSdkManager.setAdConfig(AdSdkManager.getInstance(), model);
        try {
            assertFalse(BidManager.getInstance().isBanned());
            // One more tracked show brings the count up to the limit, for example 0 + 1 = 1
            // against a limit of 1, which turns the ban on. isRestricted stays false.
            AdTracker.getInstance().trackShow("r1", 3, "0", "test");
            assertTrue(BidManager.getInstance().isBanned());
            assertFalse(BidManager.getInstance().isRestricted());
        } finally {
            AdSdkManager.setAdConfig(AdSdkManager.getInstance(), before);
        }
    }
}
