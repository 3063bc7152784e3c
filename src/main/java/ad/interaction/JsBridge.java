/*
 * Exposes three @JavascriptInterface methods to a WebView page and forwards each one to a
 * JsBridgeHandler. Each method logs the event after forwarding it.
 */
package ad.interaction;

import android.content.Context;
import android.webkit.JavascriptInterface;

import logging.DebugLog;

/**
 * JS 桥 Java 实现（页面 onClose / onLoadFinish / commonClick）。
 * <p>
 * 将 WebView 的 JS 调用转发给 {@link JsBridgeHandler}，注意 {@link JavascriptInterface} 注解。
 * </p>
 */
public class JsBridge {

    private JsBridgeHandler jsHandler;

    public JsBridge(Context context, JsBridgeHandler handler) {
        this.jsHandler = handler;
    }

    @JavascriptInterface
    public void commonClick(int clickType) {
        // Android runs JavaScript interface calls on a background thread, not the main thread, so
        // a handler that touches views must post that work to the main thread.
        JsBridgeHandler handler = this.jsHandler;
        if (handler != null) {
            handler.onCommonClick(clickType);
        }
        // The log line runs after the handler returns, so it is skipped if the handler throws, and
        // it is still written when no handler is set.
        DebugLog.log("JSInterface", " ----> commonClick " + clickType);
    }

    @JavascriptInterface
    public void onClose() {
        JsBridgeHandler handler = this.jsHandler;
        if (handler != null) {
            handler.onClose();
        }
        DebugLog.log("JSInterface", " ----> onClose ");
    }

    @JavascriptInterface
    public void onLoadFinish() {
        JsBridgeHandler handler = this.jsHandler;
        if (handler != null) {
            handler.onLoadFinish();
        }
        DebugLog.log("JSInterface", " ----> onLoadFinish ");
    }
}
