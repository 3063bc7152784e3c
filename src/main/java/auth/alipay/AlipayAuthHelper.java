/*
 * Drives an Alipay account authorization: it fetches order info from the app's server, runs either
 * Alipay's OpenAuthTask or a server-signed AuthTask, and posts the resulting auth code back to the
 * server, ending with one result on the stored callback. Order info is fetched once and cached in
 * a field. authorize and authorizeInApp re-enter themselves through start and handleAuthFlow after
 * that fetch, and inAppAuth chooses which one. The in-app path asks the server to sign a locally
 * built, sorted query, runs the blocking AuthTask on a new thread and hands its result map to a
 * main-looper Handler, which parses it and calls submitAuthCode. setSdkInfo must be called first,
 * because each network step checks sdkInfo and its network loader.
 */
package auth.alipay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.OpenAuthTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import auth.AuthService;

import app.config5.StringDecoder;

import vch.qqf.common.bean.QfqSdkInfo;
import vch.qqf.common.loader.QfqNetworkLoader;

/**
 * All flow state lives in instance fields, and each authorize or authorizeInApp call replaces the
 * stored callback.
 */
public class AlipayAuthHelper implements AuthService {

    private final String logTag = AlipayAuthHelper.class.getSimpleName();
    /**
     * Order info cached from the server; while it is non-empty, fetchAuthInfo skips the request
     * and the authorize methods go straight to Alipay.
     */
    private String orderInfo;
    /**
     * Server-supplied sign; buildParams substitutes a fixed default value when it is empty.
     */
    private String authSign;
    /**
     * Sorted query built by requestAuthSign, later extended with the server's sign and passed to
     * AuthTask.authV2.
     */
    private String signedParams;
    private QfqSdkInfo sdkInfo;
    /**
     * Pending result target; finishCallback clears it, so each stored callback receives at most
     * one result.
     */
    private AuthService.AuthCallback callback;
    // Created on this helper's first in-app authorization
    private Handler mainHandler;
    /**
     * Tells handleAuthFlow which entry point to re-enter once order info has been fetched.
     */
    private boolean inAppAuth;
    private Runnable pendingRunnable;

    /**
     * Calls and then clears the callback, so any later result from the same flow is dropped
     * instead of being delivered twice.
     */
    private void finishCallback(boolean success, String message) {
        if (callback != null) {
            callback.onResult(success, message);
            callback = null;
        }
    }

