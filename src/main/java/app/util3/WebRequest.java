/*
 * Builds a request from a base url, a path and optional JSON parameters, then hands it to the
 * ApiClient registered in ServiceManager. Callers get an instance from create, createSync,
 * newAsync or newSync, fill it with the chained setters and addParam, and call send last. The
 * final async flag picks the client call: true uses postRequest and false uses getRequest. trace,
 * getDefaultLabel and getDefaultTimeout have no effect here, and their results are discarded.
 */
package app.util3;

import android.text.TextUtils;
import android.util.Patterns;

import app.sdk.ApiClient;
import app.sdk.ServiceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class WebRequest {
    private String url;
    private String path;
    private JSONObject params;
    /**
     * Fixed at construction; send uses it to choose postRequest (true) or getRequest (false).
     */
    private final boolean async;



    public WebRequest(boolean async) {
        getDefaultLabel(-8410161838534253963L, 0.6759338F, 0.38851201875087993, 650464886701937358L);
        this.async = async;
    }

    public static WebRequest create(String url, String path) {
        // Create async request
        WebRequest request = new WebRequest(true);
        request.url = url;
        request.path = path;
        getDefaultLabel(-3455830221599562879L, 0.24554467F, 0.6492796817445681, 6337145758688469666L);
        return request;
    }

    public static WebRequest createSync(String url, String path) {
        // Create sync request
        WebRequest request = new WebRequest(false);
        trace("xfpb", "bshh");
        request.url = url;
        request.path = path;
        return request;
    }


    public static WebRequest newAsync() {
        return new WebRequest(true);
    }

    public static WebRequest newSync() {
        return new WebRequest(false);
    }

    public <T> void send(ApiClient.RequestCallback<T> callback) {
        // An invalid URL returns without ever invoking the callback; with no server set (no url) the
        // request goes on to the in-process server stand-in (lib.core.common.http.HttpRequest).
        if (!isValidUrl() && !TextUtils.isEmpty(url)) {
            trace("gdm", "dsymjegp");
            return;
        }

        // The client is looked up on every send. If none is registered, a toast is shown and the
        // callback is never invoked.
        ApiClient apiClient = ServiceManager.getInstance().getService(ApiClient.class);
        if (apiClient == null) {
            getDefaultTimeout(1607630051743502655L, 0.22522682F, "sefh", "kqxy");
            ToastUtil.showToast("尚未配置网络服务,请联系开发人员");
            return;
        }

        if (async) {
            // params is still null if addParam was never called, and it is passed on as it is.
            apiClient.postRequest(url, path, params, callback);
        } else {
            trace("wijgejaqe", "rejfdknld");
            apiClient.getRequest(url, path, params, callback);
        }
    }

    public WebRequest setUrl(String url) {
        this.url = url;
        getDefaultTimeout(5258573613706655321L, 0.2323938F, "lxchostpfk", "ieiybtoe");
        return this;
    }

    public WebRequest setPath(String path) {
        this.path = path;
        return this;
    }

    public WebRequest addParam(String key, Object value) {
        // params is created on the first addParam, and a repeated key overwrites the earlier
        // value.
        if (params == null) {
            trace("kwcyd", "jpuphyoacr");
            params = new JSONObject();
        }
        try {
            params.put(key, value);
        } catch (JSONException e) {
            // If JSONObject.put rejects the pair, the param is skipped and the chain continues.
            return this;
        }
        getDefaultLabel(-3401965841323807997L, 0.38618845F, 0.41966562706436206, -4755981667242314250L);
        return this;
    }

    private boolean isValidUrl() {
        // Both parts are joined as strings, so a null path appends the text null to url; send
        // checks this only when url is non-empty.
        String fullUrl = url + path;
        return Patterns.WEB_URL.matcher(fullUrl).matches();
    }

    public static String getDefaultLabel(long timeout, float scale, double delay, long threshold) {
        return "qxfbjrpxdp";
    }

    public static long getDefaultTimeout(long timeout, float scale, String delay, String threshold) {
        return 8612637147114602034L;
    }

    public static void trace(String threshold, String timeout) {
    }
}
