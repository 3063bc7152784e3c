/*
 * Routes the SDK's network calls to QfqHttpRequest and ApiConfig. URL lookups delegate straight to
 * ApiConfig, while the four data methods differ only in GET versus POST and in whether
 * enableDirect is set on the request. Each method wraps the caller's QfqNetworkCallback in a JSON
 * callback that parses the body as a JSONObject, forwards it on success and turns a failure into
 * one message string. With a null callback the request still runs, but its outcome is dropped.
 */
package app.qfq.sdk.loader;

import android.text.TextUtils;

import org.json.JSONObject;

import app.checkin.ApiConfig;

import app.sdk.core.http.QfqHttpRequest;

import vch.qqf.common.loader.QfqNetworkLoader;

public class NetworkLoaderImpl implements QfqNetworkLoader {

    @Override
    public String getHostUrl(String paramsUrl, boolean hasVersion) {
        return ApiConfig.hostUrl(paramsUrl, hasVersion);
    }

    @Override
    public String getMainUrl() {
        return ApiConfig.mainUrl();
    }

    @Override
    public void getQfqDataWithPath(String prefix, String path, JSONObject params , final QfqNetworkCallback callback) {
        // The body is parsed into a JSONObject because that class is passed to the JsonCallback
        // constructor.
        QfqHttpRequest.get2(prefix,path).setParams(params).execute(new QfqHttpRequest.JsonCallback<JSONObject>(JSONObject.class){
            @Override
            public void onResponse(JSONObject object) {
                if(callback!=null)
                {
                    callback.onResponse(object);
                }
            }

            @Override
            public void onError(int code, String info, String detail) {
                // The base handler runs first, so its error handling happens even when no callback
                // was given.
                super.onError(code, info, detail);
                if (callback != null){
                    // Prefers the detail text and falls back to info when detail is null or empty.
                    // For example, detail "" with info "timeout" sends "timeout".
                    callback.onErrorResponse(TextUtils.isEmpty(detail) ? info : detail);
                }
            }
        });
    }

    @Override
    public void getQfqDataWithPath4Other(String prefix, String path, JSONObject params, final QfqNetworkCallback callback) {
        // Same as getQfqDataWithPath, except that enableDirect is set before the request executes.
        QfqHttpRequest.get2(prefix,path).setParams(params).enableDirect().execute(new QfqHttpRequest.JsonCallback<JSONObject>(JSONObject.class){
            @Override
            public void onResponse(JSONObject object) {
                if(callback!=null)
                {
                    callback.onResponse(object);
                }
            }

            @Override
            public void onError(int code, String info, String detail) {
                super.onError(code, info, detail);
                if (callback != null){
                    callback.onErrorResponse(TextUtils.isEmpty(detail) ? info : detail);
                }
            }
        });
    }



    @Override
    public void postQfqDataWithPath(String prefix, String path, JSONObject params, final QfqNetworkCallback callback) {
        // POST counterpart of getQfqDataWithPath, with the same callback handling.
        QfqHttpRequest.post2(prefix,path).setParams(params).execute(new QfqHttpRequest.JsonCallback<JSONObject>(JSONObject.class){
            @Override
            public void onResponse(JSONObject object) {
                if(callback!=null)
                {
                    callback.onResponse(object);
                }
            }

            @Override
            public void onError(int code, String info, String detail) {
                super.onError(code, info, detail);
                if (callback != null){
                    callback.onErrorResponse(TextUtils.isEmpty(detail) ? info : detail);
                }
            }
        });
    }

    @Override
    public void postQfqDataWithPath4Other(String prefix, String path, JSONObject params, final QfqNetworkCallback callback) {
        // POST counterpart of getQfqDataWithPath4Other, keeping enableDirect.
        QfqHttpRequest.post2(prefix,path).setParams(params).enableDirect().execute(new QfqHttpRequest.JsonCallback<JSONObject>(JSONObject.class){
            @Override
            public void onResponse(JSONObject object) {
                if(callback!=null)
                {
                    callback.onResponse(object);
                }
            }

            @Override
            public void onError(int code, String info, String detail) {
                super.onError(code, info, detail);
                if (callback != null){
                    callback.onErrorResponse(TextUtils.isEmpty(detail) ? info : detail);
                }
            }
        });

    }



}
