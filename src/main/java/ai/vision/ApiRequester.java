/*
 * Wraps a signed web-service call in two independent steps. buildSignedRequest sends the signing
 * parameters to a remote "SignV3" endpoint and hands the reply to an ApiClient.RequestCallback.
 * requestAsync takes an already built SignedRequest, makes the HTTP call on a ThreadUtils IO
 * thread, and passes the body through a ResponseParser to a ResultCallback. The class keeps no
 * state apart from its single instance.
 */
package ai.vision;

import lib.common.base.bean.sign.SignedRequest;

import app.error.ApiException;
import app.camera.image.HttpUtil;
import app.checkin.ApiConfig;
import app.device2.KeyResolver;
import app.sdk.ApiClient;
import app.util3.ToastUtil;
import app.util3.WebRequest;

import app.callback.ResultCallback;

import app.parser.ResponseParser;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import hostapp.base.core.BaseApplication;

public class ApiRequester {

    private static final String TAG = "vxjvbq3";

    /**
     * Returns at once. The host, action, region, version, timestamp and authorization all come
     * from the request, and only the path and the "UTF-8" charset are supplied here.
     */
    public <T> void requestAsync(SignedRequest request, String path, ResponseParser<T> parser, ResultCallback callback) {

        try {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    // Runs off the calling thread. Anything thrown here is routed to onFail below
                    // rather than to the caller.
                    return HttpUtil.callTencentApi(request.getHost(), path, "UTF-8", request.getAction(), request.getRegion(), request.getVersion(), request.getTimestamp(), request.getAuthorization());
                }

                @Override
                public void onSuccess(String result) {
                    // An empty or null response body is dropped without calling the callback at
                    // all, so callers may never hear back in that case.
                    if (!StringUtils.isEmpty(result)) {

                        String message = "result--->" + result;

                        Object res = null;

                        try {
                            // The parser decides success: if it throws ApiException, the callback
                            // receives onError instead of onSuccess.
                            res = parser.parse(result);
                            if (callback != null) {
                                callback.onSuccess(res);
                            }
                        } catch (ApiException e) {
                            if (callback != null) {
                                callback.onError(e);
                            }
                        }

                    }
                }

                @Override
                public void onFail(Throwable t) {
                    // The toast and the callback run after the base class handling, and the
                    // callback is still notified even when there is no message to show.
                    super.onFail(t);

                    if (t != null && !StringUtils.isEmpty(t.getMessage())) {
                        ToastUtil.showToast(t.getMessage());
                    }
                    if (callback != null) {
                        // Any failure is turned into an ApiException carrying only the throwable's
                        // message, which is null when the throwable itself is null.
                        callback.onError(new ApiException("", t != null ? t.getMessage() : null));
                    }
                }
            });
        }catch (Exception e) {
            // Only catches problems raised while scheduling the task, not failures of the request
            // itself.
            e.printStackTrace();
        }

    }

    public void buildSignedRequest(
            String service,
            String endpoint,
            String region,
            String action,
            String version,
            String date,
            String requestPayload,
            ApiClient.RequestCallback callback
    ) {
        BaseApplication instance = BaseApplication.instance;

        // The target address and the third flag both depend on ApiConfig.isTestMode(), so test and
        // production builds resolve different keys. All seven parameters are forwarded unchanged
        // to the "SignV3" call.
        WebRequest.createSync(KeyResolver.resolveKey(instance, app.checkin.ApiConfig.isTestMode() ? "QFQ_DM_DATA4_API_TEST" : "QFQ_DM_DATA4_API", !app.checkin.ApiConfig.isTestMode()), "SignV3")
                .addParam("service", service)
                .addParam("endpoint", endpoint)
                .addParam("region", region)
                .addParam("action", action)
                .addParam("version", version)
                .addParam("date", date)
                .addParam("requestPayload", requestPayload)
                .send(callback);
    }

    public static ApiRequester getInstance() {
        return ApiRequester.InstanceHolder.getInstance();
    }

    private ApiRequester() {
    }

    /**
     * The instance is created when this holder class is first initialised, which the JVM does once
     * and thread-safely. That happens on the first getInstance call.
     */
    public static class InstanceHolder {
        private static ApiRequester instance = new ApiRequester();

        private InstanceHolder() {
        }

        public static ApiRequester getInstance() {
            return instance;
        }
    }
}
