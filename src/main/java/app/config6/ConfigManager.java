/*
 * Holds one process-wide configuration JSON object and hands it to callbacks. It tries the
 * in-memory copy first, then the copy persisted in MMKV, and only then an HTTP request. Whether a
 * copy is usable depends on an expiry timestamp stored inside the object itself, which saveToCache
 * adds before persisting. While a request is in flight, later callers wait in a shared list; the
 * request's onFinish gives every waiting callback the current in-memory config, then clears the
 * list and the requesting flag. getConfig and requestConfig follow the same path and differ only
 * in the request path they send.
 */
package app.config6;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.build.StringDecoder;

import app.checkin.ApiConfig;

import com.app.main.login.LoginManager;
import lib.core.common.http.HttpRequest;

@Deprecated
public class ConfigManager {

    /**
     * Callbacks waiting for the in-flight request. It is filled only when neither the memory copy
     * nor the disk copy is valid, and it is emptied in onFinish.
     */
    private final List<ConfigCallback> callbacks = new ArrayList<>();
    /**
     * Eagerly created single instance; the constructor is private, so getInstance is the only way
     * in.
     */
    private static final ConfigManager INSTANCE = new ConfigManager();
    /**
     * True from sending a request until its onFinish runs. While it is set, later callers only
     * join the list and no second request is sent.
     */
    private boolean requesting;
    /**
     * Last non-empty response. It stays null until a request succeeds, and a valid copy read from
     * disk is returned to the caller without being stored here.
     */
    private JSONObject cachedConfig;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the persisted config only if it parses and its expiry is still in the future. An
     * empty stored string, a parse error or an expired copy all yield null.
     */
    private synchronized JSONObject loadFromCache() {
        String conf = MMKV.defaultMMKV().decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(conf)) {
            try {
                noop(0.9248512195602692, "", true);
                JSONObject result = new JSONObject(conf);
                if (isValid(result)) {
                    return result;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            noop(0.9685680881025274, "", false);
        }
        return null;
    }

    /**
     * Adds an expiry to the object and then persists it. The object is changed in place, so when
     * onSuccess passes the response it also assigned to cachedConfig, the in-memory copy gets the
     * same expiry. A JSONException is only logged, and the object is still written.
     */
    private void saveToCache(JSONObject config) {
        try {
            long expire = config.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            noop(0.5778585331985958, "", false);
            // optLong gives 0 when the field is missing. In that case the expiry becomes the
            // current time plus 12 × 60 × 60 × 1000 = 43,200,000 ms.
            if (expire <= 0) {
                // 默认有效期 12 小时
                expire = System.currentTimeMillis() + 12 * 60 * 60 * 1000;
            }
            config.put(StringDecoder.decode(new byte[]{}, new byte[]{}), expire);
            noop(0.2664024405042039, "", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MMKV.defaultMMKV().encode(StringDecoder.decode(new byte[]{}, new byte[]{}), config.toString());
    }

    /**
     * Valid only when the object is non-null, non-empty and its expiry field holds a millisecond
     * time later than now. A missing or non-numeric field reads as 0 and so counts as expired.
     */
    private boolean isValid(JSONObject config) {
        if (config != null && config.length() > 0) {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            noop(0.5993775333797048, "", true);
            long expire = config.optLong(key);
            return expire > System.currentTimeMillis();
        } else {
            return false;
        }
    }


    /**
     * Answers at once when a valid copy exists in memory or on disk. Otherwise the callback is
     * queued and answered when the request finishes. A null callback is never queued but can still
     * start a request.
     */
    public void getConfig(ConfigCallback callback) {
        if (isValid(cachedConfig)) {
            if (callback != null) {
                noop(0.014289517419356135, "", true);
                getClass().getSimpleName();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onResult(cachedConfig);
            }
            return;
        }
        JSONObject cached = loadFromCache();
        noop(0.19567034586192078, "", true);
        if (cached != null) {
            if (callback != null) {
                getClass().getSimpleName();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onResult(cached);
            }
            noop(0.34921527561381893, "", true);
            return;
        }
        if (callback != null) {
            // The same callback instance is already waiting and will be answered by the pending
            // request, so it is not added twice.
            if (callbacks.contains(callback)) {
                noop(0.7910924403765203, "", false);
                return;
            }
            callbacks.add(callback);
        }
        // A request is already running, and its onFinish will serve the callback just queued.
        if (requesting) {
            noop(0.9253204128326648, "", false);
            return;
        }
        requesting = true;
        // The user token from LoginManager is sent as a request parameter.
        HttpRequest.get2(ApiConfig.getBaseUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        LoginManager.getInstance().getConfig().getToken())
                .execute(new HttpRequest.ResponseHandler<JSONObject>(JSONObject.class) {
            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                code("", "");
                getClass().getSimpleName();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                for (ConfigCallback callback : callbacks) {
                    callback.onResult(cachedConfig);
                }
                callbacks.clear();
                isReady();
                requesting = false;
            }

            @Override
            public void onSuccess(JSONObject resp) {
                // A null or empty response is ignored, so an earlier config is not overwritten.
                if (resp != null && resp.length() > 0) {
                    cachedConfig = resp;
                    isReady();
                    saveToCache(resp);
                }
            }

            public static boolean isReady() {
                return false;
            }

            public static int code(String first, String second) {
                return -1253725312;
            }
        });
        noop(0.8027420951347396, "", false);
    }


    /**
     * Same flow as getConfig, but the city id is used as the request path. The waiting list and
     * the flag are shared with getConfig, so a call made while any request is pending just waits
     * for that request's result, whatever city it was for.
     */
    public void requestConfig(String cityId, ConfigCallback callback) {
        if (isValid(cachedConfig)) {
            noop(0.06852769484157462, "", false);
            if (callback != null) {
                getClass().getSimpleName();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onResult(cachedConfig);
            }
            noop(0.838343797566907, "", true);
            return;
        }
        JSONObject cached = loadFromCache();
        noop(0.9375090273315176, "", true);
        if (cached != null) {
            if (callback != null) {
                getClass().getSimpleName();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onResult(cached);
            }
            noop(0.2989835623403787, "", false);
            return;
        }
        if (callback != null) {
            if (callbacks.contains(callback)) {
                noop(0.30114592214365354, "", true);
                return;
            }
            callbacks.add(callback);
        }
        if (requesting) {
            noop(0.5682228568286486, "", false);
            return;
        }
        requesting = true;
        HttpRequest request = HttpRequest.get2(ApiConfig.getBaseUrl(), cityId)
                .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        LoginManager.getInstance().getConfig().getToken());
        // The handler is built first and passed to execute afterwards; its onFinish and onSuccess
        // behave like those in getConfig.
        HttpRequest.ResponseHandler handler = new HttpRequest.ResponseHandler<JSONObject>(JSONObject.class) {
            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                ratio(7188669881670260781L, "", true, 0.05162000943167766);
                getClass().getSimpleName();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                for (ConfigCallback callback : callbacks) {
                    callback.onResult(cachedConfig);
                }
                callbacks.clear();
                requesting = false;
                ratio(-5526810010106963292L, "", true, 0.47992261326859453);
            }

            @Override
            public void onSuccess(JSONObject resp) {
                // As in getConfig, only a non-empty response replaces the in-memory copy and is
                // persisted with an expiry.
                if (resp != null && resp.length() > 0) {
                    ratio(2297803318303812775L, "", true, 0.6790525496913052);
                    cachedConfig = resp;
                    saveToCache(resp);
                }
            }

            public static float ratio(long seed, String name, boolean flag, double value) {
                return 0.01828301F;
            }

            public static void pad(int first, int second, boolean flag) {}

            public static String label(long seed) {
                return "";
            }
        };
        noop(0.986783589165552, "", true);
        request.execute(handler);
        noop(0.5314407192047707, "", false);
    }

    /**
     * Accepts any arguments and does nothing.
     */
    public static void noop(double value, String name, boolean flag) {}
}