    /**
     * Builds the key, a decoded separator, then the value; with encode set, the value is
     * URL-encoded under a decoded charset name, and if that charset is unsupported the raw value
     * is used instead.
     */
    private String appendParam(String key, String value, boolean encode) {
        StringBuilder builder = new StringBuilder();
        builder.append(key).append(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        if (encode) {
            try {
                builder.append(URLEncoder.encode(value, StringDecoder.decrypt(new byte[]{}, new byte[]{})));
            } catch (UnsupportedEncodingException e) {
                builder.append(value);
            }
        } else {
            builder.append(value);
        }
        return builder.toString();
    }

    /**
     * Formats the current time with a decoded pattern in the default locale, appends
     * Random.nextInt() (possibly negative, so it can start with a minus sign) and keeps the first
     * 15 characters. For example, a 10-character time plus -123456789 yields the time followed by
     * -1234. A combined string shorter than 15 characters would make substring throw.
     */
    private static String generateNonce() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decrypt(new byte[]{}, new byte[]{}), Locale.getDefault());
        String time = dateFormat.format(new Date());
        Random random = new Random();
        return (time + random.nextInt()).substring(0, 15);
    }

    /**
     * Posts the auth code to the server and turns the reply into the final callback result. If
     * sdkInfo or its loader is missing, it only logs and returns, and the stored callback is not
     * called.
     */
    private void submitAuthCode(Activity activity, String authCode) {
        if (sdkInfo == null) {
            Log.e(logTag, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        if (sdkInfo.getQfqNetworkLoader() == null) {
            Log.e(logTag, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), authCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sdkInfo.getQfqNetworkLoader().postQfqDataWithPath(sdkInfo.getQfqNetworkLoader().getMainUrl(), StringDecoder.decrypt(new byte[]{}, new byte[]{}), params, new QfqNetworkLoader.QfqNetworkCallback() {
            @Override
            public void onErrorResponse(String message) {
                Log.e(logTag, StringDecoder.decrypt(new byte[]{}, new byte[]{}) + message);
                finishCallback(false, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response != null) {
                        // If the callback has already been cleared, nothing is reported.
                        if (callback != null) {
                            int code = response.optInt(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            // Code 0 is success. Any other code fails with the code, a decoded
                            // separator and the server's message joined, so code 3 gives "3", the
                            // separator, then the message.
                            if (code == 0) {
                                finishCallback(true, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            } else {
                                finishCallback(false, code + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + response.optString(StringDecoder.decrypt(new byte[]{}, new byte[]{})));
                            }
                        }
                    } else {
                        // A null reply is treated as a network error with an empty message.
                        onErrorResponse("");
                    }
                    return;
                } catch (Exception e) {
                    // Any exception while reading the reply becomes an error result carrying the
                    // exception's message.
                    e.printStackTrace();
                    onErrorResponse(e.getMessage());
                    return;
                }
            }
        });
    }

    /**
     * Handles OpenAuthTask's result: 9000 takes the auth code from the result bundle and submits
     * it, while 4001 and every other code end the flow as a failure, each branch with its own
     * message.
     */
    private void handleAuthResult(Activity activity, int requestCode, String resultStatus, Bundle result) {
        String resultInfo = String.format(StringDecoder.decrypt(new byte[]{}, new byte[]{}), requestCode, resultStatus, bundleToString(result));
        if (requestCode == 9000) {
            submitAuthCode(activity, result.getString(StringDecoder.decrypt(new byte[]{}, new byte[]{})));
        } else if (requestCode == 4001) {
            finishCallback(false, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        } else {
            finishCallback(false, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns fixed decoded text for a null bundle, otherwise one line per entry made of key,
     * separator and value.
     */
    private String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return StringDecoder.decrypt(new byte[]{}, new byte[]{});
        }
        StringBuilder builder = new StringBuilder();
        for (String key : bundle.keySet()) {
            builder.append(key).append(StringDecoder.decrypt(new byte[]{}, new byte[]{})).append(bundle.get(key)).append("\n");
        }
        return builder.toString();
    }

    // Joins the params sorted by key, each value URL-encoded
    private String buildSignedQuery(Map<String, String> params) {
        // Precondition: params is non-empty, since the last key is read outside the loop at index
        // size minus one. Example: keys b and a sort to a then b; a is appended with the decoded
        // joiner after it and b comes last with none, so the query never ends in a joiner.
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            builder.append(appendParam(key, params.get(key), true)).append(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }
        String lastKey = keys.get(keys.size() - 1);
        return builder.append(appendParam(lastKey, params.get(lastKey), true)).toString();
    }

    /**
     * Collects the values to be signed: the cached order info, authSign or a default when it is
     * empty, the nonce, fixed decoded values, and a final value chosen by fromAlipay. A HashMap is
     * enough because buildSignedQuery sorts the keys.
     */
    private Map<String, String> buildParams(String nonce, boolean fromAlipay) {
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), orderInfo);
        params.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(authSign) ? StringDecoder.decrypt(new byte[]{}, new byte[]{}) : authSign);
        params.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        params.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        params.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        params.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        params.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        params.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        params.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), nonce);
        params.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        params.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        params.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), fromAlipay ? StringDecoder.decrypt(new byte[]{}, new byte[]{}) : StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        return params;
    }

    // Drops the last character, then splits the result string into its parts
    private String[] splitParams(String result) {
        // Precondition: result is non-empty, or substring(0, -1) throws.
        String raw = result.substring(0, result.length() - 1);
        return raw.split(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Continuation of start: after a successful fetch, it re-enters authorize or authorizeInApp
     * with the stored callback, which now finds orderInfo cached and proceeds; after a failed
     * fetch, it ends the flow with the fetch message.
     */
    private void handleAuthFlow(Activity activity, String orderInfo, int scene, boolean success, String message) {
        if (success) {
            if (inAppAuth) {
                authorizeInApp(activity, orderInfo, scene, callback);
            } else {
                authorize(activity, orderInfo, scene, callback);
            }
        } else {
            finishCallback(false, message);
        }
    }

    @Override
    public void start(Activity activity, String orderInfo, int scene) {
        // Fetches order info first; the lambda carries the fetch result on to handleAuthFlow.
        fetchAuthInfo(activity, orderInfo, scene, (success, message) -> handleAuthFlow(activity, orderInfo, scene, success, message));
    }

    @Override
    public void authorize(Activity activity, String orderInfo, int scene, AuthService.AuthCallback callback) {
        // Example: with no cached orderInfo, the path is authorize, start, fetchAuthInfo,
        // handleAuthFlow, then authorize again, which now takes the else branch.
        this.callback = callback;
        inAppAuth = false;
        if (TextUtils.isEmpty(this.orderInfo)) {
            start(activity, orderInfo, scene);
        } else {
            Map<String, String> params = new HashMap<>();
            // The extra params wrap the cached field orderInfo in decoded text, while the URL
            // below appends the orderInfo argument instead.
            params.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + this.orderInfo + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            String url = StringDecoder.decrypt(new byte[]{}, new byte[]{}) + orderInfo;
            OpenAuthTask task = new OpenAuthTask(activity);
            // OpenAuthTask reports back through this lambda, which hands the result to
            // handleAuthResult.
            task.execute(url, OpenAuthTask.BizType.AccountAuth, params, (resultCode, resultStatus, result) -> {
                handleAuthResult(activity, resultCode, resultStatus, result);
            }, false);
        }
    }

    @Override
    public void authorizeInApp(Activity activity, String orderInfo, int scene, AuthService.AuthCallback callback) {
        // Setting inAppAuth makes handleAuthFlow return here after a fetch; with order info
        // already cached, it goes straight to requestAuthSign.
        inAppAuth = true;
        this.callback = callback;
        if (TextUtils.isEmpty(this.orderInfo)) {
            start(activity, orderInfo, scene);
        } else {
            requestAuthSign(activity, callback);
        }
    }

    @Override
    public void fetchAuthInfo(Activity activity, String params, int type, AuthService.AuthCallback callback) {
        // Unlike submitAuthCode, a missing sdkInfo or loader is reported to the given callback as
        // a failure.
        if (sdkInfo == null) {
            Log.e(logTag, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            if (callback != null) {
                callback.onResult(false, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (sdkInfo.getQfqNetworkLoader() == null) {
            Log.e(logTag, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            if (callback != null) {
                callback.onResult(false, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only fetches when no order info is cached; otherwise the cached value is returned at
        // once as a success.
        if (TextUtils.isEmpty(this.orderInfo)) {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), params);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Passes null where the other requests pass the loader's main URL.
            sdkInfo.getQfqNetworkLoader().getQfqDataWithPath(null, StringDecoder.decrypt(new byte[]{}, new byte[]{}), json, new QfqNetworkLoader.QfqNetworkCallback() {
                @Override
                public void onErrorResponse(String message) {
                    Log.e(logTag, StringDecoder.decrypt(new byte[]{}, new byte[]{}) + message);
                    if (callback != null) {
                        callback.onResult(false, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResponse(JSONObject response) {
                    JSONObject payload = null;
                    // The payload is read only when the reply exists and its code is 0; otherwise
                    // the fetch fails.
                    if (response != null && response.optInt(StringDecoder.decrypt(new byte[]{}, new byte[]{})) == 0) {
                        payload = response.optJSONObject(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                    if (payload != null) {
                        // orderInfo here is the field, since the method's parameter is named
                        // params, so a successful fetch caches it for later calls together with
                        // authSign.
                        orderInfo = payload.optString(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        authSign = payload.optString(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        // An empty order info counts as a failure even when the code was 0.
                        if (!TextUtils.isEmpty(orderInfo)) {
                            if (callback != null) {
                                callback.onResult(true, orderInfo);
                            }
                        } else {
                            Log.e(logTag, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            if (callback != null) {
                                callback.onResult(false, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }
                    } else if (callback != null) {
                        callback.onResult(false, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else if (callback != null) {
            callback.onResult(true, orderInfo);
        }
    }

    @Override
    public void setSdkInfo(QfqSdkInfo info) {
        sdkInfo = info;
    }

    /**
     * Builds the query to sign, asks the server for a sign, then runs AuthTask with the query plus
     * that sign. Like submitAuthCode, it only logs and returns when sdkInfo or its loader is
     * missing.
     */
    public void requestAuthSign(Activity activity, AuthService.AuthCallback callback) {
        if (sdkInfo == null) {
            Log.e(logTag, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        if (sdkInfo.getQfqNetworkLoader() == null) {
            Log.e(logTag, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        String nonce = generateNonce();
        Map<String, String> params = buildParams(nonce, true);
        // Kept in the field so runAuthTask, on the worker thread, reads the value after the sign
        // has been appended.
        signedParams = buildSignedQuery(params);
        JSONObject request = new JSONObject();
        try {
            request.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), sdkInfo.getAppId());
            request.put(StringDecoder.decrypt(new byte[]{}, new byte[]{}), signedParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(logTag, StringDecoder.decrypt(new byte[]{}, new byte[]{}) + request.toString());
        sdkInfo.getQfqNetworkLoader().postQfqDataWithPath(sdkInfo.getQfqNetworkLoader().getMainUrl(), StringDecoder.decrypt(new byte[]{}, new byte[]{}), request, new QfqNetworkLoader.QfqNetworkCallback() {
            // Runs the blocking Alipay auth call and hands the result to the main thread
            private void runAuthTask(Activity activity) {
                AuthTask task = new AuthTask(activity);
                // authV2 blocks until Alipay returns, which is why it runs on a new thread;
                // msg.what is set to 0, but the handler does not read it.
                Map<String, String> map = task.authV2(signedParams, true);
                Message msg = new Message();
                msg.what = 0;
                msg.obj = map;
                mainHandler.sendMessage(msg);
            }

            @Override
            public void onErrorResponse(String message) {
                Log.e(logTag, StringDecoder.decrypt(new byte[]{}, new byte[]{}) + message);
                finishCallback(false, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onResponse(JSONObject response) {
                Log.e(logTag, StringDecoder.decrypt(new byte[]{}, new byte[]{}) + response.toString());
                try {
                    // Code 0 with a non-empty sign appends a decoded separator and the sign to
                    // signedParams, then starts the AuthTask thread; an empty sign or any other
                    // code fails.
                    if (response.optInt(StringDecoder.decrypt(new byte[]{}, new byte[]{})) == 0) {
                        JSONObject data = response.optJSONObject(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        String sign = data.optString(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(sign)) {
                            signedParams = signedParams + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + sign;
                            Log.e(logTag, StringDecoder.decrypt(new byte[]{}, new byte[]{}) + signedParams);
                            pendingRunnable = () -> runAuthTask(activity);
                            new Thread(pendingRunnable).start();
                        } else {
                            Log.e(logTag, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            finishCallback(false, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        // A non-zero code is reported like a network error with an empty message.
                        onErrorResponse("");
                    }
                    return;
                } catch (Exception e) {
                    // A missing data object makes optString throw inside the try, and that is
                    // reported as an error carrying the exception message.
                    e.printStackTrace();
                    onErrorResponse(e.getMessage());
                    return;
                }
            }
        });
        // The handler is built once, after the sign request has been sent, and its submitAuthCode
        // call uses the activity from the requestAuthSign call that created it.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    String status = map.get(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                    // An empty or missing status is ignored, so no result is reported for that
                    // message.
                    if (!TextUtils.isEmpty(status)) {
                        String message = map.get(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        if (status.equals(StringDecoder.decrypt(new byte[]{}, new byte[]{}))) {
                            // Drops the last character of the message, splits it into parts and
                            // takes the second piece of the part holding each marker; a part
                            // matching the first marker is never checked for the second. res stays
                            // empty unless found, and only the expected res value submits id.
                            String[] resultArgs = splitParams(message);
                            String res = "";
                            String id = "";
                            for (String param : resultArgs) {
                                if (param.contains(StringDecoder.decrypt(new byte[]{}, new byte[]{}))) {
                                    res = param.split(StringDecoder.decrypt(new byte[]{}, new byte[]{}))[1];
                                } else if (param.contains(StringDecoder.decrypt(new byte[]{}, new byte[]{}))) {
                                    String[] args = param.split(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                                    id = args[1];
                                }
                            }
                            if (res.equals(StringDecoder.decrypt(new byte[]{}, new byte[]{}))) {
                                submitAuthCode(activity, id);
                            } else {
                                finishCallback(false, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                            }
                        } else if (status.equals(StringDecoder.decrypt(new byte[]{}, new byte[]{}))) {
                            finishCallback(false, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        } else {
                            finishCallback(false, StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            };
        }
    }
}
