package app.ads2;

import ad.config.AdConfigBean;
import app.adinit.AdSdkManager;

/**
 * The server switches the app runs under, from the ad SDK's start-up config. Until the config
 * has arrived every switch is off: no ads, no rewards, no hot-start splash.
 */
public class StatsSwitch {

    private static AdConfigBean.AdConfigModel config() {
        return AdSdkManager.getInstance().getAdConfig();
    }

    /** The full (reward) mode is on. */
    public static boolean isEnabled() {
        return AdSdkManager.getInstance().isFtEnabled();
    }

    /** Ads are on. */
    public static boolean isOn() {
        return AdSdkManager.getInstance().isAftEnabled();
    }

    public static boolean isStatsEnabled() {
        return isEnabled();
    }

    public static int getTurn() {
        AdConfigBean.AdConfigModel config = config();
        return config != null ? config.getTurn() : 0;
    }

    public static int getAdTurn() {
        AdConfigBean.AdConfigModel config = config();
        return config != null ? config.getAdTurn() : 0;
    }

    /** The app is open for everyone (turn 1), not only in review. */
    public static boolean isAppOpen() {
        return getTurn() == 1;
    }

    public static String getValue() {
        return String.valueOf(getTurn());
    }
}
