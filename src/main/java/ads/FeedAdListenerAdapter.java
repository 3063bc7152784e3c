/*
 * Forwards a banner or feed ad's click, show and error events one to one to the caller's
 * AdListener, passing the arguments unchanged.
 */
package ads;

import adsdk.BannerAd;

/** Passes a banner/feed ad's show, click and error on to the caller's AdListener. */
public class FeedAdListenerAdapter implements BannerAd.BannerListener {
    /**
     * May be null; every callback then does nothing instead of throwing.
     */
    private final AdListener listener;

    public FeedAdListenerAdapter(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdShow() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onError(int code, String message) {
        if (listener != null) {
            listener.onError(code, message);
        }
    }
}
