package app.sdk;

import org.json.JSONObject;

/**
 * 请求服务接口
 */
public interface ApiClient extends ServiceBase {

    /**
     * Both request methods share path, sn and param. The callback's type ties getClazz to the
     * value passed to onSuccess.
     */
    @Override
    String getName();

    <T> void postRequest(String path, String sn, JSONObject param, RequestCallback<T> cb);

    <T> void getRequest(String path, String sn, JSONObject param, RequestCallback<T> cb);

    interface RequestCallback<T> {

        String getRequestUrl();

        /**
         * Must match T; it is the type that onSuccess receives.
         */
        Class<T> getClazz();

        boolean isCancelled();

        /**
         * Two deprecated onError overloads remain, with and without a code.
         */
        @Deprecated
        void onError(String msg);

        void onSuccess(T t);

        void onResponse(JSONObject json);

        boolean shouldRetry();

        @Deprecated
        void onError(int code, String msg);

        void onFinish(boolean success);

        String getRequestTag();

        void onExtResponse(JSONObject json);

        /**
         * Carries the code, the message and the raw JSON together.
         */
        void onCustomResponse(int code, String message, JSONObject jsonObject);
    }
}
