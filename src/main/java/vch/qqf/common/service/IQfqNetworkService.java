/*
 * A generic network service: each call sends JSON params to a url on a baseUrl, and the callback
 * supplies the result class through getClazz and receives the result, an error, extra JSON and a
 * finish flag.
 */
package vch.qqf.common.service;

import org.json.JSONObject;

/**
 * 宿主提供的网络服务，通过 QfqService.addService 注册。
 */
public interface IQfqNetworkService {

    String getVersion();

    <T> void get(String url, String baseUrl, JSONObject params, IQfqNetworkCallback<T> callback);

    <T> void post(String url, String baseUrl, JSONObject params, IQfqNetworkCallback<T> callback);

    interface IQfqNetworkCallback<T> {
        /** 响应数据要解析成的类型 */
        Class<T> getClazz();

        void onSuccess(T result);

        void onError(String message);

        void onExtResponse(JSONObject ext);

        void onFinish(boolean success);
    }
}
