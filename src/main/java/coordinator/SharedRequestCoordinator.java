package coordinator;

import event.AdEvent;

/**
 * Links the chicken web bridge (WebJsBridge) to the page that hosts it: the bridge reports ad
 * requests, video results, close and reset, and the host acts on them in the on... methods.
 * It is no JsCallback itself, so a host's anonymous coordinator still reaches the host's own
 * onBackPressed(); the bridge's base gets a {@link Callback} instead.
 */
public abstract class SharedRequestCoordinator {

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

    /**
     * The callback of the bridge's base (AdJsBridge): script and ad events come to this coordinator,
     * the back key goes to the page's host.
     *
     * @param takeBack the page handles Back from now on
     * @param backDone the page is done with a Back it handled; the host goes back
     */
    public Callback callback(Runnable takeBack, Runnable backDone) {
        return new Callback(takeBack, backDone);
    }

    public class Callback implements app.web.JsCallback {
        private final Runnable takeBack;
        private final Runnable backDone;

        Callback(Runnable takeBack, Runnable backDone) {
            this.takeBack = takeBack;
            this.backDone = backDone;
        }

        public SharedRequestCoordinator coordinator() {
            return SharedRequestCoordinator.this;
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
            takeBack.run();
        }

        @Override
        public void onBackPressedFinished() {
            backDone.run();
        }
    }
}
