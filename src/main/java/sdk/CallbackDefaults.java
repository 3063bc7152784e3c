package sdk;

import org.json.JSONObject;

/**
 * Default bodies for the request-callback methods a callback does not handle itself (the
 * callback passes itself in). As in app.sdk.ApiCallbackUtil, the defaults do nothing and report
 * "not finished, not cancelled, no body".
 */
public final class CallbackDefaults {

    public static void onResponse(Object callback, JSONObject json) {
    }

    public static void onExtResponse(Object callback, JSONObject json) {
    }

    public static void notifyResponse(Object callback, JSONObject json) {
    }

    public static void notifyExtResponseData(Object callback, JSONObject json) {
    }

    public static void onError(Object callback, String msg) {
    }

    public static void onError(Object callback, int code, String msg) {
    }

    public static void notifyError(Object callback, String msg) {
    }

    public static void notifyErrorCode(Object callback, int code, String msg) {
    }

    public static void onFinish(Object callback, boolean success) {
    }

    public static boolean isFinished(Object callback) {
        return false;
    }

    public static boolean isCancelled(Object callback) {
        return false;
    }

    public static boolean shouldRetry(Object callback) {
        return false;
    }

    public static String getErrorMessage(Object callback) {
        return null;
    }

    public static String getResponseBody(Object callback) {
        return null;
    }

    public static String getRequestUrl(Object callback) {
        return null;
    }

    public static String getRequestTag(Object callback) {
        return null;
    }

    public static boolean isShowErrorToast(Object callback) {
        return false;
    }

    public static boolean isShowLoading(Object callback) {
        return false;
    }

    /** Key of the status code in a response. */
    public static String getCodeKey(Object callback) {
        return "code";
    }

    /** Key of the payload in a response. */
    public static String getDataKey(Object callback) {
        return "data";
    }
}
