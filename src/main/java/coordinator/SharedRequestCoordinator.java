package coordinator;

import event.AdEvent;

/**
 * Links the chicken web bridge (WebJsBridge) to the page that hosts it: the bridge reports ad
 * requests, video results, close and reset, and the host acts on them in the on... methods.
 */
public abstract class SharedRequestCoordinator implements app.web.JsCallback {

    public abstract void onPageReady();

    public abstract void onCloseClicked();

    public abstract void reloadPage();

    public abstract void onVideoAdClose(String token, String extra);

    public abstract void onRefreshRequested();

    public abstract void onResetRequested();

    public abstract void onOpenUrl(String url);

    public abstract void onAdEvent(AdEvent event);

    public abstract void onVideoAdResult(String message, boolean result);

    /** An ad to show or close over the page. */
    public void sendEvent(AdEvent event) {
        onAdEvent(event);
    }

    /** The page handled the back key and wants to close. */
    public void close() {
        onCloseClicked();
    }

    public void clear() {
        onResetRequested();
    }

    /** A reward video ended: the page hears the result and the played video's address. */
    public void reportVideoResult(String result, String videoUrl) {
        onVideoAdClose(result, videoUrl);
    }

    @Override
    public void callJs(String js) {
        if (js != null) {
            onOpenUrl(js.startsWith("javascript:") ? js : "javascript:" + js);
        }
    }

    @Override
    public void onEvent(AdEvent event) {
        onAdEvent(event);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onBackPressedFinished() {
        onCloseClicked();
    }
}
