/*
 * Static helpers named after the RequestCallback events of ApiClient. Every body is either empty
 * or returns a fixed value, so none of them calls the callback it is given. Each one gives the
 * same result for any arguments, null included.
 */
package app.sdk;

import org.json.JSONObject;

public final class ApiCallbackUtil {
    @Deprecated
    public static void notifyError(ApiClient.RequestCallback cb, String msg) {
    }

    /**
     * Returns false without asking cb.isCancelled, so a cancelled callback still reads as not
     * cancelled here.
     */
    public static boolean isCancelled(ApiClient.RequestCallback cb) {
        return false;
    }

    /**
     * Returns null for any callback, so callers must check for null before using the message.
     */
    public static String getErrorMessage(ApiClient.RequestCallback cb) {
        return null;
    }

    @Deprecated
    public static void notifyErrorCode(ApiClient.RequestCallback cb, int code, String msg) {
    }

    public static boolean isFinished(ApiClient.RequestCallback cb) {
        return false;
    }

    public static void notifyExtResponse(ApiClient.RequestCallback cb, int stage, String cache, JSONObject data) {
    }

    /**
     * isSuccess returns true and isFailed returns false, whatever the flag.
     */
    public static boolean isSuccess(boolean enabled) {
        return true;
    }

    public static boolean isFailed(boolean enabled) {
        return false;
    }

    public static float computeProgress(long total) {
        return 0.65856946F;
    }

    public static String getResponseBody(ApiClient.RequestCallback cb) {
        return null;
    }

    /**
     * Returns one fixed negative status whatever the base, factor and flags.
     */
    public static int computeStatus(int base, float factor, boolean success, boolean retry) {
        return -1313952026;
    }

    public static void notifyFinish(ApiClient.RequestCallback cb, boolean success) {
    }

    public static float computeRatioValue(String tag, double value, boolean critical, String classNamespace) {
        return 0.5243437F;
    }

    public static void notifyResponse(ApiClient.RequestCallback cb, JSONObject data) {
    }

    public static void notifyExtResponseData(ApiClient.RequestCallback cb, JSONObject data) {
    }
}
