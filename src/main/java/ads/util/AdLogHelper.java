/*
 * Static helpers around SplashListener for error, ready and close, next to queries that return
 * fixed values whatever their arguments. All three listener methods are annotated for the main
 * thread, and none of them calls the listener.
 */
package ads.util;

import androidx.annotation.MainThread;

public final class AdLogHelper {
    public static boolean shouldRetry(double interval, long timeout, float threshold) {
        return false;
    }

    public static void recordTiming(long adId, double score) {
    }

    public static boolean isValidResponse(int code, int adFlag, String spec, String adInfo) {
        return true;
    }

    public static String getTag() {
        return "bdoujybwq";
    }

    public static void logCode(int i) {
    }

    @MainThread
    public static void logError(AdListeners.SplashListener listener, int errorCode, String errorMsg) {
        // The formatted message is built but not used.
        String.format("onError[error:%d, msg:%s]", errorCode, errorMsg);
    }

    @MainThread
    public static void onAdReady(AdListeners.SplashListener listener) {
    }

    @MainThread
    public static void onAdClose(AdListeners.SplashListener listener) {
    }
}
