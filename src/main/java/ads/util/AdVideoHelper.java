/*
 * Static helpers with empty bodies for VideoListener events (bar click, reward check, skip and
 * show), plus getVideoTag, which returns a fixed string.
 */
package ads.util;

public final class AdVideoHelper {
    /** A video-ad listener (its callers override onVideoShow and onResponse). */
    public interface AdLoadCallback extends AdListeners.VideoListener {
    }

    public static String getVideoTag() {
        return "enmhma";
    }

    public static void onVideoBarClick(AdListeners.VideoListener videoListener) {
    }

    public static void onRewardVerify(AdListeners.VideoListener videoListener) {
    }

    public static void onVideoSkip(AdListeners.VideoListener videoListener) {
    }

    public static void onVideoShow(AdListeners.VideoListener videoListener, String str) {
    }
}
