/*
 * Exposes native handlers to page script. Each registered name becomes a JS object whose
 * postMessage call is parsed on the main thread into a map, with top-level JSON arrays turned into
 * lists, and passed to the handler together with a Reply. The Reply answers by evaluating the
 * message's callback function with the response as a JSON object. A generation counter bumped by
 * reset() makes replies to calls made before the bump go nowhere.
 */
package bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Native handlers of a web page: each registered name is a JS object on the page whose
 * postMessage(json) runs the handler with the message as a map; the handler answers through the
 * IndexDataRepository, which calls the message's "callback" function on the page with the answer.
 * A failing handler answers nothing. reset() drops the calls of the page that is being replaced.
 */
public class ConfigRequest {
    public interface Handler2 {
        void handle(Map params, IndexDataRepository repository) throws Throwable;
    }

    private final WebView webView;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Each call captures this value when it arrives, and its Reply compares it again before
     * answering; volatile because postMessage runs on the WebView's bridge thread, not the main
     * thread.
     */
    private volatile int generation;

    public ConfigRequest(Context context, WebView webView) {
        this.webView = webView;
    }

    public void register(String name, Handler2 handler) {
        registerHandler(name, handler);
    }

    public void registerHandler(String name, Handler2 handler) {
        if (webView != null && name != null && handler != null) {
            // Registering turns JavaScript on, since the interface object is only reachable from
            // script.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.addJavascriptInterface(new Endpoint(handler), name);
        }
    }

    public void reset() {
        generation++;
    }

    private final class Endpoint {
        private final Handler2 handler;

        Endpoint(Handler2 handler) {
            this.handler = handler;
        }

        @JavascriptInterface
        public void postMessage(final String json) {
            // Captured on the bridge thread before posting, so a reset() between the call and its
            // handling still marks the call stale.
            final int callGeneration = generation;
            // Parsing and the handler run on the main thread, where the WebView may be touched.
            main.post(() -> {
                try {
                    JSONObject message = new JSONObject(json);
                    Map<String, Object> params = new HashMap<>();
                    Iterator<String> keys = message.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        Object value = message.opt(key);
                        // Only top-level arrays are converted; nested objects stay JSONObjects.
                        // Example: {"ids":[1,2],"callback":"cb"} gives ids as the List [1, 2] and
                        // callback as "cb".
                        if (value instanceof JSONArray) {
                            List<Object> list = new ArrayList<>();
                            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                                list.add(((JSONArray) value).opt(i));
                            }
                            value = list;
                        }
                        params.put(key, value);
                    }
                    // optString gives an empty callback when the message has none, and the Reply
                    // then answers nothing. Any exception, from bad JSON or from the handler, ends
                    // in the catch with no reply.
                    handler.handle(params, new Reply(message.optString("callback"), callGeneration));
                } catch (Throwable ignored) {
                }
            });
        }
    }

    private final class Reply implements IndexDataRepository {
        private final String callback;
        private final int callGeneration;

        Reply(String callback, int callGeneration) {
            this.callback = callback;
            this.callGeneration = callGeneration;
        }

        @Override
        public void call(Map<String, Object> response) {
            // The reply is dropped when there is no callback, the call belongs to an earlier
            // generation, or the name is not a dotted identifier like app.onResult; a value such
            // as cb(1) fails the pattern.
            if (callback.isEmpty() || callGeneration != generation || webView == null
                    || !callback.matches("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*")) {
                return;
            }
            // A null response is sent as an empty object, so the page receives cb({}) rather than
            // cb(null).
            String script = callback + "(" + new JSONObject(response == null ? new HashMap<>() : response) + ")";
            // Posted to the main thread because the handler may call this from any thread.
            main.post(() -> webView.evaluateJavascript(script, null));
        }

        @Override
        public String getUrl() {
            return webView == null ? null : webView.getUrl();
        }

        @Override
        public Map<String, String> getRequestHeaders() {
            // Always an empty map; no request headers reach the handler.
            return new HashMap<>();
        }
    }
}
