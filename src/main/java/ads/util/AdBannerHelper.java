/*
 * Static helpers around BannerListener whose results do not depend on their arguments: the query
 * methods return fixed values and the event methods have empty bodies.
 */
package ads.util;

import androidx.annotation.MainThread;

public final class AdBannerHelper {
    public static boolean isRefreshing() {
        return false;
    }

    public static String formatRatio(float ratio, float total, float factor, String key) {
        return "wmfyhjtx";
    }

    /**
     * Annotated for the main thread, as are onBannerError and onBannerReady; onBannerShown and
     * onBannerSkip carry no thread annotation.
     */
    @MainThread
    public static void onBannerClick(AdListeners.BannerListener bannerListener) {
    }

    public static void onBannerShown(AdListeners.BannerListener bannerListener, boolean visible, String key) {
    }

    @MainThread
    public static void onBannerError(AdListeners.BannerListener bannerListener, int i, String str) {
    }

    public static void onBannerSkip(AdListeners.BannerListener bannerListener) {
    }

    @MainThread
    public static void onBannerReady(AdListeners.BannerListener bannerListener) {
    }

    public static boolean isBannerVisible(int width, float total, String adUrl, float factor) {
        return true;
    }

    public static boolean shouldReload(boolean ready, boolean forcing) {
        return false;
    }
}
