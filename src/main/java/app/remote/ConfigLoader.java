/*
 * Fetches one JSON config object from the app server with a GET to a fixed path and hands it to
 * the callback, or null on error. The shared instance uses the remote path, and other callers
 * build a loader with their own path, as RewardReporter does. Nothing is cached, so each load
 * makes a new request.
 */
package app.remote;

import org.json.JSONObject;

import app.checkin.ApiConfig;
import lib.core.common.http.HttpRequest;

/**
 * Loads a config object of the app server; null when it cannot be reached. The loaders differ
 * in their path only (the app server's paths).
 */
public class ConfigLoader {
    static final String REMOTE_PATH = "config/remote";
    private static final ConfigLoader INSTANCE = new ConfigLoader(REMOTE_PATH);

    public interface Callback {
        void onResult(JSONObject config);
    }

    private final String path;

    public ConfigLoader(String path) {
        this.path = path;
    }

    public static ConfigLoader getInstance() {
        return INSTANCE;
    }

    public void load(final Callback callback) {
        // The parsed model is passed on unchanged, without checking any status field in it.
        HttpRequest.get(ApiConfig.getAppBaseUrl(), path)
                .execute(new HttpRequest.ResponseHandler<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject model) {
                        if (callback != null) {
                            callback.onResult(model);
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String body) {
                        if (callback != null) {
                            callback.onResult(null);
                        }
                    }
                });
    }
}
