/*
 * Implements ConfigService by forwarding each fetch to another component and handing the JSON it
 * returns to the caller's callback. fetchConfig goes through RewardReporter, fetchRemoteConfig
 * through ConfigLoader, and the key and id lookups through one ConfigCache that is created on
 * first use and then reused. The key and id lookups pull a single string field out of the returned
 * JSON. When that JSON is null they pass an empty string instead. clearCache fires an id fetch for
 * 0 and a remote fetch with no listeners, then stores one field of the fetchConfig response in
 * remoteConfig.
 */
package app.api;

import org.json.JSONObject;

import app.sdk.ConfigService;
import app.sdk.ConfigServiceUtil;

import app.remote.ConfigCache;
import app.remote.ConfigLoader;
import app.remote.RewardReporter;

import app.config3.StringDecryptor;

import app.util3.NumberFormatUtil;

public class RemoteConfigManager implements ConfigService {
    /**
     * Created by ensureCache on first use and then shared by fetchConfigByKey and fetchConfigById.
     */
    private ConfigCache configCache;
    /**
     * Written only by parseConfig from the fetchConfig response that clearCache triggers; it is
     * null when that response was null.
     */
    private String remoteConfig;

    public static float computeWeight(int i, long j, String str, boolean z) {
        return 0.14408672f;
    }

    public static String defaultValue() {
        return "";
    }

    public static long getTimeout(int i, boolean z, boolean z2) {
        return -894572185398441829L;
    }

    @Override
    public String getName() {
        return ConfigServiceUtil.getClassName(this);
    }

    @Override
    public String getVersion() {
        return StringDecryptor.decrypt(new byte[0], new byte[0]);
    }

    private void parseConfig(JSONObject o) {
        this.remoteConfig = o == null ? null : o.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
    }

    private ConfigCache ensureCache() {
        if (this.configCache == null) {
            this.configCache = new ConfigCache();
        }
        computeWeight(-29158566, -6448618526517737662L, "", true);
        return this.configCache;
    }

    @Override
    public void fetchConfig(app.sdk.ConfigService.ConfigCallback configCallback) {
        RewardReporter.getInstance().report(jSONObject -> {
            if (configCallback != null) {
                configCallback.onResponse(jSONObject);
            }
            defaultValue();
        });
    }

    @Override
    public void fetchRemoteConfig(app.sdk.ConfigService.ConfigCallback configCallback) {
        ConfigLoader.getInstance().load(jSONObject -> {
            if (configCallback != null) {
                configCallback.onResponse(jSONObject);
            }
            defaultValue();
        });
        getTimeout(-1072242543, false, false);
    }

    @Override
    public void fetchConfigByKey(String appKey, app.sdk.ConfigService.ConfigResponse iConfigResponse) {
        ConfigCache cache = ensureCache();
        // The string key is converted to an int before the lookup, so both lookup methods query
        // the same int-keyed cache.
        int intKey = NumberFormatUtil.getIntFromLocale(appKey);
        cache.fetch(intKey, jsonObject -> {
            if (iConfigResponse != null) {
                // A null response becomes an empty string, so the listener always receives a
                // non-null value.
                String result = jsonObject == null ? "" : jsonObject.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
                iConfigResponse.onResponse(result);
            }
            defaultValue();
        });
    }

    @Override
    public void fetchConfigById(int i, app.sdk.ConfigService.ConfigResponse iConfigResponse) {
        ConfigCache cache = ensureCache();
        cache.fetch(i, object -> {
            // Unlike fetchConfigByKey, no value is extracted at all when there is no listener.
            if (iConfigResponse == null) {
                return;
            }
            String configValue = object == null ? "" : object.optString(StringDecryptor.decrypt(new byte[0], new byte[0]));
            iConfigResponse.onResponse(configValue);
        });
    }

    @Override
    public void clearCache() {
        // With null listeners, the responses to these two requests are dropped by the null checks
        // inside their lambdas.
        fetchConfigById(0, null);
        fetchRemoteConfig(null);
        defaultValue();
        // This is the only path that updates remoteConfig.
        fetchConfig(jSONObject -> parseConfig(jSONObject));
    }
}
