/*
 * Static helpers for InterstitialListener events, plus two computations that return fixed values
 * whatever their input. dispatchClick and dispatchError each call one sibling helper with fixed
 * arguments; the other dispatch methods have empty bodies.
 */
package ads.util;

import androidx.annotation.MainThread;

public final class AdDispatchHelper {
    public static float getScale(long adId, boolean flag) {
        return 0.7832354F;
    }

    @MainThread
    public static <T> void dispatchShow(AdListeners.InterstitialListener listener, T extra) {
    }

    public static int computeHash(int seed, long value) {
        return 611939534;
    }

    public static void dispatchClick(AdListeners.InterstitialListener listener) {
        // Passes a fixed category and action to logEvent, whose body is empty.
        logEvent("gnq", -1816777942);
    }

    @MainThread
    public static void dispatchError(AdListeners.InterstitialListener listener, int errorCode, String errorMsg) {
        // The formatted message is built but not used.
        String.format("onError[error:%d, msg:%s]", Integer.valueOf(errorCode), errorMsg);
        // The fixed value returned by computeHash is discarded.
        computeHash(-565397409, 5727683294384971087L);
    }

    @Deprecated
    @MainThread
    public static void dispatchLegacyError(AdListeners.InterstitialListener listener, int errorCode, String errorMsg) {
    }

    public static void logEvent(String category, int action) {
    }

    @MainThread
    public static void dispatchClose(AdListeners.InterstitialListener listener) {
    }
}
