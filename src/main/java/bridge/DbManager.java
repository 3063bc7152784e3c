package bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.Utils;

import ad.bridge.BridgeMarker;

/** A small key-value store the ad pages keep on the device, called through the page bridge. */
public class DbManager implements BridgeMarker {
    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("ad_page_store", Context.MODE_PRIVATE);
    }

    @JavascriptInterface
    public String getItem(String key) {
        return prefs().getString(key, null);
    }

    @JavascriptInterface
    public void setItem(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    @JavascriptInterface
    public void removeItem(String key) {
        prefs().edit().remove(key).apply();
    }
}
