/*
 * Builds one HTTP call step by step and sends it through app.http's async loaders. Parameters are
 * kept as strings in insertion order. execute copies the request's status key, model key and
 * direct flag into the handler before sending, so the handler's parsing follows the request's
 * setters. When no base URL is set, the path and parameters are first offered to net.ApiClient's
 * answerCall. A non-null answer goes down the same success path on the main looper, with no
 * network call.
 */
package lib.core.common.http;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.http.AsyncLoader;
import app.http.HttpRequests;
import quaravio.bbj3.xhmg7.bflllb0.UserProfile;

/**
 * Fluent request on top of app.http: base URL + path, form parameters, and a handler that gets
 * the JSON envelope {status, msg, model, ext} (see ApiResponse) on the main thread. GET sends the
 * parameters in the query string, POST as a form body. status 0 is success; then model (or the
 * key set by setModelKey) is converted to the handler's class. A direct request has no envelope:
 * the whole body is the model.
 */
public class HttpRequest {
    /**
     * A single Gson instance serves both the ext profile and model conversion; Gson instances may
     * be shared across threads.
     */
    private static final Gson GSON = new Gson();

    private final boolean post;
    private String baseUrl;
    private String path;
    /**
     * A LinkedHashMap keeps parameters in the order they were added, which is the order they take
     * in the query string or form body.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private String modelKey;
    private String statusKey;
    private boolean direct;
    private boolean disableCache;

    protected HttpRequest(boolean post) {
        this.post = post;
    }

    public static HttpRequest get(String baseUrl, String path) {
        return new HttpRequest(false).setBaseUrl(baseUrl).setPath(path);
    }

    public static HttpRequest post(String baseUrl, String path) {
        return new HttpRequest(true).setBaseUrl(baseUrl).setPath(path);
    }

    /**
     * Same as get; post2 likewise matches post.
     */
    public static HttpRequest get2(String baseUrl, String path) {
        return get(baseUrl, path);
    }

    public static HttpRequest post2(String baseUrl, String path) {
        return post(baseUrl, path);
    }

    /**
     * Starts a POST with no URL; setBaseUrl and setPath fill it in before execute.
     */
    public static HttpRequest newPost() {
        return new HttpRequest(true);
    }

    public HttpRequest setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public HttpRequest setPath(String path) {
        this.path = path;
        return this;
    }

