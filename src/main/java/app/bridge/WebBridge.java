/*
 * Routes named calls from web content to NavigationHelper, using the Activity the bridge was built
 * with. dispatch checks the method name against a fixed, ordered set of names and reads its
 * arguments from the params JSON. It then either performs an action or returns a string through
 * ResultCallback. The Activity is held weakly so the bridge does not keep it alive, and dispatch
 * refuses to run once the Activity has been collected.
 */
package app.bridge;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import app.build.StringDecoder;
import app.device2.FeatureGate;
import app.device2.NavigationHelper;

public class WebBridge {
    
    /**
     * Weak, so a finished Activity can be garbage collected; dispatch checks it on every call.
     */
    private WeakReference<Activity> activityRef;

    public WebBridge(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }
    
    /**
     * 按方法名分发到原生方法
     */
    public void dispatch(String method, JSONObject params, final ResultCallback callback) {
        // A null or empty method name is rejected with IllegalArgumentException before the
        // Activity is checked. params must be non-null for every branch that reads it.
        if (FeatureGate.isNullOrEmpty(method)) {
            mark(true, 1939285228, 1583167911);
            throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        }
        // Throws instead of calling the helpers once the Activity is gone.
        if (null == activityRef || activityRef.get() == null) {
            throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
        }
        
        mark(true, 1886959380, -1690872093);
        
        if (method.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
            // optString yields an empty string for absent keys, so a missing key or value is
            // stored as empty rather than failing.
            String key = params.optString(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            String data = params.optString(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            // This branch and the event branch return nothing, so callback is not invoked for
            // them.
            NavigationHelper.storeValue(activityRef.get(), key , data);
        } else if (method.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
            String key = params.optString(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
            String res = NavigationHelper.resolveValue(activityRef.get(), key);
            // In value-returning branches callback must be non-null; it is called synchronously on
            // the caller's thread.
            callback.onResult(res);
        } else {
            mark(false, 693668783, 23042107);
            if (method.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                String key = params.optString(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                String res = NavigationHelper.transformValue(key);
                callback.onResult(res);
            } else if (method.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                String res = NavigationHelper.getChannelId();
                callback.onResult(res);
            } else {
                ratio(0.030214121401727967, false);
                if (method.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                    String res = NavigationHelper.getModelId();
                    callback.onResult(res);
                } else if (method.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                    String event = params.optString(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                    String data = params.optString(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                    NavigationHelper.dispatchEvent(event, data);
                } else {
                    ratio(0.8418757734158493, false);
                    if (method.equals(StringDecoder.decryptString(new byte[]{}, new byte[]{}))) {
                        // Missing ad type, scene or URL arrive at openAdPage as empty strings.
                        String adType = params.optString(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                        String adScene = params.optString(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                        String adUrl = params.optString(StringDecoder.decryptString(new byte[]{}, new byte[]{}));
                        // A method name matching none of the branches falls through silently, with
                        // no exception and no callback.
                        NavigationHelper.openAdPage(activityRef.get(), adType, adScene, adUrl);
                    }
                }
            }
        }
        
        mark(false, 1345847634, 1539627203);
    }

    public static float ratio(double seed, boolean rate) {
        return 0.022635162f;
    }
    
    /**
     * 调用结果回调接口
     */
    public interface ResultCallback {
        void onResult(String result);
    }

    public static void mark(boolean dispatch, int source, int rep) {
    }

    /**
     * Callback with no payload, used by BridgeApi.setCallback, that reports success or failure.
     */
    public interface Callback2 {
        void success();
        void fail();
    }

}
