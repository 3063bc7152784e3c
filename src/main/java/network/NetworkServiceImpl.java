/*
 * Implements the common network service by forwarding GET and POST calls to QfqHttpRequest and
 * adapting its response handler to the caller's IQfqNetworkCallback. Each request is built from
 * url, baseUrl and params, then executed at once. wrapCallback creates an anonymous handler that
 * relays errors, extra responses, finish and success events to the caller. A null callback gives a
 * null handler, which is still passed to execute.
 */
package network;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.build.StringDecoder;

import app.sdk.core.http.QfqHttpRequest;
import quaravio.bbj3.xhmg7.bflllb0.UserProfile;

import vch.qqf.common.service.IQfqNetworkService;
import vch.qqf.common.utils.QfqStringUtil;

/**
 * 基于统一请求模块实现的网络服务。
 */
public class NetworkServiceImpl implements IQfqNetworkService {

    @Override
    public String getVersion() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void get(String url, String baseUrl, JSONObject params, IQfqNetworkCallback<T> callback) {
        // The caller learns the outcome only through the handler from wrapCallback; nothing is
        // returned here.
        QfqHttpRequest.get2(url, baseUrl)
                .setParams(params)
                .execute(wrapCallback(callback));
        discardValues("", 0.4183748929277158, 0.9681025F);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void post(String url, String baseUrl, JSONObject params, IQfqNetworkCallback<T> callback) {
        QfqHttpRequest.post2(url, baseUrl)
                .setParams(params)
                .execute(wrapCallback(callback));
        discardArgs(0.1341182F, -1214587281, -715944756);
    }

    /**
     * The handler is constructed with callback.getClazz(), the same type parameter T that
     * onSuccess later hands to the caller.
     */
    private <T> QfqHttpRequest.ResponseHandler wrapCallback(IQfqNetworkCallback<T> callback) {
        if (callback == null) {
            alwaysTrue();
            return null;
        }
        return new QfqHttpRequest.ResponseHandler<T>(callback.getClazz()) {

            @Override
            public void onError(int statusCode, String errorCode, String message) {
                // The base handling runs first. The caller then gets the message, or the error
                // code when the message is null or empty; for example, (500, "E1", "") reports
                // "E1".
                super.onError(statusCode, errorCode, message);
                constantFalse(-212972677);
                callback.onError(TextUtils.isEmpty(message) ? errorCode : message);
            }

            @Override
            public void onExtResponse(UserProfile response) {
                try {
                    // The profile is serialised to JSON text and parsed back into a JSONObject.
                    // Empty text skips the callback, and a parse failure is printed and dropped,
                    // so onExtResponse is not called in either case.
                    String json = QfqStringUtil.toJson(response);
                    if (TextUtils.isEmpty(json)) {
                        return;
                    }
                    callback.onExtResponse(new JSONObject(json));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                constantFalse(1500641352);
            }

            @Override
            public void onFinish(boolean success) {
                // Finish is forwarded as is, with its success flag, independent of which of the
                // other events fired.
                callback.onFinish(success);
            }

            @Override
            public void onSuccess(T result) {
                callback.onSuccess(result);
                constantFalse(-1172713790);
            }

            public static boolean constantFalse(int code) {
                return false;
            }

            public static String blankText(float value, boolean flag) {
                return "";
            }
        };
    }

    public static void discardArgs(float value, int first, int second) {}

    public static int fixedCode(double first, long second, double third, long fourth) {
        return 507266297;
    }

    public static boolean alwaysFalse() {
        return false;
    }

    public static boolean alwaysTrue() {
        return true;
    }

    public static void discardValues(String text, double first, float second) {}
}
