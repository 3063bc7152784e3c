/*
 * Stand-in for the ad SDK's backend client. The ad server (device registration, server ad config, user,
 * reports) is not part of this build and its address is not known: every backend call reports an error to
 * its callback on the main thread and reports are dropped, so no server ad config arrives, its signature
 * check never passes and no ad is shown. get/post are plain HTTP calls to the URL the caller gives.
 */
package net;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ApiClient {
    public static final int ERROR_NO_SERVER = -1;
    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    private void fail(final ApiCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onError(ERROR_NO_SERVER, "ad server not available", null));
        }
    }

    /** Registers the device; the answer would be the server ad config. */
    public void submitReport(Object deviceReport, ApiCallback callback) {
        fail(callback);
    }

    public void requestConfig(ApiCallback callback) {
        fail(callback);
    }

    public void request(JSONObject body, ApiCallback callback) {
        fail(callback);
    }

    public void request(ApiCallback callback) {
        fail(callback);
    }

    public void fetchChannels(ApiCallback callback) {
        fail(callback);
    }

    public void report(Object report) {
    }

    public void logError(String event, JSONObject extra) {
    }

    /** Synchronous GET; returns the body, or null on failure. */
    public String get(String url, Map<String, String> headers) {
        return send("GET", url, headers, null);
    }

    /** Synchronous POST of a JSON body; returns the body, or null on failure. */
    public String post(String url, String jsonBody) {
        return send("POST", url, null, jsonBody);
    }

    private static String send(String method, String url, Map<String, String> headers, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    conn.setRequestProperty(e.getKey(), e.getValue());
                }
            }
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (conn.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                int n;
                while ((n = in.read(b)) > 0) {
                    buf.write(b, 0, n);
                }
                return buf.toString("UTF-8");
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
