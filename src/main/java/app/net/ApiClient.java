package app.net;

import org.json.JSONObject;

import ad.config.report.BaseReport;
import app.checkin.ApiConfig;
import lib.core.common.http.HttpRequest;

/**
 * Client of the app server (ApiConfig app API): the function model the bridge reads, and event
 * reports. The paths are the app server's.
 */
public class ApiClient {
    static final String PATH_MODEL = "config/function";
    static final String PATH_REPORT = "report/event";
    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /** Fetches the function model; the callback gets the whole response body. */
    public void request(final ApiCallback callback) {
        HttpRequest.get(ApiConfig.getAppBaseUrl(), PATH_MODEL).execute(handler(callback));
    }

    /** Sends an event report; the answer is not needed. */
    public void report(BaseReport report) {
        HttpRequest.newPost().setBaseUrl(ApiConfig.getAppBaseUrl()).setPath(PATH_REPORT)
                .setParams(report.toJsonObj()).execute(handler(null));
    }

    private static HttpRequest.ResponseHandler<JSONObject> handler(final ApiCallback callback) {
        return new HttpRequest.ResponseHandler<JSONObject>(JSONObject.class) {
            @Override
            public void onResponse(JSONObject json) {
                if (callback != null && json.optInt(getKeyName4Status(), -1) == 0) {
                    callback.onSuccess(json.toString());
                }
            }

            @Override
            public void onError(int code, String msg, String body) {
                if (callback != null) {
                    callback.onError(code, msg, body);
                }
            }
        };
    }
}
