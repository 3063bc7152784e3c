package adsdk;

import ad.config.AdConfigBean;
import ad.config.AppConfig;
import app.adinit.AdSdkManager;
import app.device2.AdSelector;
import tracking.AdTracker;

/**
 * The ad risk gate (风控) of the server ad config: AdFactory asks it before creating any ad.
 * Its limits come from the config's risk indicator; an unset limit (0) stops nothing.
 */
public class BidManager {
    private static final BidManager INSTANCE = new BidManager();

    public static BidManager getInstance() {
        return INSTANCE;
    }

    private AppConfig.RiskIndicator getRiskIndicator() {
        AdConfigBean.AdConfigModel config = AdSdkManager.getInstance().getAdConfig();
        if (config == null || config.getTemplate() == null) {
            return null;
        }
        return config.getTemplate().getRiskIndicator();
    }

    /** Whether the risk control tells the app to stop showing ads now. */
    public boolean checkLimit(boolean riskCheck) {
        AppConfig.RiskIndicator risk = getRiskIndicator();
        return riskCheck && risk != null && risk.isShowExitNow();
    }

    /** Whether the reward and full-screen video shows counted so far reach the config's limit. */
    public boolean isLimited() {
        AppConfig.RiskIndicator risk = getRiskIndicator();
        if (risk == null || risk.getLimit() <= 0) {
            return false;
        }
        int shown = Math.max(0, AdSelector.getShowCount(4)) + Math.max(0, AdSelector.getShowCount(5));
        return shown >= risk.getLimit();
    }

    /** Splash gate: the splash shows the tracker counted (ad type 3) reach the config's splash limit. */
    public boolean isBanned() {
        AppConfig.RiskIndicator risk = getRiskIndicator();
        return risk != null && risk.getSplashLimit() > 0 && AdTracker.getInstance().getShowCount(3) >= risk.getSplashLimit();
    }

    /** Feed gate: the feed shows the tracker counted (ad type 5) reach the config's feed limit. */
    public boolean isRestricted() {
        AppConfig.RiskIndicator risk = getRiskIndicator();
        return risk != null && risk.getFeedLimit() > 0 && AdTracker.getInstance().getShowCount(5) >= risk.getFeedLimit();
    }
}
