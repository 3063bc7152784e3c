/*
 * Bridges Android broadcasts into a web page. Both receiver classes pass every intent to forward,
 * which copies the intent's extras into a JSON object and raises a page event named after the
 * intent action through the JsBridge. The receivers are inner classes, so they share the enclosing
 * instance's WebView and bridge and must be created from one.
 */
package app.reward.core.module.js.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import org.json.JSONObject;

import ui.webjs.JsBridge;

/** The ad browser's local broadcasts (download progress, WeChat share result), passed to its page as events. */
public class BrowserReceivers {
    private final WebView webView;
    private final JsBridge jsBridge;

    public BrowserReceivers(WebView webView, JsBridge jsBridge) {
        this.webView = webView;
        this.jsBridge = jsBridge;
    }

    private void forward(Intent intent) {
        // Without a page, a bridge or an intent there is nothing to deliver, so the broadcast is
        // dropped.
        if (webView == null || jsBridge == null || intent == null) {
            return;
        }
        JSONObject data = new JSONObject();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                try {
                    // JSONObject.wrap converts each extra to a JSON-compatible value; an extra
                    // that throws is skipped so the remaining extras are still sent.
                    data.put(key, JSONObject.wrap(extras.get(key)));
                } catch (Exception ignored) {
                }
            }
        }
        jsBridge.notifyPageEvent(intent.getAction(), data.toString());
    }

    public class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            forward(intent);
        }
    }

    public class WxShareResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            forward(intent);
        }
    }
}
