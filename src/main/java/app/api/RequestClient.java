/*
 * Implements ApiClient on top of HttpRequest. postRequest and getRequest build a request from a
 * base URL, a path and JSON params. They copy the callback's model key, status key and two flags
 * onto it, then execute it with a handler made by buildCallback. That handler relays each HTTP
 * event to the caller's RequestCallback. While reading a response it keeps a status code and one
 * nested JSON object. onExtResponse later turns that object into a UserDetail for the UserService,
 * and onError reports the stored status code. A null callback means the request runs with a null
 * handler.
 */
package app.api;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.ApiClient;
import app.sdk.ApiClientUtil;
import app.sdk.ServiceManager;
import app.sdk.UserService;

import app.config3.StringDecryptor;

import app.user.UserDetail;

import quaravio.bbj3.xhmg7.bflllb0.UserProfile;
import lib.core.common.http.HttpRequest;

import vch.qqf.common.utils.QfqStringUtil;

public class RequestClient implements ApiClient {

    /**
     * Returns null when there is no callback, so execute gets no handler. The handler is built
     * with the callback's getClazz, which gives the type of the value that onSuccess receives.
     */
    private <T> HttpRequest.ResponseHandler buildCallback(app.sdk.ApiClient.RequestCallback<T> requestCallback) {
        if (requestCallback == null) {
            return null;
        }

        isReady();
        Class<T> clazz = requestCallback.getClazz();

        return new HttpRequest.ResponseHandler<T>(clazz) {
            // Set by onResponse from one nested object. It stays null when the response lacks that
            // key, and then onExtResponse does nothing.
            private JSONObject responseBody;
            // Stays 0 until onResponse finds one of two status keys. Because onError forwards it,
            // an error that arrives before any response reports 0.
            private int statusCode;

            public static void markDone(String str, boolean z) {
            }

            public static long weightOf(double d, float f) {
                return 1913875324223727128L;
            }

            public static float ratioValue() {
                return 0.30946994f;
            }

            public static int countOf(double d, long j) {
                return 810432895;
            }

            @Override
            public void onSuccess(T t) {
                if (requestCallback != null) {
                    requestCallback.onSuccess(t);
                }
                ratioValue();
            }

            @Override
            public void onFinish(boolean success) {
                if (requestCallback != null) {
                    requestCallback.onFinish(success);
                }
                weightOf(0.901897739889945, 0.35510314f);
            }

            @Override
            public void onExtResponse(UserProfile userProfile) {
                // Relies on onResponse having already captured responseBody. The userProfile
                // argument is not read.
                if (responseBody != null) {
                    if (requestCallback != null) {
                        requestCallback.onExtResponse(responseBody);
                    }
                    weightOf(0.29924689758224154d, 0.6483771f);
                    UserService userService = ServiceManager.getUserService();
                    if (userService != null) {
                        // The captured JSON is converted back to a string and parsed as UserDetail
                        // before it is given to the user service. Nothing is stored when no
                        // UserService is registered.
                        userService.setUserProfile(QfqStringUtil.fromJson(responseBody.toString(), UserDetail.class));
                    }
                }
                countOf(0.7384380921333861d, -7715571921564371818L);
            }

            @Override
            public void onResponse(JSONObject jSONObject) {
                if (jSONObject != null) {
                    weightOf(0.889835054226217d, 0.3998856f);
                    // The first key wins when both are present. The fallback key name comes from
                    // getKeyName4Status.
                    if (jSONObject.has(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
                        statusCode = jSONObject.optInt(StringDecryptor.decrypt(new byte[0], new byte[0]));
                    } else if (jSONObject.has(getKeyName4Status())) {
                        statusCode = jSONObject.optInt(getKeyName4Status());
                    }
                    if (jSONObject.has(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
                        ratioValue();
                        responseBody = jSONObject.optJSONObject(StringDecryptor.decrypt(new byte[0], new byte[0]));
                    }
                }
                // The caller sees the raw JSON before super.onResponse runs, and it sees it even
                // when the JSON is null.
                if (requestCallback != null) {
                    requestCallback.onResponse(jSONObject);
                }
                super.onResponse(jSONObject);
                markDone("", true);
            }

            @Override
            public void onError(int code, String msg, String body) {
                if (requestCallback != null) {
                    weightOf(0.5307640323240248d, 0.5217054f);
                    JSONObject extResJson = null;

                    // An empty or null body leaves extResJson null. A body that is not valid JSON
                    // is wrapped as a string value under a single key, so the caller still
                    // receives a JSONObject.
                    if (!TextUtils.isEmpty(body)) {
                        try {
                            extResJson = new JSONObject(body);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            extResJson = new JSONObject();
                            try {
                                extResJson.put(StringDecryptor.decrypt(new byte[0], new byte[0]), body);
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            }
                        }
                        countOf(0.37004594303845206d, -2038576539433848095L);
                    }

                    // onError receives only the message. onCustomResponse also receives the status
                    // code captured by an earlier onResponse (0 if there was none) and the parsed
                    // body.
                    requestCallback.onError(msg);
                    requestCallback.onCustomResponse(statusCode, msg, extResJson);
                }
                weightOf(0.31480892247952497d, 0.8905259f);
                // The base handler's onError runs whether or not there is a callback.
                super.onError(code, msg, body);
            }
        };
    }

    @Override
    public String getVersion() {
        return StringDecryptor.decrypt(new byte[0], new byte[0]);
    }

    @Override
    public <T> void postRequest(String baseUrl, String path, JSONObject jSONObject, app.sdk.ApiClient.RequestCallback<T> requestCallback) {
        HttpRequest request = HttpRequest.post2(baseUrl, path);
        scaleDelay(0.2616179929267294d);
        // With no callback, both the model key and the status key are null.
        HttpRequest prepared = request.setParams(jSONObject)
                .setModelKey(requestCallback == null ? null : requestCallback.getRequestUrl())
                .setStatusKey(requestCallback != null ? requestCallback.getRequestTag() : null);

        if (requestCallback != null) {
            isReady();
            // The two flags are checked independently, so isCancelled and shouldRetry can both
            // apply to the same request.
            if (requestCallback.isCancelled()) {
                prepared.setDirectFlag();
            }
            if (requestCallback.shouldRetry()) {
                prepared.setDisableCacheFlag();
            }
        }

        HttpRequest.ResponseHandler handler = buildCallback(requestCallback);
        prepared.execute(handler);
        isReady();
    }

    @Override
    public <T> void getRequest(String baseUrl, String path, JSONObject jSONObject, app.sdk.ApiClient.RequestCallback<T> requestCallback) {
        // Same setup as postRequest, except that the params are set immediately after the GET
        // request is created.
        HttpRequest req = HttpRequest.get2(baseUrl, path).setParams(jSONObject);
        isReady();
        HttpRequest prepared = req
                .setModelKey(requestCallback == null ? null : requestCallback.getRequestUrl())
                .setStatusKey(requestCallback != null ? requestCallback.getRequestTag() : null);

        if (requestCallback != null) {
            if (requestCallback.isCancelled()) {
                prepared.setDirectFlag();
            }
            isReady();
            if (requestCallback.shouldRetry()) {
                prepared.setDisableCacheFlag();
            }
        }

        HttpRequest.ResponseHandler handler = buildCallback(requestCallback);
        prepared.execute(handler);

        buildTag(0.44642103f, 0.50279164f);
    }

    @Override
    public String getName() {
        return ApiClientUtil.getClassName(this);
    }

    public static double scaleDelay(double d) {
        return 0.08219057102920457;
    }

    public static boolean isReady() {
        return true;
    }

    public static String buildTag(float f, float scale) {
        return "";
    }
}
