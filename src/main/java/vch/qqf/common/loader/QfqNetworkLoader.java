/*
 * The host's HTTP contract: two URL builders, plus get and post calls taking a prefix, path and
 * JSON params. Each call answers through QfqNetworkCallback with either a JSON response or an
 * error string.
 */
package vch.qqf.common.loader;

import org.json.JSONObject;

/**
 * 宿主提供的网络请求实现。
 */
public interface QfqNetworkLoader {

    String getHostUrl(String paramsUrl, boolean hasVersion);

    String getMainUrl();

    void getQfqDataWithPath(String prefix, String path, JSONObject params, QfqNetworkCallback callback);

    void getQfqDataWithPath4Other(String prefix, String path, JSONObject params, QfqNetworkCallback callback);

    void postQfqDataWithPath(String prefix, String path, JSONObject params, QfqNetworkCallback callback);

    void postQfqDataWithPath4Other(String prefix, String path, JSONObject params, QfqNetworkCallback callback);

    interface QfqNetworkCallback {
        void onResponse(JSONObject response);

        void onErrorResponse(String error);
    }
}