    /**
     * Copies each top-level key through addParam, so a nested object or array becomes its JSON
     * text. A null object adds nothing.
     */
    public HttpRequest setParams(JSONObject json) {
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                addParam(key, json.opt(key));
            }
        }
        return this;
    }

    public HttpRequest addParam(String key, Object value) {
        // A null key is skipped and a null value becomes an empty string. A repeated key replaces
        // the earlier value but keeps its first position.
        if (key != null) {
            params.put(key, value == null ? "" : String.valueOf(value));
        }
        return this;
    }

    public HttpRequest setModelKey(String modelKey) {
        this.modelKey = modelKey;
        return this;
    }

    public HttpRequest setStatusKey(String statusKey) {
        this.statusKey = statusKey;
        return this;
    }

    public HttpRequest setDirectFlag() {
        direct = true;
        return this;
    }

    public HttpRequest enableDirect() {
        return setDirectFlag();
    }

    public HttpRequest setDisableCacheFlag() {
        disableCache = true;
        return this;
    }

    public String getUrl() {
        String base = baseUrl == null ? "" : baseUrl;
        if (TextUtils.isEmpty(path)) {
            return base;
        }
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.isEmpty() && !base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }

    /** Sends the request; a null handler sends it and ignores the answer. */
    public <T> void execute(final ResponseHandler<T> handler) {
        // A missing handler is replaced by one with no class, so convert yields null and every
        // callback does nothing.
        final ResponseHandler<T> h = handler != null ? handler : new ResponseHandler<>(null);
        // A status key already set on the handler wins over the request's. The model key and
        // direct flag always come from the request.
        if (h.statusKey == null) {
            h.statusKey = statusKey;
        }
        h.modelKey = modelKey;
        h.direct = direct;
        Map<String, String> headers = null;
        // The no-cache header is sent only after setDisableCacheFlag; otherwise the headers stay
        // null.
        if (disableCache) {
            headers = new HashMap<>();
            headers.put("Cache-Control", "no-cache");
        }
        AsyncLoader.StringLoader loader = new AsyncLoader.StringLoader() {
            @Override
            public void onSuccess(String body) {
                h.handleBody(body);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // A transport failure reports the error and then onFinish(false), the same order
                // handleBody uses for its own failures.
                h.onError(errorCode, msg, null);
                h.onFinish(false);
            }
        };
        // With an empty base URL, the call is first offered to ApiClient by path. A null answer
        // falls through to the normal request below.
        if (TextUtils.isEmpty(baseUrl) && path != null) {
            // No server configured: the in-process server stand-in answers the server's calls.
            final String answer = net.ApiClient.getInstance().answerCall(path, params);
            if (answer != null) {
                // Posting to the main looper runs the handler on the main thread, after execute
                // has already returned.
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> loader.onSuccess(answer));
                return;
            }
        }
        if (post) {
            HttpRequests.postForm(getUrl(), params, headers, loader);
        } else {
            // For a GET, each parameter is appended to the URL's query string and encoded by
            // Uri.Builder.
            Uri.Builder builder = Uri.parse(getUrl()).buildUpon();
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
            HttpRequests.getAsync(builder.build().toString(), null, headers, loader);
        }
    }

    /**
     * Receives the answer on the main thread: onResponse with the whole JSON, then onExtResponse,
     * then onSuccess with the model, or onError; onFinish last.
     */
    public static class ResponseHandler<T> {
        private final Class<T> clazz;
        String statusKey;
        String modelKey;
        boolean direct;

        public ResponseHandler(Class<T> clazz) {
            this.clazz = clazz;
        }

        /**
         * An empty or null key falls back to "status"; getKeyName4Model falls back to "model" in
         * the same way.
         */
        public String getKeyName4Status() {
            return TextUtils.isEmpty(statusKey) ? "status" : statusKey;
        }

        public String getKeyName4Model() {
            return TextUtils.isEmpty(modelKey) ? "model" : modelKey;
        }

        /**
         * A body that does not parse reports code -1 with the parser's message. A null body is
         * parsed as empty text, so it fails the same way.
         */
        void handleBody(String body) {
            JSONObject json;
            try {
                json = new JSONObject(body == null ? "" : body);
            } catch (JSONException e) {
                onError(-1, e.getMessage(), body);
                onFinish(false);
                return;
            }
            onResponse(json);
            // Direct mode skips the status check and converts the whole JSON object as the model.
            if (direct) {
                onSuccess(convert(json));
                onFinish(true);
                return;
            }
            // A missing or non-numeric status counts as -1, which is an error. For example,
            // {"status":2,"msg":"x"} calls onError(2, "x", body) and then onFinish(false).
            int status = json.optInt(getKeyName4Status(), -1);
            if (status != 0) {
                onError(status, json.optString("msg"), body);
                onFinish(false);
                return;
            }
            // ext is read as a UserProfile only when it is a JSON object, and it is reported
            // before onSuccess.
            JSONObject ext = json.optJSONObject("ext");
            if (ext != null) {
                onExtResponse(GSON.fromJson(ext.toString(), UserProfile.class));
            }
            onSuccess(convert(json.opt(getKeyName4Model())));
            onFinish(true);
        }

        @SuppressWarnings("unchecked")
        private T convert(Object model) {
            // Conversion order: null or JSON null gives null. A value already of the handler's
            // class is returned as is. A String handler gets toString, so a nested object becomes
            // its JSON text. Any other class is parsed from the value's text by Gson.
            if (model == null || model == JSONObject.NULL || clazz == null) {
                return null;
            }
            if (clazz.isInstance(model)) {
                return (T) model;
            }
            if (clazz == String.class) {
                return (T) model.toString();
            }
            return GSON.fromJson(model.toString(), clazz);
        }

        public void onResponse(JSONObject json) {
        }

        public void onExtResponse(UserProfile profile) {
        }

        public void onSuccess(T model) {
        }

        /**
         * By default the three-argument form forwards only the message, so a subclass may override
         * either form.
         */
        public void onError(int code, String msg, String body) {
            onError(msg);
        }

        public void onError(String msg) {
        }

        public void onFinish(boolean success) {
        }
    }

    /** The same handler under the name some callers use. */
    public static class JsonCallback<T> extends ResponseHandler<T> {
        public JsonCallback(Class<T> clazz) {
            super(clazz);
        }
    }
}
