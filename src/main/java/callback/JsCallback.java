package callback;

import event.AdEvent;
import event.LocationResponseEvent;

/**
 * What the red-packet bridge tells its page host. Hosts override the calls they handle; the
 * others do nothing. Script from the bridge is opened as a javascript: URL, ad events go to
 * onUserChange, the page's taking of Back goes to onClose and its finished Back to onReload.
 */
public abstract class JsCallback implements app.web.JsCallback {

    public void onClose() {
    }

    public void onReload() {
    }

    public void onOpenUrl(String url) {
    }

    public void onLocation(LocationResponseEvent event) {
    }

    public void onUserChange(AdEvent event) {
    }

    @Override
    public void callJs(String js) {
        if (js != null) {
            onOpenUrl(js.startsWith("javascript:") ? js : "javascript:" + js);
        }
    }

    @Override
    public void onEvent(AdEvent event) {
        if (event instanceof LocationResponseEvent) {
            onLocation((LocationResponseEvent) event);
        } else {
            onUserChange(event);
        }
    }

    @Override
    public void onBackPressed() {
        onClose();
    }

    @Override
    public void onBackPressedFinished() {
        onReload();
    }
}
