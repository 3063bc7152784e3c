/*
 * Static helpers whose event methods take a RewardListener for error, click, reward, close and
 * show, alongside computations that return fixed values whatever their arguments.
 * onInterstitialError is the only method that calls another: after formatting its message, it
 * calls computeInterval with fixed arguments. The remaining event methods have empty bodies.
 */
package ads.util;

import androidx.annotation.MainThread;

public final class AdInterstitialHelper {
    public static boolean isEligible(double rate, float count, float threshold) {
        return false;
    }

    public static long computeInterval(boolean success, double delay, double timeout, int retryCount) {
        return -8272366469199174852L;
    }

    public static String getInterstitialTag(long timeout) {
        return "ihkrhoum";
    }

    public static int computePriority(int slot, float threshold, long timestamp) {
        return -817742194;
    }

    @MainThread
    public static void onInterstitialError(AdListeners.RewardListener listener, int code, String msg) {
        // The formatted message is built but not used.
        String.format("onError[error:%d, msg:%s]", code, msg);
        // The long returned here is discarded.
        computeInterval(false, 0.6452867828741952, 0.5805483921188828, 573847323);
    }

    @MainThread
    public static void onInterstitialClick(AdListeners.RewardListener listener) {
    }

    @MainThread
    public static void onInterstitialReward(AdListeners.RewardListener listener) {
    }

    @MainThread
    public static void onInterstitialClose(AdListeners.RewardListener listener) {
    }

    @MainThread
    public static void onInterstitialShow(AdListeners.RewardListener listener) {
    }
}
