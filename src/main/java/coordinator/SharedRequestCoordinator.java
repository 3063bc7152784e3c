package coordinator;

import app.web.JsCallback;
import event.AdEvent;

/**
 * Link between the JS bridge and the web page host (activity or fragment). The host implements
 * the page actions; the bridge's calls are mapped onto them here.
 */
public abstract class SharedRequestCoordinator implements JsCallback {
    private boolean backPressListened;

    public abstract void onPageReady();

    public abstract void onCloseClicked();

    public abstract void reloadPage();

    public abstract void onVideoAdClose(String token, String extra);

    public abstract void onRefreshRequested();

    public abstract void onResetRequested();

    public abstract void onOpenUrl(String url);

    public abstract void onAdEvent(AdEvent event);

    public abstract void onVideoAdResult(String message, boolean result);

    @Override
    public void callJs(String js) {
        onOpenUrl(js.startsWith("javascript:") ? js : "javascript:" + js);
    }

    @Override
    public void onEvent(AdEvent event) {
        onAdEvent(event);
    }

    @Override
    public void onBackPressed() {
        backPressListened = true;
    }

    @Override
    public void onBackPressedFinished() {
        backPressListened = false;
        onCloseClicked();
    }

    public boolean isBackPressListened() {
        return backPressListened;
    }

    /** A reward video closed: tell the page its result. */
    public void reportVideoResult(String model, String videoUrl) {
        onVideoAdClose(model, videoUrl);
    }

    public void sendEvent(AdEvent event) {
        onAdEvent(event);
    }

    public void close() {
        onCloseClicked();
    }

    public void clear() {
        onResetRequested();
    }
}
