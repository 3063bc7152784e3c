/*
 * Exposes methods that page JavaScript can call, and each one forwards its arguments unchanged to
 * the same-named method of the hosting activity's PageCallback. Every method goes through post,
 * which looks up the weakly held activity at call time.
 */
package ui.webjs;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import java.lang.ref.WeakReference;

import page.PageCallback;

/** The ad browser page's JS object: each call is handed to the hosting browser on the main thread. */
public class JsBridge {
    /**
     * Held weakly so that holding the bridge does not keep the activity reachable; a null result
     * from get means the activity was collected.
     */
    private final WeakReference<Activity> activityRef;

    public JsBridge(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    private void post(final Call call) {
        final Activity activity = activityRef.get();
        // Calls are dropped, not queued, when the activity is gone, does not implement
        // PageCallback, or is finishing.
        if (activity instanceof PageCallback && !activity.isFinishing()) {
            // Methods marked @JavascriptInterface run on a WebView background thread, so the
            // callback moves to the UI thread; the finishing check is done only when posting, not
            // again when the runnable runs.
            activity.runOnUiThread(() -> call.on((PageCallback) activity));
        }
    }

    private interface Call {
        void on(PageCallback page);
    }

    @JavascriptInterface
    public void notify(String cmd, int seq) {
        post(page -> page.notify(cmd, seq));
    }

    @JavascriptInterface
    public void notifyPageEvent(String key, String message) {
        post(page -> page.notifyPageEvent(key, message));
    }

    @JavascriptInterface
    public void onPageLoadRequested() {
        post(PageCallback::onPageLoadRequested);
    }

    @JavascriptInterface
    public void updateConfig(String config) {
        post(page -> page.updateConfig(config));
    }

    @JavascriptInterface
    public void onWebEvent(boolean enable, String pageId) {
        post(page -> page.onWebEvent(enable, pageId));
    }

    @JavascriptInterface
    public void onWebReady() {
        post(PageCallback::onWebReady);
    }

    @JavascriptInterface
    public void onWebStop() {
        post(PageCallback::onWebStop);
    }

    @JavascriptInterface
    public void handleJsonMessage(int msgType, String data) {
        post(page -> page.handleJsonMessage(msgType, data));
    }
}
