package app.remote;

import android.util.SparseArray;

import org.json.JSONObject;

import app.checkin.ApiConfig;
import lib.core.common.http.HttpRequest;

/**
 * Config entries of the app server by id, kept once fetched. The path is the app server's.
 */
public class ConfigCache {
    static final String PATH = "config/item";

    public interface Callback {
        void onResult(JSONObject config);
    }

    private final SparseArray<JSONObject> cache = new SparseArray<>();

    /** The entry with this id; null when the server has none or cannot be reached. */
    public void fetch(final int id, final Callback callback) {
        JSONObject cached = cache.get(id);
        if (cached != null) {
            if (callback != null) {
                callback.onResult(cached);
            }
            return;
        }
        HttpRequest.get(ApiConfig.getAppBaseUrl(), PATH).addParam("id", id)
                .execute(new HttpRequest.ResponseHandler<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject model) {
                        if (model != null) {
                            cache.put(id, model);
                        }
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
