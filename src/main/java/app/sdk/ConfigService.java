/*
 * Declares the config service: fetchConfig and fetchRemoteConfig answer with JSON through
 * ConfigCallback, while lookups by app id or key answer with a single string through
 * ConfigResponse. fetchAdConfig and requestConfig only forward to fetchConfig.
 */
package app.sdk;

import org.json.JSONObject;

/**
 * 配置服务
 */
public interface ConfigService extends ServiceBase {
    @Override
    String getName();

    void fetchConfig(ConfigCallback cb);

    void clearCache();

    void fetchRemoteConfig(ConfigCallback cb);

    /** The ad settings come with the config that fetchConfig loads. */
    default void fetchAdConfig(ConfigCallback cb) {
        fetchConfig(cb);
    }

    default void requestConfig(ConfigCallback cb) {
        fetchConfig(cb);
    }

    void fetchConfigById(int appId, ConfigResponse cb);

    void fetchConfigByKey(String appKey, ConfigResponse cb);

    interface ConfigCallback {
        void onResponse(JSONObject json);
    }

    interface ConfigResponse {
        void onResponse(String waUrl);
    }

}
