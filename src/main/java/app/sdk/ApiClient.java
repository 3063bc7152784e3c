/*
 * Declares the request service: postRequest and getRequest send a path, an sn string and JSON
 * params, and answer through a RequestCallback whose getClazz names T, the type onSuccess
 * receives. RequestCallback gives a default to every method except getClazz. ApiCallback sends
 * onCustomResponse on to onFailure.
 */
package app.sdk;

import org.json.JSONObject;

/**
 * 请求服务接口
 */
public interface ApiClient extends ServiceBase {

    @Override
    String getName();

    <T> void postRequest(String path, String sn, JSONObject param, RequestCallback<T> cb);

    <T> void getRequest(String path, String sn, JSONObject param, RequestCallback<T> cb);

    /**
     * Every method but getClazz has an empty default, so callers override only what they need.
     */
    interface RequestCallback<T> {

        default String getRequestUrl() {
            return null;
        }

        /**
         * This is the only abstract member, so a RequestCallback can be written as a lambda that
         * returns the target Class.
         */
        Class<T> getClazz();

        default boolean isCancelled() {
            return false;
        }

        @Deprecated
        default void onError(String msg) {
        }

        default void onSuccess(T t) {
        }

        default void onResponse(JSONObject json) {
        }

        /**
         * Defaults to false, so a callback asks for a retry only if it overrides this.
         */
        default boolean shouldRetry() {
            return false;
        }

        @Deprecated
        default void onError(int code, String msg) {
        }

        default void onFinish(boolean success) {
        }

        default String getRequestTag() {
            return null;
        }

        default void onExtResponse(JSONObject json) {
        }

        default void onCustomResponse(int code, String message, JSONObject jsonObject) {
        }
    }

    /**
     * A request callback that hears a failure as onFailure(code, message, raw JSON).
     */
    interface ApiCallback<T> extends RequestCallback<T> {
        /**
         * Because of this routing, an implementer overrides only onFailure; overriding
         * onCustomResponse again bypasses onFailure.
         */
        @Override
        default void onCustomResponse(int code, String message, JSONObject jsonObject) {
            onFailure(code, message, jsonObject);
        }

        default void onFailure(int code, String message, JSONObject jsonObject) {
        }
    }
}
